/*
 * Keeps the collage border panel's three sliders (border, corner radius, spacing) as fields, so
 * callers reach them without searching the view tree again; bind looks each one up once by id
 * under the given root.
 */
package unnamed;

import android.view.View;

import com.google.android.material.slider.Slider;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/** View binding of res/layout/view_collage_border.xml (border, corner radius, spacing), written by hand. */
public final class BorderPanelBinding {
    public final View root;
    public final Slider sliderBorder;
    public final Slider sliderRadius;
    public final Slider sliderSpacing;

    public BorderPanelBinding(View root, Slider sliderBorder, Slider sliderRadius, Slider sliderSpacing) {
        this.root = root;
        this.sliderBorder = sliderBorder;
        this.sliderRadius = sliderRadius;
        this.sliderSpacing = sliderSpacing;
    }

    /**
     * Each lookup is cast to Slider on assignment, so a view of another type under one of these
     * ids throws ClassCastException, while a missing id leaves its field null.
     */
    public static BorderPanelBinding bind(View root) {
        return new BorderPanelBinding(root, root.findViewById(R.id.s_border_View_Collage_Border),
                root.findViewById(R.id.s_radius_View_Collage_Border), root.findViewById(R.id.s_spacing_View_Collage_Border));
    }
}

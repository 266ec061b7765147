/*
 * Wraps a text adjustments view and its three sliders. bind looks each slider up under the given
 * root, which becomes the value getRoot returns.
 */
package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.Slider;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/** View binding of res/layout/view_collage_text_adjustments.xml, written by hand. */
public final class AdjustmentsBinding implements ViewBinding {
    public final View rootView;
    public final Slider primarySlider;
    public final Slider secondarySlider;
    public final Slider tertiarySlider;

    public AdjustmentsBinding(View rootView, Slider primarySlider, Slider secondarySlider, Slider tertiarySlider) {
        this.rootView = rootView;
        this.primarySlider = primarySlider;
        this.secondarySlider = secondarySlider;
        this.tertiarySlider = tertiarySlider;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Takes a view that is already inflated. findViewById returns null for any id not under root,
     * and the constructor stores that null unchecked.
     */
    public static AdjustmentsBinding bind(View root) {
        return new AdjustmentsBinding(root, root.findViewById(R.id.s_primary_View_Collage_Text_Adjustments),
                root.findViewById(R.id.s_secondary_View_Collage_Text_Adjustments), root.findViewById(R.id.s_tertiary_View_Collage_Text_Adjustments));
    }
}

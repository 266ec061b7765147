/*
 * Groups the views of a slider panel, its apply and close buttons and a progress label. The
 * constructor takes these ready-made and keeps them in final fields, and the class does no lookup
 * or inflation of its own, so whoever builds it must pass views from the same layout.
 */
package unnamed;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.slider.Slider;

/** View binding of res/layout/view_collage_background_blur.xml, as FragmentCollageLayout builds it. */
public final class FontPanelBinding {
    public final ConstraintLayout root;
    public final Slider slider;
    public final ShapeableImageView applyButton;
    public final ShapeableImageView closeButton;
    public final TextView progressText;

    public FontPanelBinding(ConstraintLayout root, Slider slider, ShapeableImageView applyButton, ShapeableImageView closeButton, TextView progressText) {
        this.root = root;
        this.slider = slider;
        this.applyButton = applyButton;
        this.closeButton = closeButton;
        this.progressText = progressText;
    }
}

/*
 * Holds the views of the adjustments editor, each found by id under the root given to the
 * constructor: an overlay image, a filtered image, a touch area, an intensity slider with its
 * value text, two list holders and two action buttons. Each field is looked up once and never
 * reassigned; if no view carries an id, that field is null.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import com.google.android.material.slider.Slider;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/** Data binding of res/layout/fragment_edit_adjustments.xml (tag layout/fragment_edit_adjustments_0), written by hand. */
public final class FragmentEditAdjustmentsBinding extends EditorBinding {
    public final ImageView adjustOverlay;
    public final ImageFilterView adjustImage;
    public final View touchArea;
    public final Slider intensitySlider;
    public final TextView valueText;
    public final ViewGroup recyclerParent;
    public final ViewGroup recyclerHolder;
    public final View cancelButton;
    public final View applyButton;

    public FragmentEditAdjustmentsBinding(View root) {
        super(root);
        this.adjustOverlay = root.findViewById(R.id.adjustOverlay);
        this.adjustImage = root.findViewById(R.id.adjustImage);
        this.touchArea = root.findViewById(R.id.touchArea);
        this.intensitySlider = root.findViewById(R.id.intensitySlider);
        this.valueText = root.findViewById(R.id.valueText);
        this.recyclerParent = root.findViewById(R.id.recyclerParent);
        this.recyclerHolder = root.findViewById(R.id.recyclerHolder);
        // The field names differ from the layout ids: cancelButton holds the view with id
        // closeButton and applyButton the one with id doneButton.
        this.cancelButton = root.findViewById(R.id.closeButton);
        this.applyButton = root.findViewById(R.id.doneButton);
    }
}

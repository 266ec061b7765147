/*
 * Binds the adjustments panel: bind is the only way to build it, and it looks up the list and
 * slider under the root once. The root goes both to EditorBinding and to the public root field.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/**
 * Data binding of res/layout/view_filter_adjustments.xml (the adjustments panel, tag
 * layout/view_filter_adjustments_0), written by hand.
 */
public final class ViewFilterAdjustmentsBinding extends EditorBinding {
    public final View root;
    public final RecyclerView recycler;
    public final Slider slider;

    private ViewFilterAdjustmentsBinding(View root) {
        super(root);
        this.root = root;
        // findViewById yields null when the inflated layout lacks this id, and nothing here checks
        // for that.
        this.recycler = root.findViewById(R.id.recycler);
        this.slider = root.findViewById(R.id.slider);
    }

    public static ViewFilterAdjustmentsBinding bind(View root) {
        return new ViewFilterAdjustmentsBinding(root);
    }
}

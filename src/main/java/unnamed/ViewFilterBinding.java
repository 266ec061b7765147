/*
 * Binds the filters panel: bind is the only way to build it, and it looks up the list, slider and
 * compare view under the root once. The root is kept as a field as well as in EditorBinding.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/**
 * Data binding of res/layout/view_filter.xml (the filters panel, tag layout/view_filter_0), written
 * by hand.
 */
public final class ViewFilterBinding extends EditorBinding {
    public final View root;
    public final RecyclerView recycler;
    public final Slider slider;
    public final View compare;

    private ViewFilterBinding(View root) {
        super(root);
        this.root = root;
        this.recycler = root.findViewById(R.id.recycler);
        this.slider = root.findViewById(R.id.slider);
        // Like the other lookups, this is null when the layout has no view with this id.
        this.compare = root.findViewById(R.id.compare);
    }

    public static ViewFilterBinding bind(View root) {
        return new ViewFilterBinding(root);
    }
}

/*
 * Gives callers the horizontal list layout's root and its RecyclerView; bind looks the list up by
 * id under the root, and getRoot returns the stored root.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/**
 * Data binding of res/layout/recycler_view_horizontal.xml (tag layout/recycler_view_horizontal_0),
 * written by hand.
 */
public final class RecyclerViewHorizontalBinding extends EditorBinding {
    public final View rootView;
    public final RecyclerView recyclerView;

    public RecyclerViewHorizontalBinding(View rootView, RecyclerView recyclerView) {
        super(rootView);
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static RecyclerViewHorizontalBinding bind(View root) {
        // findViewById yields null when no view under root has this id, which leaves recyclerView
        // null.
        return new RecyclerViewHorizontalBinding(root, root.findViewById(R.id.recyclerView));
    }
}

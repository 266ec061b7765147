/*
 * Exposes the edit list layout, whose root view is itself the RecyclerView; the constructor casts
 * the root directly, so any other view type fails with ClassCastException.
 */
package unnamed;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/** Data binding of res/layout/recycler_view_horizontal_edit.xml (tag layout/recycler_view_horizontal_edit_0), written by hand. */
public final class RecyclerViewHorizontalEditBinding extends EditorBinding {
    public final RecyclerView recyclerView;

    public RecyclerViewHorizontalEditBinding(View root) {
        super(root);
        this.recyclerView = (RecyclerView) root;
    }
}

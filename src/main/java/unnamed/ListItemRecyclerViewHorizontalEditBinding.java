/*
 * Wraps one horizontal edit-list row and finds its image and title once in the constructor, so
 * binding code reads the fields directly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/** Data binding of res/layout/list_item_recycler_view_horizontal_edit.xml (tag layout/list_item_recycler_view_horizontal_edit_0), written by hand. */
public final class ListItemRecyclerViewHorizontalEditBinding extends EditorBinding {
    public final ImageView image;
    public final TextView title;

    public ListItemRecyclerViewHorizontalEditBinding(View root) {
        super(root);
        // findViewById returns null when the layout lacks the id, and neither field is checked.
        this.image = root.findViewById(R.id.image);
        this.title = root.findViewById(R.id.title);
    }

    public static ListItemRecyclerViewHorizontalEditBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflated with attachToRoot false, so the caller adds the row to parent itself.
        return new ListItemRecyclerViewHorizontalEditBinding(inflater.inflate(R.layout.list_item_recycler_view_horizontal_edit, parent, false));
    }
}

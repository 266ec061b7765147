/*
 * Wraps one background-list row whose layout root is itself the image view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/** Data binding of res/layout/list_item_edit_background.xml (tag layout/list_item_edit_background_0), written by hand. */
public final class ListItemEditBackgroundBinding extends EditorBinding {
    public final ImageView image;

    public ListItemEditBackgroundBinding(View root) {
        super(root);
        // The cast requires the inflated root to be an ImageView; any other root throws
        // ClassCastException here.
        this.image = (ImageView) root;
    }

    public static ListItemEditBackgroundBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so parent only lends its layout params and the caller adds the
        // view.
        return new ListItemEditBackgroundBinding(inflater.inflate(R.layout.list_item_edit_background, parent, false));
    }
}

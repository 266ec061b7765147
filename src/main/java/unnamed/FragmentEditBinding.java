/*
 * Finds the main editor's views under the given root once, at construction: a toolbar, the shaped
 * image being edited, a loading view and two groups that hold the list. The fields are final, and
 * each is null if no view in the tree carries its id.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import com.google.android.material.imageview.ShapeableImageView;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/** Data binding of res/layout/fragment_edit.xml (tag layout/fragment_edit_0), written by hand. */
public final class FragmentEditBinding extends EditorBinding {
    public final Toolbar toolbar;
    public final ShapeableImageView editImage;
    public final View loadingView;
    public final ViewGroup recyclerParent;
    public final ViewGroup recyclerHolder;

    public FragmentEditBinding(View root) {
        super(root);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.editImage = root.findViewById(R.id.editImage);
        this.loadingView = root.findViewById(R.id.loadingView);
        this.recyclerParent = root.findViewById(R.id.recyclerParent);
        this.recyclerHolder = root.findViewById(R.id.recyclerHolder);
    }
}

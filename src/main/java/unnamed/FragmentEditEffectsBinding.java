/*
 * Holds the effects screen's views: the original image, a filtered image over it, a compare
 * button, the list's container and two buttons, each found by id under the root.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/** Data binding of res/layout/fragment_edit_effects.xml (tag layout/fragment_edit_effects_0), written by hand. */
public final class FragmentEditEffectsBinding extends EditorBinding {
    public final ViewGroup layoutRoot;
    public final ImageView ivOriginal;
    public final ImageFilterView ivFiltered;
    public final View btnCompare;
    public final ViewGroup rvContainer;
    public final View btnToLeft;
    public final View btnToRight;

    public FragmentEditEffectsBinding(View root) {
        super(root);
        // The cast fails with ClassCastException unless the root is a ViewGroup.
        this.layoutRoot = (ViewGroup) root;
        this.ivOriginal = root.findViewById(R.id.ivOriginal);
        this.ivFiltered = root.findViewById(R.id.ivFiltered);
        this.btnCompare = root.findViewById(R.id.btnCompare);
        this.rvContainer = root.findViewById(R.id.rvContainer);
        // btnToLeft holds the view with id closeButton and btnToRight the one with id doneButton.
        this.btnToLeft = root.findViewById(R.id.closeButton);
        this.btnToRight = root.findViewById(R.id.doneButton);
    }
}

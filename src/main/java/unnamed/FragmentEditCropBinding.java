/*
 * Holds the crop screen's views: the crop view, an angle label, an edit container, a sub-menu
 * frame, an edit-menu frame and close and done buttons, each looked up by id under the root. The
 * root itself is kept as well, for callers that need the whole layout.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import dev.dalrivia.cropper.CropImageView;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/** Data binding of res/layout/fragment_edit_crop.xml (tag layout/fragment_edit_crop_0), written by hand. */
public final class FragmentEditCropBinding extends EditorBinding {
    public final ViewGroup layoutRoot;
    public final CropImageView cropImageView;
    public final TextView angleText;
    public final ViewGroup editContainer;
    public final FrameLayout subMenuContainer;
    public final FrameLayout editMenu;
    public final View closeButton;
    public final View doneButton;

    public FragmentEditCropBinding(View root) {
        super(root);
        // The root is stored without a lookup; the cast throws ClassCastException if the layout's
        // top element is not a ViewGroup, so that element must be one.
        this.layoutRoot = (ViewGroup) root;
        this.cropImageView = root.findViewById(R.id.cropImageView);
        this.angleText = root.findViewById(R.id.angleText);
        this.editContainer = root.findViewById(R.id.editContainer);
        this.subMenuContainer = root.findViewById(R.id.subMenuContainer);
        this.editMenu = root.findViewById(R.id.editMenu);
        this.closeButton = root.findViewById(R.id.closeButton);
        this.doneButton = root.findViewById(R.id.doneButton);
    }
}

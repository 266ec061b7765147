/*
 * Inflates the picture preview dialog's layout and resolves its zoomable image, progress bar and
 * four buttons by id once. The dialog and its listeners then reach these views as fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.ortiz.touchview.TouchImageView;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/**
 * Data binding of res/layout/dialog_image.xml (tag layout/dialog_image_0), written by hand
 * (DialogImage).
 */
public final class DialogImageBinding extends EditorBinding {
    public final View root;
    public final TouchImageView imageView;
    public final ProgressBar progressBar;
    public final View closeButton;
    public final View editButton;
    public final View shareButton;
    public final View deleteButton;

    public DialogImageBinding(View root) {
        super(root);
        this.root = root;
        // TouchImageView gives the preview pinch zoom and panning.
        this.imageView = root.findViewById(R.id.imageView);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.closeButton = root.findViewById(R.id.closeButton);
        this.editButton = root.findViewById(R.id.editButton);
        this.shareButton = root.findViewById(R.id.shareButton);
        this.deleteButton = root.findViewById(R.id.deleteButton);
    }

    public static DialogImageBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attach, the root comes back detached, ready to be placed by
        // whoever shows it.
        return new DialogImageBinding(inflater.inflate(R.layout.dialog_image, null, false));
    }
}

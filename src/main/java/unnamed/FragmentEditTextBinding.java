/*
 * Holds the text editor's views, found by id under the root: original and preview images, a
 * sticker frame and sticker view, a touch overlay, add and delete buttons, a tab strip, the
 * options frame and back and save buttons. One frame is reachable through two fields,
 * optionsContainer and optionsLayout.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.material.tabs.TabLayout;

import dev.pegasus.stickers.StickerView;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/** Data binding of res/layout/fragment_edit_text.xml (tag layout/fragment_edit_text_0), written by hand. */
public final class FragmentEditTextBinding extends EditorBinding {
    public final ImageView originalImage;
    public final ImageView previewImage;
    public final FrameLayout stickerContainer;
    public final StickerView stickerView;
    public final View touchOverlay;
    public final View addTextButton;
    public final View deleteButton;
    public final TabLayout tabLayout;
    public final FrameLayout optionsContainer;
    /** The panels' parent when inflated (they go into optionsContainer). */
    public final FrameLayout optionsLayout;
    public final View backButton;
    public final View saveButton;

    public FragmentEditTextBinding(View root) {
        super(root);
        this.originalImage = root.findViewById(R.id.originalImage);
        this.previewImage = root.findViewById(R.id.previewImage);
        this.stickerContainer = root.findViewById(R.id.stickerContainer);
        this.stickerView = root.findViewById(R.id.stickerView);
        this.touchOverlay = root.findViewById(R.id.touchOverlay);
        this.addTextButton = root.findViewById(R.id.addTextButton);
        this.deleteButton = root.findViewById(R.id.deleteButton);
        this.tabLayout = root.findViewById(R.id.tabLayout);
        this.optionsContainer = root.findViewById(R.id.optionsContainer);
        // optionsLayout gets no lookup of its own: it is the same FrameLayout as optionsContainer,
        // so views added through either field land in one frame, and it is null whenever
        // optionsContainer is.
        this.optionsLayout = this.optionsContainer;
        // backButton holds the view with id closeButton and saveButton the one with id doneButton.
        this.backButton = root.findViewById(R.id.closeButton);
        this.saveButton = root.findViewById(R.id.doneButton);
    }
}

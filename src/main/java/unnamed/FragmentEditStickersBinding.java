/*
 * Holds the sticker editor's views, found by id under the given root once: an original and an
 * edited image, the frame and sticker view that carry placed stickers, a compare button, a tab
 * strip with its pager, and two button containers. No field is reassigned, and a missing id leaves
 * its field null.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import dev.pegasus.stickers.StickerView;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/** Data binding of res/layout/fragment_edit_stickers.xml (tag layout/fragment_edit_stickers_0), written by hand. */
public final class FragmentEditStickersBinding extends EditorBinding {
    public final ImageView ivOriginal;
    public final ImageView ivEdited;
    public final FrameLayout stickerContainer;
    public final StickerView stickerView;
    public final View btnCompare;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final View btnCloseContainer;
    public final View btnDoneContainer;

    public FragmentEditStickersBinding(View root) {
        super(root);
        this.ivOriginal = root.findViewById(R.id.ivOriginal);
        this.ivEdited = root.findViewById(R.id.ivEdited);
        this.stickerContainer = root.findViewById(R.id.stickerContainer);
        this.stickerView = root.findViewById(R.id.stickerView);
        this.btnCompare = root.findViewById(R.id.btnCompare);
        this.tabLayout = root.findViewById(R.id.tabLayout);
        this.viewPager = root.findViewById(R.id.viewPager);
        // btnCloseContainer is the view with id closeButton and btnDoneContainer the one with id
        // doneButton.
        this.btnCloseContainer = root.findViewById(R.id.closeButton);
        this.btnDoneContainer = root.findViewById(R.id.doneButton);
    }
}

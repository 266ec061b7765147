package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

import dev.pegasus.stickers.StickerView;

/**
 * Binds the collage text layout. Slot 0 of the mapped view array is the root, and slots 1 to 9
 * come from idToIndex.
 */
public final class CollageTextBinding extends BindingHolder {
    /**
     * Maps view ids to array slots. Slots 5 to 7 are filled by mapBindings but are not kept as
     * fields.
     */
    public static final SparseIntArray idToIndex;

    public final FrameLayout containerFrame;
    public final FrameLayout imageFrame;
    public final ShapeableImageView image;
    public final StickerView stickerView;
    public final TabLayout tabLayout;
    public final MaterialToolbar toolbar;
    public final CoordinatorLayout root;
    public long dirtyFlags;

    public CollageTextBinding(View view) {
        super(view, 0, null);
        // The size 10 must stay above the largest index in idToIndex, which is 9.
        final Object[] objects = mapBindings(view, 10, null, idToIndex);
        root = (CoordinatorLayout) objects[0];
        containerFrame = (FrameLayout) objects[9];
        imageFrame = (FrameLayout) objects[2];
        image = (ShapeableImageView) objects[3];
        stickerView = (StickerView) objects[4];
        tabLayout = (TabLayout) objects[8];
        toolbar = (MaterialToolbar) objects[1];

        dirtyFlags = -1;
        root.setTag(null);
        // Tags the passed view with this binding under the dataBinding id, so the binding can be
        // looked up from that view.
        view.setTag(minebex.photoeditor.layout.collagemaker.photo.grid.R.id.dataBinding, this);
        // dirtyFlags is read and written under the lock on this. The value 1 marks the first
        // binding as pending before requestRebind.
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(minebex.photoeditor.layout.collagemaker.photo.grid.R.id.toolbar_Collage_Text, 1);
        idToIndex.put(minebex.photoeditor.layout.collagemaker.photo.grid.R.id.fl_image_Collage_Text, 2);
        idToIndex.put(minebex.photoeditor.layout.collagemaker.photo.grid.R.id.siv_image_Collage_Text, 3);
        idToIndex.put(minebex.photoeditor.layout.collagemaker.photo.grid.R.id.sv_container_Collage_Text, 4);
        idToIndex.put(minebex.photoeditor.layout.collagemaker.photo.grid.R.id.gl_70_Collage_Text, 5);
        idToIndex.put(minebex.photoeditor.layout.collagemaker.photo.grid.R.id.mcv_footer_Collage_Text, 6);
        idToIndex.put(minebex.photoeditor.layout.collagemaker.photo.grid.R.id.cl_footer_Collage_Text, 7);
        idToIndex.put(minebex.photoeditor.layout.collagemaker.photo.grid.R.id.tl_container_Collage_Text, 8);
        idToIndex.put(minebex.photoeditor.layout.collagemaker.photo.grid.R.id.fl_container_Collage_Text, 9);
    }
}

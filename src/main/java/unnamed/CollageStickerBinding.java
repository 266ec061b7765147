package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

import dev.pegasus.stickers.StickerView;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/**
 * Binding for the collage sticker layout. It holds views looked up once by id and has no variables
 * to bind.
 */
public final class CollageStickerBinding extends BindingHolder
{
    public final FrameLayout frameLayout;
    public final ShapeableImageView imageView;
    public final StickerView stickerView;
    public final TabLayout tabLayout;
    public final MaterialToolbar toolbar;
    public final ViewPager2 viewPager;
    public long dirtyFlags;

    /**
     * Maps view ids to slots in the array from mapBindings. Slot 0 is the root and has no entry.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.toolbar_Collage_Sticker, 1);
        CollageStickerBinding.sViewsWithIds.put(R.id.fl_image_Collage_Sticker, 2);
        CollageStickerBinding.sViewsWithIds.put(R.id.siv_image_Collage_Sticker, 3);
        CollageStickerBinding.sViewsWithIds.put(R.id.sv_container_Collage_Sticker, 4);
        CollageStickerBinding.sViewsWithIds.put(R.id.gl_70_Collage_Sticker, 5);
        CollageStickerBinding.sViewsWithIds.put(R.id.mcv_footer_Collage_Sticker, 6);
        CollageStickerBinding.sViewsWithIds.put(R.id.cl_footer_Collage_Sticker, 7);
        CollageStickerBinding.sViewsWithIds.put(R.id.tl_container_Collage_Sticker, 8);
        CollageStickerBinding.sViewsWithIds.put(R.id.vp_container_Collage_Sticker, 9);
    }

    public CollageStickerBinding(final View view) {
        super(view, 0, (Object)null);
        // Ten slots: the root plus nine ids. The casts below must match the slot numbers in the
        // table.
        final Object[] views = BindingHolder.mapBindings(view, 10, (Object[])null, CollageStickerBinding.sViewsWithIds);
        final CoordinatorLayout coordinatorLayout = (CoordinatorLayout)views[0];
        final ConstraintLayout constraintLayout = (ConstraintLayout)views[7];
        final FrameLayout frameLayout = (FrameLayout)views[2];
        final Guideline guideline = (Guideline)views[5];
        final MaterialCardView materialCardView = (MaterialCardView)views[6];
        final ShapeableImageView shapeableImageView = (ShapeableImageView)views[3];
        final StickerView stickerView = (StickerView)views[4];
        final TabLayout tabLayout = (TabLayout)views[8];
        final MaterialToolbar materialToolbar = (MaterialToolbar)views[1];
        final ViewPager2 viewPager2 = (ViewPager2)views[9];
        this.frameLayout = frameLayout;
        this.imageView = shapeableImageView;
        this.stickerView = stickerView;
        this.tabLayout = tabLayout;
        this.toolbar = materialToolbar;
        this.viewPager = viewPager2;
        // All bits are set at first, then narrowed to bit 1 under the lock, so the first rebind
        // still runs.
        this.dirtyFlags = -1L;
        ((View)coordinatorLayout).setTag((Object)null);
        // The tag lets this binding be found again from the root view.
        view.setTag(R.id.dataBinding, (Object)this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Schedules the first executeBindings.
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so executing only clears the dirty flags.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Read under the same lock as the writers, so a flag change is never missed.
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}

/*
 * Data binding for a bottom sheet. A static table maps nine view ids to slots 1–9, and mapBindings
 * fills an array of ten from the view tree, with the root in slot 0. The constructor casts the
 * slots it needs into fields, then tags the view with this binding and requests a rebind.
 * mDirtyFlags records whether bindings are pending and is always read and written under the
 * instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

public final class CartoonPremiumBottomSheetBinding extends ViewDataBinding {
    /**
     * Shared by every instance and filled once in the static block, before any constructor runs.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * A nonzero value means a rebind is pending.
     */
    public long mDirtyFlags;
    public final MaterialButton mbCloseBottomSheetCartoonPremium;
    public final MaterialCardView mcvOneBottomSheetCartoonPremium;
    public final MaterialCardView mcvTwoBottomSheetCartoonPremium;
    public final ShimmerFrameLayout shimmerPremiumCartoon;
    public final ShapeableImageView sivImage;

    public CartoonPremiumBottomSheetBinding(View view) {
        // The ten slots are the root plus the nine mapped views.
        super(null, view, 0);
        Object[] bindings = mapBindings(null, view, 10, null, sViewsWithIds);
        this.mDirtyFlags = -1L;

        // Button at index 2
        this.mbCloseBottomSheetCartoonPremium = (MaterialButton) bindings[2];

        // Text views are only type-checked; no field keeps them
        MaterialTextView mtvBodyOne = (MaterialTextView) bindings[6]; // mtv_body_one_BottomSheetCartoonPremium
        MaterialTextView mtvBodyTwo = (MaterialTextView) bindings[9]; // mtv_body_two_BottomSheetCartoonPremium
        MaterialTextView mtvTitleOne = (MaterialTextView) bindings[5]; // mtv_title_one_BottomSheetCartoonPremium
        MaterialTextView mtvTitleTwo = (MaterialTextView) bindings[8]; // mtv_title_two_BottomSheetCartoonPremium

        this.mcvOneBottomSheetCartoonPremium = (MaterialCardView) bindings[4];
        this.mcvTwoBottomSheetCartoonPremium = (MaterialCardView) bindings[7];
        this.shimmerPremiumCartoon = (ShimmerFrameLayout) bindings[3];
        this.sivImage = (ShapeableImageView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets a single dirty bit and schedules the first bind.
        synchronized(this) { this.mDirtyFlags = 1L; } this.requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // These slot numbers must match the indexes the constructor reads. For example, the close
        // button is slot 2.
        sparseIntArray.put(R.id.siv_image_BottomSheetCartoonPremium, 1);
        sViewsWithIds.put(R.id.mbCloseBottomSheetCartoonPremium, 2);
        sViewsWithIds.put(R.id.shimmerPremiumCartoon, 3);
        sViewsWithIds.put(R.id.mcv_one_BottomSheetCartoonPremium, 4);
        sViewsWithIds.put(R.id.mtv_title_one_BottomSheetCartoonPremium, 5);
        sViewsWithIds.put(R.id.mtv_body_one_BottomSheetCartoonPremium, 6);
        sViewsWithIds.put(R.id.mcv_two_BottomSheetCartoonPremium, 7);
        sViewsWithIds.put(R.id.mtv_title_two_BottomSheetCartoonPremium, 8);
        sViewsWithIds.put(R.id.mtv_body_two_BottomSheetCartoonPremium, 9);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true while any bit is set, for example right after construction when the value
        // is 1.
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        // Sets a dirty bit, so hasPendingBindings returns true afterwards, and schedules a bind.
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}

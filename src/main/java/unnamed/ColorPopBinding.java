/*
 * Data-binding class for a colour-pop screen layout. The constructor maps the root view's tagged
 * children once, keeps the image, back and retry button references, and registers itself on the
 * root view. The layout declares no variables or observed fields, so setVariable and onFieldChange
 * always return false and executeBindings does nothing. pendingFlags, read and written under the
 * object's lock, drives hasPendingBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

public final class ColorPopBinding extends ViewDataBinding {
    /**
     * Maps each child view id to its slot in the array that mapBindings returns; slot 0 is the
     * root layout, which has no entry here.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ImageFilterView imageView;
    public final MaterialButton backButton;
    public final MaterialButton retryButton;
    public long pendingFlags;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.mb_back_Color_Pop, 1);
        sViewsWithIds.put(R.id.mtv_title_Color_Pop, 2);
        sViewsWithIds.put(R.id.ifv_image_Color_Pop, 3);
        sViewsWithIds.put(R.id.mbRetryColorPop, 4);
    }

    public ColorPopBinding(View rootView) {
        super(null, rootView, 0);
        // Five slots: the root at 0 plus the four ids registered in the static block, each at the
        // index stored there.
        Object[] bindings = mapBindings(null, rootView, 5, null, sViewsWithIds);
        ImageFilterView image = (ImageFilterView) bindings[3];
        MaterialButton back = (MaterialButton) bindings[1];
        MaterialButton retry = (MaterialButton) bindings[4];
        MaterialTextView title = (MaterialTextView) bindings[2];
        this.imageView = image;
        this.backButton = back;
        this.retryButton = retry;
        this.pendingFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing the binding under the dataBinding id lets code holding only the root view get
        // this binding back.
        rootView.setTag(R.id.dataBinding, this);
        // Takes the same lock that hasPendingBindings and invalidateAll use before marking a full
        // rebind pending.
        synchronized (this) {
            this.pendingFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any non-zero value counts as pending, including the -1 set early in the constructor.
        synchronized (this) {
            if (this.pendingFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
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

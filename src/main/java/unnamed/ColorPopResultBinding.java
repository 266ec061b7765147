/*
 * Binds the views of a before-and-after result screen with androidx data binding. The static
 * VIEW_IDS table gives each layout id a slot index, mapBindings fills a 12-element array by those
 * slots, and the constructor keeps the views callers need as public fields. The binding declares
 * no variables, so setVariable, onFieldChange and executeBindings do nothing. Only the
 * pendingFlags dirty marker and requestRebind take part in the rebind cycle.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

public final class ColorPopResultBinding extends ViewDataBinding {

    /**
     * Slot 0 is not listed; mapBindings fills it with the root, which the constructor casts to
     * ConstraintLayout.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public final FrameLayout beforeContainer;

    public final MaterialButton backButton;

    public final MaterialButton proceedButton;

    public final ShapeableImageView afterImage;

    public final ShapeableImageView beforeImage;

    public final ShapeableImageView proImageView;

    public final SeekBar seekBar;

    public final View sliderBar;

    /**
     * Dirty marker guarded by synchronized(this); nonzero means a rebind is pending.
     */
    public long pendingFlags;

    public ColorPopResultBinding(View rootView) {
        super(null, rootView, 0);
        // 12 is the slot count: the root at 0 plus the 11 ids registered in VIEW_IDS, so os[11] is
        // the highest index read.
        Object[] os = mapBindings(null, rootView, 12, null, VIEW_IDS);
        FrameLayout containerLayout = (FrameLayout) os[7];
        MaterialButton backView = (MaterialButton) os[1];
        MaterialButton proceedView = (MaterialButton) os[11];
        // The two labels and the title are cast but not stored, so callers cannot reach them
        // through this binding.
        MaterialTextView afterLabel = (MaterialTextView) os[5];
        MaterialTextView beforeLabel = (MaterialTextView) os[4];
        MaterialTextView titleView = (MaterialTextView) os[2];
        SeekBar seekBarView = (SeekBar) os[10];
        ShapeableImageView afterImageView = (ShapeableImageView) os[6];
        ShapeableImageView beforeImageView = (ShapeableImageView) os[8];
        ShapeableImageView proView = (ShapeableImageView) os[3];
        View sliderView = (View) os[9];

        this.beforeContainer = containerLayout;
        this.backButton = backView;
        this.proceedButton = proceedView;
        this.seekBar = seekBarView;
        this.afterImage = afterImageView;
        this.beforeImage = beforeImageView;
        this.proImageView = proView;
        this.sliderBar = sliderView;

        // -1 sets every bit until the synchronized block below narrows the value to 1.
        this.pendingFlags = -1L;
        ((ConstraintLayout) os[0]).setTag(null);
        // Tagging the root with this binding lets the data-binding library find the existing
        // binding for the view instead of creating another.
        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.pendingFlags = 1;
        }
        // Schedules a rebind pass, but with no variables declared that pass has nothing to apply.
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true after construction, because executeBindings leaves pendingFlags at 1.
            return this.pendingFlags != 0;
        }
    }

    static {
        // Slot numbers match the os[] indices read in the constructor: the back button id maps to
        // 1 and is read as os[1].
        VIEW_IDS.put(R.id.mb_back_Color_Pop_Result, 1);
        VIEW_IDS.put(R.id.mtv_title_Color_Pop_Result, 2);
        VIEW_IDS.put(R.id.sivProColorPopResult, 3);
        VIEW_IDS.put(R.id.mtv_before_Color_Pop_Result, 4);
        VIEW_IDS.put(R.id.mtv_after_Color_Pop_Result, 5);
        VIEW_IDS.put(R.id.siv_after_Color_Pop_Result, 6);
        VIEW_IDS.put(R.id.fl_before_Color_Pop_Result, 7);
        VIEW_IDS.put(R.id.siv_before_Color_Pop_Result, 8);
        VIEW_IDS.put(R.id.slider_bar, 9);
        VIEW_IDS.put(R.id.seekBar_Color_Pop_Result, 10);
        VIEW_IDS.put(R.id.mb_proceed_Color_Pop_Result, 11);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id because the layout declares no binding variables.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}

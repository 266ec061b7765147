/*
 * Binds the views of a drawing-edit screen to public fields: a RasmView canvas, an original-image
 * view, close, undo, redo, preview and done buttons, a colour list, and a thickness slider with
 * its label. The static VIEW_IDS table gives each layout id a slot, FragmentBinding.mapBindings
 * fills a 14-element array by those slots, and the constructor casts each element to its widget
 * type. pendingFlags, guarded by synchronized(this), marks the binding dirty, and requestRebind
 * schedules the update.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;
import com.dalnono.rasmview.RasmView;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

public final class RecyclerBrushEditBinding extends FragmentBinding {

    /**
     * Slot 0 is absent because mapBindings places the root ConstraintLayout there.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public final ImageFilterView closeButton;

    public final ImageFilterView doneButton;

    public final ImageFilterView originalImageView;

    public final ImageFilterView previewButton;

    public final ImageFilterView redoButton;

    public final ImageFilterView undoButton;

    public final View footerDivider;

    public final RasmView brushView;

    public final RecyclerView colorsRecyclerView;

    public final Slider thicknessSlider;

    public final TextView thicknessLabel;

    /**
     * Nonzero while a rebind is pending; read and written only under synchronized(this).
     */
    public long pendingFlags;

    public RecyclerBrushEditBinding(View rootView) {
        super(rootView, 0, null);
        // 14 slots: the root at 0 plus the 13 ids from the static block, and each os[i] below
        // matches the slot given to its id.
        Object[] os = FragmentBinding.mapBindings(rootView, 14, null, VIEW_IDS);
        // Kept only to clear its tag, so it is typed as View.
        View rootLayout = (ConstraintLayout) os[0];
        // The footer layout and the guideline are cast but not kept, so they are reachable only
        // through the view tree.
        ConstraintLayout footerLayout = (ConstraintLayout) os[5];
        Guideline guideline = (Guideline) os[3];
        ImageFilterView closeView = (ImageFilterView) os[6];
        ImageFilterView doneView = (ImageFilterView) os[10];
        ImageFilterView originalView = (ImageFilterView) os[2];
        ImageFilterView previewView = (ImageFilterView) os[9];
        ImageFilterView redoView = (ImageFilterView) os[8];
        ImageFilterView undoView = (ImageFilterView) os[7];
        RasmView rasmView = (RasmView) os[1];
        RecyclerView colorsList = (RecyclerView) os[11];
        Slider slider = (Slider) os[12];
        TextView label = (TextView) os[13];
        View divider = (View) os[4];

        this.closeButton = closeView;
        this.doneButton = doneView;
        this.originalImageView = originalView;
        this.previewButton = previewView;
        this.redoButton = redoView;
        this.undoButton = undoView;
        this.brushView = rasmView;
        this.colorsRecyclerView = colorsList;
        this.thicknessSlider = slider;
        this.thicknessLabel = label;
        this.footerDivider = divider;

        // All bits are set before the synchronized block below replaces the value with 1.
        this.pendingFlags = -1L;
        rootLayout.setTag(null);
        // Registers this binding on the root so the library can look it up from the view later.
        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        // Marks the binding dirty and asks for a rebind, the same pair of steps that ends the
        // constructor.
        synchronized (this) {
            pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True once construction or invalidateAll has set the flags; nothing in this class
        // clears them.
        synchronized (this) {
            return pendingFlags != 0L;
        }
    }

    static {
        // For example, the RasmView id takes slot 1, which the constructor reads back as os[1].
        VIEW_IDS.put(R.id.rv_brush_Edit_Draw, 1);
        VIEW_IDS.put(R.id.ifv_ori_image_Edit_Draw, 2);
        VIEW_IDS.put(R.id.gl_75_Edit_Draw, 3);
        VIEW_IDS.put(R.id.view_1_Edit_Draw, 4);
        VIEW_IDS.put(R.id.cl_footer_Edit_Draw, 5);
        VIEW_IDS.put(R.id.ifv_close_Edit_Draw, 6);
        VIEW_IDS.put(R.id.ifv_undo_Edit_Draw, 7);
        VIEW_IDS.put(R.id.ifv_redo_Edit_Draw, 8);
        VIEW_IDS.put(R.id.ifv_preview_Edit_Draw, 9);
        VIEW_IDS.put(R.id.ifv_done_Edit_Draw, 10);
        VIEW_IDS.put(R.id.rv_colors_Edit_Draw, 11);
        VIEW_IDS.put(R.id.s_thickness_Edit_Draw, 12);
        VIEW_IDS.put(R.id.tv_thickness_Edit_Draw, 13);
    }
}

/*
 * Bottom sheet that offers premium access or an ad for the color pop feature, with a preview of
 * the image at imagePath. A null path makes the sheet dismiss itself. setupViews still registers a
 * back handler and wires the close, watch-ad and premium buttons to listeners indexed 0, 1 and 2.
 * onDestroyView halts the shimmer animation and then defers to the base class.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.sheets;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

import kotlin.Pair;
import kotlin.Unit;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.colorPop.FragmentGalleryColorPop;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.sheets.base.BaseSheet;

import unnamed.ColorPopPremiumBottomSheetBinding;
import unnamed.PremiumSheetClickListener;
import unnamed.ViewUtils;

public final class BottomSheetColorPopPremium extends BaseSheet<ColorPopPremiumBottomSheetBinding> {
    /**
     * Caller-supplied path of the image to preview. It has to be set before the view is set up, or
     * the sheet closes right away.
     */
    public String imagePath;
    /** The gallery that shows the sheet and the picture, for the sheet's buttons. */
    public Pair<FragmentGalleryColorPop, String> callback;

    public BottomSheetColorPopPremium() {
        super(R.layout.bottom_sheet_color_pop_premium);
    }

    @Override
    public final void setupViews() {
        String str = this.imagePath;
        if (str != null) {
            ShapeableImageView picture = ((ColorPopPremiumBottomSheetBinding) this.binding).picture;
            ViewUtils.loadImagePath(picture, str);
        } else {
            // Execution continues after dismissSheet, so the listeners are wired even on the
            // dismiss path.
            dismissSheet();
        }
        FragmentUtils.onBackPressed(this, () -> {
            dismissSheet();
            return Unit.INSTANCE;
        });
        ((ColorPopPremiumBottomSheetBinding) this.binding).closeButton.setOnClickListener(new PremiumSheetClickListener(this, 0));
        ((ColorPopPremiumBottomSheetBinding) this.binding).watchAdButton.setOnClickListener(new PremiumSheetClickListener(this, 1));
        ((ColorPopPremiumBottomSheetBinding) this.binding).premiumButton.setOnClickListener(new PremiumSheetClickListener(this, 2));
    }

    @Override
    public final void onDestroyView() {
        ShimmerFrameLayout shimmerView = ((ColorPopPremiumBottomSheetBinding) this.binding).shimmerView;
        // The shimmer is halted before the base implementation runs, while the binding is still
        // being read.
        shimmerView.stopShimmer();
        super.onDestroyView();
    }
}

/*
 * Bottom sheet that offers premium access or an ad for the cartoon feature, previewing the image
 * at imagePath. When no path was set, it dismisses itself. setupViews then still installs a back
 * handler and listeners on the close, watch-ad and premium buttons. Each listener gets this sheet
 * and its own index. onDestroyView stops the shimmer before the base teardown runs.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.sheets;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

import kotlin.Pair;
import kotlin.Unit;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.cartoon.FragmentGalleryCartoon;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.sheets.base.BaseSheet;

import unnamed.CartoonPremiumBottomSheetBinding;
import unnamed.PremiumSheetClickListener;
import unnamed.ViewUtils;

public final class BottomSheetCartoonPremium extends BaseSheet<CartoonPremiumBottomSheetBinding> {
    /**
     * Must be assigned before the view is set up; if it is null, setupViews dismisses the sheet.
     */
    public String imagePath;
    /** The gallery that shows the sheet and the picture, for the sheet's buttons. */
    public Pair<FragmentGalleryCartoon, String> callback;

    public BottomSheetCartoonPremium() {
        super(R.layout.bottom_sheet_cartoon_premium);
    }

    @Override
    public final void setupViews() {
        String str = this.imagePath;
        if (str != null) {
            ShapeableImageView picture = ((CartoonPremiumBottomSheetBinding) this.binding).sivImage;
            ViewUtils.loadImagePath(picture, str);
        } else {
            // dismissSheet does not return early, so the back handler and button listeners below
            // are still attached.
            dismissSheet();
        }
        FragmentUtils.onBackPressed(this, () -> {
            dismissSheet();
            return Unit.INSTANCE;
        });
        ((CartoonPremiumBottomSheetBinding) this.binding).mbCloseBottomSheetCartoonPremium.setOnClickListener(new PremiumSheetClickListener(this, 0));
        ((CartoonPremiumBottomSheetBinding) this.binding).mcvOneBottomSheetCartoonPremium.setOnClickListener(new PremiumSheetClickListener(this, 1));
        ((CartoonPremiumBottomSheetBinding) this.binding).mcvTwoBottomSheetCartoonPremium.setOnClickListener(new PremiumSheetClickListener(this, 2));
    }

    @Override
    public final void onDestroyView() {
        ShimmerFrameLayout shimmerView = ((CartoonPremiumBottomSheetBinding) this.binding).shimmerPremiumCartoon;
        // The shimmer is stopped before calling the base implementation, while this binding is
        // still being read.
        shimmerView.stopShimmer();
        super.onDestroyView();
    }
}

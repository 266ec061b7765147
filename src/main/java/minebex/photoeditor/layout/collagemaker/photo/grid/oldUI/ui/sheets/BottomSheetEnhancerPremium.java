/*
 * Bottom sheet that offers premium access or an ad for the enhancer feature, and shows the image
 * at imagePath as a preview. If no path has been assigned, the sheet dismisses itself. setupViews
 * still installs a back handler and attaches close, watch-ad and premium listeners, each with its
 * own index. onDestroyView stops the shimmer first and then calls the base implementation.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.sheets;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

import kotlin.Pair;
import kotlin.Unit;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.enhance.FragmentGalleryEnhancer;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.sheets.base.BaseSheet;

import unnamed.PremiumSheetClickListener;
import unnamed.ViewUtils;
import unnamed.EnhancerPremiumBottomSheetBinding;

public final class BottomSheetEnhancerPremium extends BaseSheet<EnhancerPremiumBottomSheetBinding> {
    /**
     * Path of the picture to preview. It is set from outside the sheet before setup; null leads
     * straight to dismissSheet.
     */
    public String imagePath;
    /** The gallery that shows the sheet and the picture, for the sheet's buttons. */
    public Pair<FragmentGalleryEnhancer, String> callback;

    public BottomSheetEnhancerPremium() {
        super(R.layout.bottom_sheet_enhancer_premium);
    }

    @Override
    public final void setupViews() {
        String str = this.imagePath;
        if (str != null) {
            ShapeableImageView picture = ((EnhancerPremiumBottomSheetBinding) this.binding).picture;
            ViewUtils.loadImagePath(picture, str);
        } else {
            // The remaining setup still runs after this call, so the buttons are wired whether or
            // not a path was present.
            dismissSheet();
        }
        FragmentUtils.onBackPressed(this, () -> {
            dismissSheet();
            return Unit.INSTANCE;
        });
        ((EnhancerPremiumBottomSheetBinding) this.binding).closeButton.setOnClickListener(new PremiumSheetClickListener(this, 0));
        ((EnhancerPremiumBottomSheetBinding) this.binding).watchAdButton.setOnClickListener(new PremiumSheetClickListener(this, 1));
        ((EnhancerPremiumBottomSheetBinding) this.binding).premiumButton.setOnClickListener(new PremiumSheetClickListener(this, 2));
    }

    @Override
    public final void onDestroyView() {
        ShimmerFrameLayout shimmerView = ((EnhancerPremiumBottomSheetBinding) this.binding).shimmerView;
        // The shimmer is stopped before super.onDestroyView, while the binding is still being
        // read.
        shimmerView.stopShimmer();
        super.onDestroyView();
    }
}

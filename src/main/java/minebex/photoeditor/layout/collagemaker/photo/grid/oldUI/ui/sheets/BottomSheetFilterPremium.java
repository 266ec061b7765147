/*
 * Bottom sheet that offers premium access for filters, with no preview image and no ad option.
 * setupViews installs a back handler and wires only the close and premium buttons, at indexes 0
 * and 1. onDestroyView stops the shimmer animation before the base teardown.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.sheets;

import com.facebook.shimmer.ShimmerFrameLayout;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.sheets.base.BaseSheet;

import unnamed.FilterList;
import unnamed.FilterPremiumClickListener;
import unnamed.FilterPremiumBottomSheetBinding;

public final class BottomSheetFilterPremium extends BaseSheet<FilterPremiumBottomSheetBinding> {
    /**
     * Filter list assigned from outside the sheet. setupViews and onDestroyView never read it.
     */
    public FilterList filterList;

    public BottomSheetFilterPremium() {
        super(R.layout.bottom_sheet_filter_premium);
    }

    @Override
    public final void setupViews() {
        // The back press closes the sheet (NavigationClickCallback case 11, written here: that
        // helper's other cases are other parts' sheets).
        FragmentUtils.onBackPressed(this, () -> {
            dismissSheet();
            return kotlin.Unit.INSTANCE;
        });
        ((FilterPremiumBottomSheetBinding) this.binding).closeButton.setOnClickListener(new FilterPremiumClickListener(this, 0));
        ((FilterPremiumBottomSheetBinding) this.binding).premiumButton.setOnClickListener(new FilterPremiumClickListener(this, 1));
    }

    @Override
    public final void onDestroyView() {
        ShimmerFrameLayout shimmerView = ((FilterPremiumBottomSheetBinding) this.binding).shimmerView;
        // The shimmer is stopped before the base class tears the view down.
        shimmerView.stopShimmer();
        super.onDestroyView();
    }
}

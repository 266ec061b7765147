/*
 * Bottom sheet whose initViews logs the PREMIUM_NO_INTERNET event, calls setDismissible(false),
 * and attaches an IdClickListener to actionButton.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.bottomSheet;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.sheets.base.BaseSheet;

import unnamed.Analytics;
import unnamed.BottomSheetNoInternetBinding;
import unnamed.IdClickListener;

public final class BottomSheetNoInternet extends BaseSheet<BottomSheetNoInternetBinding> {

    public BottomSheetNoInternet() {
        super(R.layout.bottom_sheet_no_internet);

    }


    @Override
    public final void initViews() {
        // The event is logged every time initViews runs, so a recreated sheet logs it again.
        Analytics.logEvent("PREMIUM_NO_INTERNET");
        setDismissible(false);
        ((BottomSheetNoInternetBinding) this.binding).actionButton.setOnClickListener(new IdClickListener(3, this));
    }
}

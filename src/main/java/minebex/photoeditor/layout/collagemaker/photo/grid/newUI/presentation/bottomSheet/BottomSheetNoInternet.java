/*
 * Bottom sheet whose setupViews logs the PREMIUM_NO_INTERNET event, makes the sheet not cancelable,
 * and lets actionButton log PREMIUM_NO_INTERNET_BUTTON and close it (ClickDispatcher case 3).
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.bottomSheet;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.sheets.base.BaseSheet;

import unnamed.Analytics;
import unnamed.BottomSheetNoInternetBinding;

public final class BottomSheetNoInternet extends BaseSheet<BottomSheetNoInternetBinding> {

    public BottomSheetNoInternet() {
        super(R.layout.bottom_sheet_no_internet);

    }


    @Override
    public final void setupViews() {
        // The event is logged every time setupViews runs, so a recreated sheet logs it again.
        Analytics.logEvent("PREMIUM_NO_INTERNET");
        setCancelable(false);
        // ClickDispatcher case 3 (dismissSheet closes it only while added).
        ((BottomSheetNoInternetBinding) this.binding).actionButton.setOnClickListener(v -> {
            Analytics.logEvent("PREMIUM_NO_INTERNET_BUTTON");
            dismissSheet();
        });
    }
}

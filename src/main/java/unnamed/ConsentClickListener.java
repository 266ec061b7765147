/*
 * Keeps the sheet it was made for and asks that sheet to dismiss itself on each click; one
 * listener class serves both of the sheet's buttons.
 */
package unnamed;

import android.view.View;

import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.sheets.BottomSheetConsent;

/** BottomSheetConsent's accept (0) and decline (1): either closes the sheet. */
public final class ConsentClickListener implements View.OnClickListener {
    public final BottomSheetConsent sheet;
    public final int kind;

    public ConsentClickListener(BottomSheetConsent sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        sheet.dismissSheet();
    }
}

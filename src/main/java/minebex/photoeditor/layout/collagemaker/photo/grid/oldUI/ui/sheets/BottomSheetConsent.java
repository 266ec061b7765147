/*
 * Bottom sheet that asks for consent. setupViews attaches a ConsentClickListener to the accept and
 * decline buttons, each with this sheet and its own index (0 or 1). There is no other state or
 * lifecycle work.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.sheets;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.sheets.base.BaseSheet;

import unnamed.ConsentClickListener;
import unnamed.BottomSheetConsentBinding;

public final class BottomSheetConsent extends BaseSheet<BottomSheetConsentBinding> {
    public BottomSheetConsent() {
        super(R.layout.bottom_sheet_consent);
    }

    @Override
    public final void setupViews() {
        ((BottomSheetConsentBinding) this.binding).acceptButton.setOnClickListener(new ConsentClickListener(this, 0));
        ((BottomSheetConsentBinding) this.binding).declineButton.setOnClickListener(new ConsentClickListener(this, 1));
    }
}

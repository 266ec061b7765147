/*
 * Bottom sheet that offers save, discard and cancel choices. setupViews attaches a
 * SaveClickListener to each button, passing this sheet and a distinct index (0, 1 or 2). There is
 * no other state or lifecycle handling.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.sheets;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.sheets.base.BaseSheet;

import unnamed.SaveClickListener;
import unnamed.BottomSheetSaveBinding;

public final class BottomSheetSave extends BaseSheet<BottomSheetSaveBinding> {
    public BottomSheetSave() {
        super(R.layout.bottom_sheet_save);
    }

    @Override
    public final void setupViews() {
        ((BottomSheetSaveBinding) this.binding).saveButton.setOnClickListener(new SaveClickListener(this, 0));
        ((BottomSheetSaveBinding) this.binding).discardButton.setOnClickListener(new SaveClickListener(this, 1));
        ((BottomSheetSaveBinding) this.binding).cancelButton.setOnClickListener(new SaveClickListener(this, 2));
    }
}

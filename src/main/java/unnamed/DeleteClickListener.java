package unnamed;

import android.view.View;

import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.projects.presentation.bottomSheets.BottomSheetProjectDelete;

/** The delete sheet's buttons: 0 cancel closes it, 1 delete runs the sheet's delete action, then closes it. */
public final class DeleteClickListener implements View.OnClickListener {
    public final BottomSheetProjectDelete sheet;
    public final int index;

    public DeleteClickListener(BottomSheetProjectDelete sheet, int index) {
        this.sheet = sheet;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if (index == 1 && sheet.viewModel != null) {
            sheet.viewModel.invoke();
        }
        sheet.dismissSheet();
    }
}

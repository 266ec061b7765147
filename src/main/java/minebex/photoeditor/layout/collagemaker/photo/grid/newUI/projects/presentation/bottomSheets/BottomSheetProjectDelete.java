/*
 * Bottom sheet that inflates the project delete layout and, once its views exist, gives the cancel
 * and delete buttons each a DeleteClickListener built with the sheet itself and an index, 0 for
 * cancel and 1 for delete.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.projects.presentation.bottomSheets;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.sheets.base.BaseSheet;

import unnamed.DeleteClickListener;
import unnamed.Producer;
import unnamed.ProjectDeleteBinding;

public final class BottomSheetProjectDelete extends BaseSheet<ProjectDeleteBinding> {

    public Producer viewModel;

    public BottomSheetProjectDelete() {
        super(R.layout.bottom_sheet_project_delete);
    }

    @Override
    public final void initViews() {
        binding.cancelButton.setOnClickListener(new DeleteClickListener(this, 0));
        binding.deleteButton.setOnClickListener(new DeleteClickListener(this, 1));
    }

}

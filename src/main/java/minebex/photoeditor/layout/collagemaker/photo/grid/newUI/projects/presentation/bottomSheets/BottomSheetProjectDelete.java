/*
 * Bottom sheet that inflates the project delete layout and, once its views exist, gives the cancel
 * and delete buttons each a DeleteClickListener built with the sheet itself and an index, 0 for
 * cancel and 1 for delete.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.projects.presentation.bottomSheets;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.sheets.base.BaseSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.DeleteClickListener;
import unnamed.ProjectDeleteBinding;

public final class BottomSheetProjectDelete extends BaseSheet<ProjectDeleteBinding> {

    public Function0<Unit> viewModel;

    public BottomSheetProjectDelete() {
        super(R.layout.bottom_sheet_project_delete);
    }

    @Override
    public final void setupViews() {
        binding.cancelButton.setOnClickListener(new DeleteClickListener(this, 0));
        binding.deleteButton.setOnClickListener(new DeleteClickListener(this, 1));
    }

}

/*
 * Confirmation sheet for deleting a project: the caller assigns onConfirm before showing it,
 * confirm runs that callback and then dismisses, and cancel only dismisses.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.features.projects.presentation.bottomSheets

import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.BottomSheetProjectDeleteBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.sheets.base.BaseSheet

class BottomSheetProjectDelete :
    BaseSheet<BottomSheetProjectDeleteBinding>(R.layout.bottom_sheet_project_delete) {

    public var onConfirm: (() -> Unit)? = null

    override fun bindViews()  {
        binding!!.confirmButton.setOnClickListener {
            // If onConfirm was never set, confirming just closes the sheet, like cancel.
            onConfirm?.invoke()
            dismiss()
        }

        binding!!.cancelButton.setOnClickListener {
            dismiss()
        }
    }

}

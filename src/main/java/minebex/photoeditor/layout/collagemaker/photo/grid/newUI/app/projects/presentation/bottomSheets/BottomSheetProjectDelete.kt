/*
 * A confirmation sheet: Confirm runs onConfirm, if it is set, and then closes, while Cancel only
 * closes.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.projects.presentation.bottomSheets

import databinding.BottomSheetProjectDeleteBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.sheets.base.BaseSheet

class BottomSheetProjectDelete : BaseSheet<BottomSheetProjectDeleteBinding>(R.layout.bottom_sheet_project_delete) {

    /**
     * If this is left null, Confirm just dismisses the sheet.
     */
    var onConfirm: (() -> Unit)? = null

    override fun setupViews() {
        with(binding) {

            btnCancel.setOnClickListener { dismiss() }

            btnConfirm.setOnClickListener {
                onConfirm?.invoke()
                dismiss()
            }
        }
    }
}

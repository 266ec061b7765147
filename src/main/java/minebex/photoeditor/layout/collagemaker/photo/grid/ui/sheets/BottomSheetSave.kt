/*
 * Save prompt sheet. The save button passes true and the exit button passes false to saveListener,
 * each then dismissing. Cancel only dismisses, so the caller gets no callback in that case.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.sheets

import databinding.BottomSheetSaveBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.sheets.base.BaseSheet

class BottomSheetSave : BaseSheet<BottomSheetSaveBinding>(R.layout.bottom_sheet_save) {

    var saveListener: ((Boolean) -> Unit)? = null

    override fun setupViews() {
        binding.mbExit.setOnClickListener {
            saveListener?.invoke(false)
            dismiss()
        }
        binding.mbCancel.setOnClickListener { dismiss() }
        binding.mbSave.setOnClickListener {
            saveListener?.invoke(true)
            dismiss()
        }
    }
}

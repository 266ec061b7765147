/*
 * Consent bottom sheet whose cancel and accept buttons each simply dismiss it, with no result
 * passed back to a caller.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.sheets

import databinding.BottomSheetConsentBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.sheets.base.BaseSheet

class BottomSheetConsent : BaseSheet<BottomSheetConsentBinding>(R.layout.bottom_sheet_consent) {
    override fun setupViews() {
        binding.mbCancel.setOnClickListener {
            dismiss()
        }
        binding.mbAccept.setOnClickListener {
            dismiss()
        }
    }
}

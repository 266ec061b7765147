/*
 * Bottom sheet for the cartoon premium offer. It shows the image at imageUrl and closes itself at
 * once when imageUrl is null, so the URL must be set before its views are set up. Close and cancel
 * only dismiss; premium calls premiumListener, if one is set, and then dismisses.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.sheets

import databinding.BottomSheetCartoonPremiumBinding
import images.loadImage
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.sheets.base.BaseSheet
import premium.PremiumListener

class BottomSheetCartoonPremium : BaseSheet<BottomSheetCartoonPremiumBinding>(R.layout.bottom_sheet_cartoon_premium) {
    var premiumListener: PremiumListener? = null

    var imageUrl: String? = null


    override fun setupViews() {
        imageUrl?.let { binding.sivImageBottomSheetCartoonPremium.loadImage(it) } ?: dismiss()
        binding.ivClose.setOnClickListener { dismiss() }
        binding.mbCancel.setOnClickListener { dismiss() }
        binding.mbPremium.setOnClickListener {
            premiumListener?.premium()
            dismiss()
        }
    }
}

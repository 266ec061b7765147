/*
 * Bottom sheet for the enhancer premium offer. Setup loads imageUrl into the preview, or dismisses
 * the sheet when imageUrl is null, so set it before showing. Close and cancel dismiss without a
 * callback; premium calls the EnhancerPremiumListener, if any, before dismissing.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.sheets

import databinding.BottomSheetEnhancerPremiumBinding
import enhancer.EnhancerPremiumListener
import images.loadImage
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.sheets.base.BaseSheet

class BottomSheetEnhancerPremium : BaseSheet<BottomSheetEnhancerPremiumBinding>(R.layout.bottom_sheet_enhancer_premium) {
    var premiumListener: EnhancerPremiumListener? = null

    var imageUrl: String? = null


    override fun setupViews() {
        imageUrl?.let { binding.sivImageBottomSheetEnhancerPremium.loadImage(it) } ?: dismiss()
        binding.ivClose.setOnClickListener { dismiss() }
        binding.mbCancel.setOnClickListener { dismiss() }
        binding.mbPremium.setOnClickListener {
            premiumListener?.premium()
            dismiss()
        }
    }
}

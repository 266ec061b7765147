/*
 * Bottom sheet for the color pop premium offer. It loads imageUrl into its image view, and a null
 * imageUrl makes it dismiss itself during setup. The close and cancel buttons just dismiss, while
 * the premium button first notifies the ColorPopPremiumListener, when present, and then dismisses.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.sheets

import colorpop.ColorPopPremiumListener
import databinding.BottomSheetColorPopPremiumBinding
import images.loadImage
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.sheets.base.BaseSheet

class BottomSheetColorPopPremium : BaseSheet<BottomSheetColorPopPremiumBinding>(R.layout.bottom_sheet_color_pop_premium) {
    var premiumListener: ColorPopPremiumListener? = null

    var imageUrl: String? = null


    override fun setupViews() {
        imageUrl?.let { binding.sivImageBottomSheetColorPopPremium.loadImage(it) } ?: dismiss()
        binding.ivClose.setOnClickListener { dismiss() }
        binding.mbCancel.setOnClickListener { dismiss() }
        binding.mbPremium.setOnClickListener {
            premiumListener?.premium()
            dismiss()
        }
    }
}

/*
 * Bottom sheet for the template premium offer. The close icon just dismisses it; the premium
 * button calls premiumListener, when one is set, and then dismisses. There is no image or cancel
 * button here.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.sheets

import databinding.BottomSheetTemplatePremiumBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.sheets.base.BaseSheet
import premium.PremiumListener

class BottomSheetTemplatePremium : BaseSheet<BottomSheetTemplatePremiumBinding>(R.layout.bottom_sheet_template_premium) {
    var premiumListener: PremiumListener? = null

    override fun setupViews() {
        binding.ivClose.setOnClickListener { dismiss() }
        binding.mbPremium.setOnClickListener {
            premiumListener?.premium()
            dismiss()
        }
    }
}

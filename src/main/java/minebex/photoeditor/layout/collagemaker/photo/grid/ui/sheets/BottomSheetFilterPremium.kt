/*
 * Bottom sheet for the filter premium offer. The close icon only dismisses it, while the premium
 * button first calls premiumListener, when one is set, and then dismisses. It shows no image and
 * has no cancel button.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.sheets

import databinding.BottomSheetFilterPremiumBinding
import filter.FilterPremiumListener
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.sheets.base.BaseSheet

class BottomSheetFilterPremium : BaseSheet<BottomSheetFilterPremiumBinding>(R.layout.bottom_sheet_filter_premium) {
    var premiumListener: FilterPremiumListener? = null

    override fun setupViews() {
        binding.ivClose.setOnClickListener { dismiss() }
        binding.mbPremium.setOnClickListener {
            premiumListener?.premium()
            dismiss()
        }
    }
}

/*
 * Bottom sheet offered for a locked template. It inflates its layout through BaseSheet and wires
 * its two option cards to oneclick and twoclick with the template-pager premium screen. A cancel
 * callback closes the sheet.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.templates.ui.bottomSheet

import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.BottomSheetTemplatePremiumBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.base.bottomSheet.BaseSheet
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.ViewUtils

class TemplatePremiumBottomSheet :
    BaseSheet<BottomSheetTemplatePremiumBinding>(BottomSheetTemplatePremiumBinding::inflate) {

    override fun initViews() {
        ViewUtils.attachCallback(this) {
            when(it){
                // dismissAllowingStateLoss lets the cancel close the sheet even after the host has
                // saved its state, where plain dismiss would throw.
                TemplatePremiumSheetCallback.OnCancel -> dismissAllowingStateLoss()
            }
        }
        binding.mcvOneTemplatePremium.setOnClickListener { oneclick(PremiumScreen.TempPagerPrem) }
        binding.mcvTwoTemplatePremium.setOnClickListener { twoclick(PremiumScreen.TempPagerPrem) }
    }
    override fun onDestroyView() {
        binding.shimmerPremiumTemplate.stopShimmer()
        super.onDestroyView()
    }
}

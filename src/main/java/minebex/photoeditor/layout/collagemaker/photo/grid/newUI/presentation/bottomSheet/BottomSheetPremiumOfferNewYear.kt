/*
 * Shows a bottom-sheet offer: setupViews fills the per-month text from price and routes the close,
 * yearly and special taps to the view model's matching handlers.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.bottomSheet

import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.BottomSheetPremiumOfferNewYearBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.sheets.base.BaseSheet
import premiumoffernewyear.PremiumOfferNewYearViewModel

class BottomSheetPremiumOfferNewYear :
    BaseSheet<BottomSheetPremiumOfferNewYearBinding>(R.layout.bottom_sheet_premium_offer_new_year) {

    /**
     * Must be set before the first tap; a click on an unassigned property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PremiumOfferNewYearViewModel

    /**
     * Used only when setupViews builds the text, so set it beforehand.
     */
    var price = ""

    override fun setupViews() {
        // this.price picks the field over the shadowing local.
        val price = getString(R.string._per_month, this.price)
        binding!!.textPerMonth.text = price

        binding!!.containerCloseOffer.setOnClickListener {
            viewModel.premiumOfferNewYearCloseClicked()
        }
        binding!!.containedGetYearly.setOnClickListener {
            viewModel.premiumOfferNewYearYearlyClicked()
        }
        binding!!.textGetSpecial.setOnClickListener {
            viewModel.premiumOfferNewYearGetSpecialClicked()
        }
    }
}

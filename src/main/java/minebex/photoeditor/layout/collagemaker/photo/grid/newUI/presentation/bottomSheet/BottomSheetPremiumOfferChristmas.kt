/*
 * Shows a bottom-sheet offer: setupViews writes the formatted per-month price into the sheet and
 * sends taps on close, yearly and special to the view model.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.bottomSheet

import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.BottomSheetPremiumOfferChristmasBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.sheets.base.BaseSheet
import premiumofferchristmas.PremiumOfferChristmasViewModel

class BottomSheetPremiumOfferChristmas :
    BaseSheet<BottomSheetPremiumOfferChristmasBinding>(R.layout.bottom_sheet_premium_offer_christmas) {

    /**
     * Must be assigned by the caller before any button is tapped, or the click throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PremiumOfferChristmasViewModel

    /**
     * Read only inside setupViews, so a value set after that call never reaches the shown text.
     */
    var price = ""

    override fun setupViews() {
        // The local name shadows the field, hence this.price for the format argument.
        val price = getString(R.string._per_month, this.price)
        binding!!.textPerMonth.text = price

        binding!!.containerCloseOffer.setOnClickListener {
            viewModel.premiumOfferChristmasCloseClicked()
        }
        binding!!.containedGetYearly.setOnClickListener {
            viewModel.premiumOfferChristmasYearlyClicked()
        }
        binding!!.textGetSpecial.setOnClickListener {
            viewModel.premiumOfferChristmasGetSpecialClicked()
        }
    }
}

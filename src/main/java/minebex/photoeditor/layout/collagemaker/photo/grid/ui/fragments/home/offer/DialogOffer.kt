/*
 * Shows a home-screen offer dialog with a struck-through old price beside a new price, and lets
 * the user start a subscription purchase. When the dialog is created it logs an analytics event,
 * observes the activity-scoped OfferViewModel for the expiry text, and observes billing product
 * details to build the price line. Both prices come from subscription products that match the
 * PremiumPackageProvider product id and base plan pairs at indices 2 and 3; if either price is
 * missing, the dialog dismisses itself. The buy button, wrapped in ClickDebounce with a value of
 * 500, records selectedProductId and launches the purchase flow for the index-3 pair, reporting to
 * billingListener.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.offer

import android.content.DialogInterface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.util.Log
import androidx.fragment.app.activityViewModels
import at.OfferViewModel
import com.belberen.billing.dataClasses.ProductType
import ls.BillingUpdateListener
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base.BaseFragmentDialog
import pq.PremiumPackageProvider
import tq.AnalyticsTracker
import wq.ClickDebounce
import xs.OfferClickListener
import zp.DialogOfferBinding

class DialogOffer : BaseFragmentDialog<DialogOfferBinding>() {
    /**
     * Obtained through activityViewModels, so the expiry value is read from the hosting activity's
     * model instance rather than one owned by this dialog.
     */
    private val viewModel: OfferViewModel by activityViewModels()
    /**
     * Assigned only in the buy handler, from the third entry of getPages(), so it stays empty
     * until that button is pressed.
     */
    var selectedProductId = ""

    companion object {
        const val INVALID_INDEX = 0
    }

    override fun onDialogCreated() {
        AnalyticsTracker.logEvent("HOME_OFFER_SCREEN")


        viewModel.expiresIn.observe(this, {
            val mText = getString(R.string.the_offers_expire_in, it)
            binding.tvExpiresIn.text = mText
        })

        //set product price
        val premiumPackageProvider = PremiumPackageProvider(globalContext)
        billingManager.helper().productDetails.observe(this) { productList ->
            Log.d("TAG_MyTag", "Billing: FragmentDialogOffer: initObservers: $productList")
            // Both prices start empty so that an unmatched pair can be detected below; if several
            // products match the same pair, the last one in the list wins.
            var oldPrice = ""
            var newPrice = ""
            for (product in productList) {
                if (product.productType == ProductType.subs) {
                    if (product.productId == premiumPackageProvider.productIds[2] &&
                        product.basePlanId == premiumPackageProvider.basePlanIds[2]
                    ) {
                        oldPrice = product.formattedPrice
                    } else if (product.productId == premiumPackageProvider.productIds[3] &&
                        product.basePlanId == premiumPackageProvider.basePlanIds[3]
                    ) {
                        newPrice = product.formattedPrice
                    }
                }
            }
            // If either pair has no matching subscription, no price line is built and the dialog
            // closes itself, which also runs onDismiss.
            if (oldPrice.isEmpty() || newPrice.isEmpty()) {
                dismiss()
            } else {
                val time = getString(R.string.yearly)
                val string = oldPrice + " -> " + newPrice + " / " + time

                val spannableString = SpannableString(string)
                // The span covers only the old price: with oldPrice "$10", characters 0 to 3 are
                // struck through, and the arrow, the new price and the period text stay plain.
                spannableString.setSpan(StrikethroughSpan(), 0, oldPrice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.tvPrice.text = spannableString
            }
        }

        binding.ivCross.setOnClickListener(OfferClickListener(this@DialogOffer, 0))

        ClickDebounce.click(binding.mbBuyNowDialogOffer, 500) {
            AnalyticsTracker.logEvent("HOME_OFFER_PREMIUM_BUTTON")
            val premiumPackageProvider = PremiumPackageProvider(globalContext)
            selectedProductId = premiumPackageProvider.getPages()[2].id
            billingManager.helper().launchPurchaseFlow(
                globalActivity, premiumPackageProvider.productIds[3],
                premiumPackageProvider.basePlanIds[3],
                billingListener
            )
        }

        binding.btnPremium.setOnClickListener(OfferClickListener(this@DialogOffer, 1))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        AnalyticsTracker.logEvent("HOME_OFFER_CROSS_BUTTON")
    }


    /**
     * Initialized when the dialog is constructed, before onDialogCreated runs, so it is ready when
     * the buy handler passes it to launchPurchaseFlow.
     */
    private val billingListener = BillingUpdateListener(this, INVALID_INDEX)
}

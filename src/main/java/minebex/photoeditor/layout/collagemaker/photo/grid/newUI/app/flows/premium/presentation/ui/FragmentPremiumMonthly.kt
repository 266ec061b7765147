/*
 * A premium subscription screen that wires billing, analytics and navigation in setupViews. A view
 * model built from the controller's billing helper and purchase status emits unacknowledged
 * purchases, which get acknowledged, and product detail responses. Matching subscription details
 * are stored in the billing helper before the monthly price is read into the button text. A
 * premium status of true, for example after a restore, sends the user home. The back button also
 * goes home, after an interstitial when the ad timer allows one.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.flows.premium.presentation.ui

import analytics.Analytics
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import home.HomeFragmentArgs
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.InterAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentPremiumMonthlyBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.FragmentHelper
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.flows.premium.presentation.viewModels.ViewModelPremiumStart
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.flows.premium.presentation.viewModels.ViewModelPremiumStartFactory
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.utilities.base.fragments.BaseFragment
import premium.FragmentPremiumMonthlyArgs

class FragmentPremiumMonthly : BaseFragment<FragmentPremiumMonthlyBinding>(FragmentPremiumMonthlyBinding::inflate) {
    private val navArgs: FragmentPremiumMonthlyArgs by navArgs<FragmentPremiumMonthlyArgs>()
    /**
     * The lazy delegate reads the price list only once, on the first product details response,
     * after that response's details are stored; later responses reuse the same list object.
     */
    private val monthlyPlanPrice by lazy { getController().billingHelper().getMonthlyPlanPriceOnly() }
    private val features by lazy { mutableListOf<String>() }
    private val purchaseStatus by lazy { getController().purchaseStatus() }
    private val billingHelper by lazy { getController().billingHelper() }
    /**
     * The factory hands the same billing helper and purchase status objects to the view model.
     */
    private val viewModel: ViewModelPremiumStart by viewModels { ViewModelPremiumStartFactory(billingHelper, purchaseStatus) }

    override fun setupViews() {
        // ✅ Analytics tracking
        when (navArgs.isFreeTrial) {
            true -> Analytics.logEvent("PREMIUM_FT")
            false -> Analytics.logEvent("PREMIUM_ST")
        }
        FragmentHelper.onBackPressed(this) { showInterstitialThenNavigate() }
        viewModel.productDetailsNonAcknowledgedPurchase.observe(viewLifecycleOwner) { purchase ->
            billingHelper.acknowledgePurchase(purchase)
        }
        viewModel.productDetailsResponse.observe(viewLifecycleOwner) { response ->
            response.productDetailsList.filterNotNull().forEach { productDetails ->
                if (productDetails.productId in getController().billingHelper().subscriptionIds()) {
                    getController().billingHelper().setProductDetails(productDetails)
                }
            }

            // first() throws if the price list is empty; for Pair("Month", "$2.99") the text
            // becomes "$2.99/Month".
            val planPair = monthlyPlanPrice.first()
            binding.rcvBtnText.text = "${planPair.second}/${planPair.first}"
        }
        // Null or false values are ignored, so only a confirmed premium status triggers
        // navigation.
        getController().purchaseStatus().premiumStatus.observe(viewLifecycleOwner) { isPremium ->
            if (isPremium == true) navigateToNextScreen()
        }

        // The restore outcome arrives through the premiumStatus observer rather than here.
        binding.restore.setOnClickListener { getController().billingHelper().restorePurchase(requireActivity()) }
        binding.terms.setOnClickListener { launchWebURLSafe(requireContext().appUrls()::termsAndPolicy) }
        binding.policy.setOnClickListener { launchWebURLSafe(requireContext().appUrls()::policyAndTerms) }
    }

    /**
     * Navigates to the home destination, passing on the free-trial flag.
     */
    fun navigateToNextScreen() {
        FragmentHelper.navigate(this, R.id.nav_home, HomeFragmentArgs(navArgs.isFreeTrial))
    }

    // Shows the interstitial when one may be requested, otherwise navigates at once.
    fun showInterstitialThenNavigate() {
        Analytics.logEvent("PREMIUM_FT_CROSS")
        val canRequestFromTimer = getController().interstitialManager().canRequestFromTimer()
        when (canRequestFromTimer) {
            true -> {
                Analytics.logEvent("PREMIUM_FT_INTERSTITIAL")
                // Navigation is passed as the ad's completion callback, so it runs after the
                // interstitial is handled.
                getController().interstitialManager().showInterstitial(activity, InterAdKey.ON_BOARDING) { navigateToNextScreen() }
            }

            false -> navigateToNextScreen()
        }
    }
}

/*
 * Runs a premium offer screen. It logs which entry variant opened it from the navigation argument,
 * shows the yearly and monthly prices that the view model publishes, and starts a purchase when
 * Continue is tapped. Every exit goes through navigateToNext. A back press or a cross tap gets
 * there through showAdThenNavigate, and the billing premium state turning true gets there
 * directly. The plan layout click sets isYearly, which decides which purchase is made.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.flows.premium.presentation.ui

import analytics.Analytics
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import directions.ActionPremiumYearlyToNext
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentPremiumYearlyBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.InterAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.handleBackPress
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.navigateSafe
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.flows.premium.presentation.viewModels.ViewModelPremiumStart
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.utilities.base.fragments.BaseFragment
import premium.PremiumYearlyArgs

class FragmentPremiumYearly :
    BaseFragment<FragmentPremiumYearlyBinding>(FragmentPremiumYearlyBinding::inflate) {
    private val navArgs: PremiumYearlyArgs by navArgs()
    private val billingHelper by lazy { controller().billing() }
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    private val adsHelper by lazy { controller().interstitialAds() }
    private val navController by lazy { findNavController() }

    private val viewModel by viewModels<ViewModelPremiumStart> {
        ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
    }
    /**
     * Stays false until the plan layout is tapped, and nothing here sets it back, so Continue
     * requests the non-yearly purchase unless the plan was tapped first.
     */
    private var isYearly = false

    override fun setupViews() {
        when (navArgs.yearly) {
            true -> Analytics.logEvent("PREMIUM_FT")
            false -> Analytics.logEvent("PREMIUM_ST")
        }

        handleBackPress { showAdThenNavigate() }

        // These observers are tied to the view lifecycle, so the price text stops updating once
        // the fragment's view is destroyed.
        viewModel.yearlyPrice.observe(viewLifecycleOwner) {
            binding.tvYearlyPrice.text = it
        }
        viewModel.monthlyPrice.observe(viewLifecycleOwner) {
            binding.tvMonthlyPrice.text = it
        }

        controller().billing().premiumState.observe(viewLifecycleOwner) {
            // Only an exact true navigates, so false and null leave the user on this screen.
            if (it == true) navigateToNext()
        }

        binding.btnContinue.setOnClickListener { billingHelper.purchase(requireActivity(), isYearly) }
        binding.tvCross.setOnClickListener { showAdThenNavigate() }
        binding.layoutPlan.setOnClickListener { isYearly = true }
    }

    /**
     * Forwards the same yearly flag this screen received to the next destination.
     */
    fun navigateToNext() = navigateSafe(R.id.startTimeFragmentYear, ActionPremiumYearlyToNext(navArgs.yearly))

    // Shows an interstitial before leaving when one is ready, otherwise moves on directly.
    fun showAdThenNavigate() {
        Analytics.logEvent("PREMIUM_FT_CROSS")
        if (controller().interstitialAds().isAdLoaded()) {
            Analytics.logEvent("PREMIUM_FT_INTERSTITIAL")
            // Navigation happens only inside the callback given to showAd, so the screen stays put
            // until the ad side invokes it.
            controller().interstitialAds().showAd(
                activity,
                InterAdKey.ON_BOARDING
            ) { navigateToNext() }
        } else {
            navigateToNext()
        }
    }
}

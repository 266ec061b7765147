/*
 * Presents a monthly subscription offer, and its only navigation goes to the weekly premium
 * screen. setupViews turns the app open ad off and onDestroyView turns it back on, so the flag
 * stays off for the lifetime of the view. The heading and price text come from PremiumViewModel
 * LiveData, which is built through a PremiumUseCase over a PremiumRepository and shared
 * preferences. Back press, the close button and any emission of the billing manager's
 * isOpenPremiumMonthly all lead to navigateToNextScreen, and the first two can show an
 * interstitial on the way.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.premium

import analytics.EventLogger

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.InterAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentPremiumMonthlyBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.managePressOnBackMainActivity
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.navigateTo
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.base.fragments.BaseFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.viewModels.premium.PremiumViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.viewModels.premium.PremiumViewModelFactory

class FragmentPremiumMonthly : BaseFragment<FragmentPremiumMonthlyBinding>(FragmentPremiumMonthlyBinding::inflate) {

    private val args by navArgs<FragmentPremiumMonthlyArgs>()

    private val interstitialLazy = lazy { diComponent.interstitialAdsManager }

    /**
     * Because premiumLazy creates its value once, the same repository instance backs both the use
     * case and the buy button.
     */
    private val premiumLazy = lazy { PremiumRepository() }

    private val sharedLazy = lazy { diComponent.sharedPreferenceUtils }

    /**
     * Building the use case lazily means diComponent is not read until the view model factory
     * first needs it.
     */
    private val hostLazy = lazy { PremiumUseCase(premiumLazy.value, sharedLazy.value) }

    private val viewModel by viewModels<PremiumViewModel> { PremiumViewModelFactory(hostLazy.value) }

    private val interAdKeyLazy = lazy { InterAdKey.PREMIUM_OUTCLICK }

    override fun setupViews() {
        // disable the app open ad while the premium screen is displayed
        diComponent.appOpenAdManager.isAdAllowed = false
        //log event
        if (args.isFirstTime) {
            EventLogger.log("PREMIUM_FT")
        } else {
            EventLogger.log("PREMIUM_ST")
        }

        // manage on back press
        managePressOnBackMainActivity {
            showInterstitialAndNavigate()
        }

        //observe live data
        viewModel.targetTime.observe(viewLifecycleOwner) {
            binding.mtvHeadingPremiumMonthly.text = it
        }
        viewModel.targetDiscount.observe(viewLifecycleOwner) {
            binding.mtvMonthlyPricePremiumMonthly.text = it
        }
        // The emitted value is ignored: any update, including one already held when observation
        // starts, triggers navigation.
        diComponent.billingManager.isOpenPremiumMonthly.observe(viewLifecycleOwner) {
            navigateToNextScreen()
        }

        //click listeners for views
        binding.mbClosePremiumMonthly.setOnClickListener {
            //log event
            EventLogger.log("PREMIUM_FT_CLOSE")
            showInterstitialAndNavigate()
        }

        binding.mtvTermsPremiumMonthly.setOnClickListener {
            //log event
            EventLogger.log("PREMIUM_FT_TERMS")
        }

        binding.mbContinuePremiumMonthly.setOnClickListener {
            //log event
            EventLogger.log("PREMIUM_FT_BUYMONTH")
            premiumLazy.value.buySubs(requireActivity())
        }
    }

    private fun navigateToNextScreen() {
        navigateTo(
            R.id.fragmentPremiumMonthly, FragmentPremiumMonthlyDirections.actionFragmentPremiumMonthlyToFragmentPremiumWeekly(
                isFirstTime = args.isFirstTime
            )
        )
    }

    private fun showInterstitialAndNavigate() {
        //log event
        EventLogger.log("PREMIUM_FT_CROSS")

        // Without a loaded ad the user moves on at once instead of waiting for one.
        if (diComponent.interstitialAdsManager.isAdLoaded()) {
            //log event
            EventLogger.log("PREMIUM_FT_INTERSTITIAL")
            // Navigation is passed in as the callback, so it runs only when the ad manager invokes
            // it, not as soon as showAd returns.
            diComponent.interstitialAdsManager.showAd(activity, interAdKeyLazy.value) {
                navigateToNextScreen()
            }
        } else {
            navigateToNextScreen()
        }

    }

    override fun onDestroyView() {
        // allow the app open ad again once the premium screen is gone
        diComponent.appOpenAdManager.isAdAllowed = true
        super.onDestroyView()
    }

}

/*
 * Shows a yearly premium offer and turns ads off while its view exists. setupViews logs a
 * free-trial or standard event based on args.isFreeTrial, binds price and purchase state from
 * PremiumViewModel, and sends button clicks to the view model. A true purchase state moves on at
 * once. A fragment result first shows a loaded interstitial and moves on from its callback.
 * onDestroyView turns ads back on.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.premium

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import aw.EventLogger.logEvent
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.InterAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.Key
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentPremiumYearlyBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.FragmentUtils
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.base.fragments.BaseFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.viewModels.premium.PremiumViewModel
import wu.NavigationAction
import yy.PremiumYearlyArgs

class FragmentPremiumYearly :
    BaseFragment<FragmentPremiumYearlyBinding>(FragmentPremiumYearlyBinding::inflate) {

    /**
     * isFreeTrial chooses the logged event, the interstitial key and the startFragment flag passed
     * on navigation.
     */
    private val args by navArgs<PremiumYearlyArgs>()

    private val lazyCallback = lazy { requireContext().applicationContext }
    private val lazyHelper = lazy { Handler(Looper.getMainLooper()) }
    private val lazyCreator = lazy { Runnable { adShown = true } }
    private val lazyNavigator = lazy {
        Runnable { binding.mbClosePremiumYearly.visibility = View.VISIBLE }
    }
    /**
     * Scoped to this fragment and built by AndroidViewModelFactory from the activity's
     * Application.
     */
    private val viewModelDelegate by viewModels<PremiumViewModel> {
        ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
    }

    private var adShown = false

    override fun setupViews() {
        // Stays off until onDestroyView sets it back to true.
        sharedViewModel().adController().isAdsEnabled = false
        if (args.isFreeTrial) {
            logEvent("PREMIUM_FT")
        } else {
            logEvent("PREMIUM_ST")
        }
        // Any fragment result received here runs the same ad-then-navigate path as
        // onContinueClicked.
        FragmentUtils.listenForResult(this) {
            onContinueClicked()
        }

        viewModelDelegate.uiState.observe(viewLifecycleOwner) { isPurchased ->
            if (isPurchased == true) {
                navigateToNextScreen()
            }
        }

        viewModelDelegate.priceState.observe(viewLifecycleOwner) { price ->
            binding.mtvYearlyPricePremiumYearly.text = price
        }

        sharedViewModel().navigationController().navigationEvents.observe(viewLifecycleOwner) {
        }

        binding.mbClosePremiumYearly.setOnClickListener { viewModelDelegate.onCloseClicked() }
        binding.mtvTermsPremiumYearly.setOnClickListener { viewModelDelegate.onTermsClicked() }
        // This goes through the view model; within this class, the fragment's own
        // onContinueClicked is called only from the result listener.
        binding.llContinuePremiumYearly.setOnClickListener { viewModelDelegate.onContinueClicked() }
    }

    override fun onDestroyView() {
        // Undoes the ad flag that setupViews set.
        sharedViewModel().adController().isAdsEnabled = true
        super.onDestroyView()
    }

    private val interstitialAdKey: InterAdKey by lazy {
        // Computed on first use, which is only when an interstitial is shown; for example,
        // isFreeTrial = false gives NA.
        if (args.isFreeTrial) Key.AdLoadKey.TrialToYearly() else Key.AdLoadKey.NA()
    }

    fun navigateToNextScreen() {
        // The action id is this fragment's own destination id, and startFragment copies
        // isFreeTrial.
        val request = NavigationAction(
            startFragment = args.isFreeTrial
        )
        FragmentUtils.navigate(
            fragment = this,
            actionId = R.id.fragmentPremiumYearly,
            request = request
        )
    }

    fun onContinueClicked() {
        // Track the cross click event
        logEvent("PREMIUM_FT_CROSS")

        // With an ad loaded, navigation waits for the ad's callback; otherwise it happens
        // immediately.
        if (sharedViewModel().interstitialController().isAdLoaded()) {
            // Track interstitial show event
            logEvent("PREMIUM_FT_INTERSTITIAL")

            // Show interstitial ad with ad key and callback
            sharedViewModel().interstitialController().showInterstitial(
                activity,
                interstitialAdKey
            ) { navigateToNextScreen() }
        } else {
            // If no ad available, navigate directly
            navigateToNextScreen()
        }
    }
}

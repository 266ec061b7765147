/*
 * Shows a premium offer screen and moves on to the onboarding fragment once the user leaves it.
 * Setup logs a view event, stores each start event from the view model as an onboarding flag, and
 * leaves the screen as soon as billing reports premium. The start button asks the hosting
 * MainActivity to launch a purchase, and the price text invokes a LaunchPremiumHandler. The cross
 * button takes the exit path, which first shows an onboarding interstitial when one is ready.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.flows.premium.presentation.ui

import analytics.Analytics
import android.view.View
import androidx.fragment.app.viewModels
import ads.InterstitialCallback
import databinding.FragmentPremiumOfferBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.InterAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.FragmentHelper
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.flows.premium.presentation.viewModels.ViewModelPremiumStart
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.utilities.base.fragments.BaseFragment

class FragmentPremiumOffer : BaseFragment<FragmentPremiumOfferBinding>(FragmentPremiumOfferBinding::inflate) {

    private val viewModelDelegate: ViewModelPremiumStart by viewModels { lazyFactory }

    /**
     * The closure handed to the handler logs a close event, then takes the same exit path as the
     * cross button.
     */
    private val lazyHandler by lazy {
        LaunchPremiumHandler(
            this@FragmentPremiumOffer, true
        ) {
            Analytics.logEvent("PREMIUM_PURCHASE_CLOSE")
            onCrossClicked()
        }
    }

    private val lazyCallback by lazy {
        {

        }
    }

    private val lazyListener by lazy {
        { _: View -> lazyHandler() }
    }

    /**
     * The factory is built on first access, which happens when viewModelDelegate is first read.
     */
    private val lazyFactory by lazy {
        ViewModelFactory(
            ReduceRepository(),
            controller.interstitialManager(),
            controller,
        )
    }

    override fun setupViews() {

        Analytics.logEvent("PREMIUM_FT_OFFER")


        viewModelDelegate.startEvent.observe(viewLifecycleOwner) {
            FPrefs.setB(FlagKeys.FT_IS_ONBOARDING_STARTED, it)
        }

        // Each true value from billing triggers the exit path, so a completed purchase closes the
        // offer.
        controller.billingManager().premium.observe(viewLifecycleOwner) { premium: Boolean ->
            if (premium) {
                onCrossClicked()
            }
        }
        binding.btnStart.setOnClickListener {
            Analytics.logEvent("PREMIUM_FT_OFFER_START")
            // The second event name appends the lowercased premiumState name, so the log separates
            // start taps by state.
            Analytics.logEvent("PREMIUM_FT_OFFER_START_${viewModelDelegate.premiumState.name.lowercase()}")

            (requireActivity() as MainActivity).launchPurchase()
        }

        binding.tvPrice.setOnClickListener {
            lazyListener(it)
        }

        binding.btnCross.setOnClickListener {
            onCrossClicked()
        }
    }

    fun navigateToNext() {
        FragmentHelper.navigate(this) {
            FragmentOnboard.newInstance()
        }
    }

    fun onCrossClicked() {
        Analytics.logEvent("PREMIUM_FT_OFFER_CROSS")
        if (controller.interstitialManager().isReady()) {
            Analytics.logEvent("PREMIUM_FT_INTERSTITIAL")
            // Navigation waits for dismissal, so the onboarding fragment opens only after the ad
            // closes.
            controller.interstitialManager().show(activity, InterAdKey.ON_BOARDING, object : InterstitialCallback() {
                override fun onInterstitialCallbackDismiss() {
                    navigateToNext()
                }
            })
        } else {
            // With no ready ad, the user moves on immediately.
            navigateToNext()
        }
    }
}

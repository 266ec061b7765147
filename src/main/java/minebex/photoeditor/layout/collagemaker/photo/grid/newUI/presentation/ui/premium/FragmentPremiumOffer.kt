/*
 * Shows a premium offer screen that switches ad settings off while its view exists and switches
 * them back on in onDestroyView. initViews logs an opening event, observes the view model's offer
 * state and the billing purchase state for the lifetime of the view, and wires the close, terms
 * and continue buttons. Closing logs an event, then shows an onboarding interstitial if one is
 * ready, or otherwise goes straight to proceedAfterOffer.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.premium

import androidx.fragment.app.viewModels

import aw.EventLogger

import gv.FragmentPremiumOfferBinding

import nc.DialogTextCallback

import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.InterAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.FragmentUtils
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.base.fragments.BaseFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.viewModels.premium.PremiumViewModel

import w8.IndexedProvider

import wz.ObserverWrapper

import yy.OfferCallback
import yy.OfferClickListener
import yy.OfferFactory

class FragmentPremiumOffer :
    BaseFragment<FragmentPremiumOfferBinding>(FragmentPremiumOfferBinding::inflate) {

    /**
     * Scoped to this fragment; the view model is built through the given factory producer.
     */
    val viewModel: PremiumViewModel by viewModels(factoryProducer = OfferFactory(this, 5))

    /**
     * Each lazy is created only on first access, and the factories differ only by their integer
     * argument.
     */
    val benefitsLazy by lazy(OfferFactory(this, 2))
    val termsLazy by lazy(OfferFactory(this, 4))
    val renewalLazy by lazy(OfferFactory(this, 3))
    val pricesLazy by lazy(IndexedProvider(23))

    override fun initViews() {
        // Turned off while this screen is shown, back on in onDestroyView
        appComponent().adSettings().enabled = false
        EventLogger.logEvent("PREMIUM_FT_OFFER")

        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed and are not
        // delivered to a stale binding.
        viewModel.offerState.observe(
            viewLifecycleOwner,
            ObserverWrapper(
                6,
                OfferCallback(this, 2)
            )
        )
        appComponent().billing().purchaseState.observe(
            viewLifecycleOwner,
            ObserverWrapper(
                6,
                OfferCallback(this, 0)
            )
        )

        // The binding is forced non-null, so this must run only while the view is inflated.
        binding!!.mbClosePremiumOffer.setOnClickListener(OfferClickListener(this, 0))
        binding!!.mtvTermsPremiumOffer.setOnClickListener(OfferClickListener(this, 1))
        binding!!.mbContinuePremiumOffer.setOnClickListener(OfferClickListener(this, 2))
    }


    /**
     * Runs the follow-up step through FragmentUtils.runSafely with this fragment; the close path
     * calls it when no interstitial is ready.
     */
    fun proceedAfterOffer() {
        FragmentUtils.runSafely(
            this,
            com.amplifyframework.auth.cognito.b_2(
                9,
                this,
                OfferCallback(this, 1),
            )
        )
    }

    fun onCloseClicked() {
        EventLogger.logEvent("PREMIUM_FT_OFFER_CROSS")
        when (appComponent().interstitialAds().isReady()) {
            true -> {
                EventLogger.logEvent("PREMIUM_FT_INTERSTITIAL")
                appComponent().interstitialAds().show(
                    activity,
                    InterAdKey.ON_BOARDING,
                    DialogTextCallback(29, this)
                )
            }

            // Without a ready ad, the flow moves on at once.
            false -> proceedAfterOffer()
        }
    }

    override fun onDestroyView() {
        // Re-enabled before super, undoing the switch made in initViews however the screen is
        // left.
        appComponent().adSettings().enabled = true
        super.onDestroyView()
    }
}

/*
 * Shows a premium offer screen that turns user actions into view-model intents and renders the
 * resulting state. When the view is set up, it logs the screen, pauses app-open ads, asks for the
 * cross button and wires the back press and buttons. While the view is at least STARTED, it
 * renders state into the binding and passes one-off effects to a separate handler. A direct
 * purchase path sends billing results back to the view model as close or error intents. Ads are
 * resumed when the view is destroyed.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.premiumOffer.ui

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentPremiumOfferBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.base.fragment.BaseFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.premiumOffer.viewModel.CloseClicked
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.premiumOffer.viewModel.PauseAppOpenAds
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.premiumOffer.viewModel.PremiumOfferState
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.premiumOffer.viewModel.PremiumOfferViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.premiumOffer.viewModel.PurchaseClicked
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.premiumOffer.viewModel.ResumeAppOpenAds
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.premiumOffer.viewModel.ShowCrossButton
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.premiumOffer.viewModel.ShowErrorMessage
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.attachBackHandler
import unnamed.PurchaseResult
import unnamed.logScreen
import unnamed.toPurchaseResult

class PremiumOfferFragment :
    BaseFragment<FragmentPremiumOfferBinding>(FragmentPremiumOfferBinding::inflate) {

    /**
     * Resolved lazily through the Koin viewModel delegate, so the same instance serves every
     * callback in this fragment.
     */
    val viewModel by viewModel<PremiumOfferViewModel>()

    override fun initViews() {
        logScreen("PREMIUM_OFFER_SCREEN")
        with(viewModel) {
            // These intents are sent on every view creation, and each one is matched by
            // ResumeAppOpenAds in onDestroyView.
            handleIntent(PauseAppOpenAds)
            handleIntent(ShowCrossButton)
        }
        // The back press and the close button share one CloseClicked path, so any dismissal logic
        // in the view model covers both.
        attachBackHandler { viewModel.handleIntent(CloseClicked) }
        with(binding) {
            mbClosePremiumOffer.setOnClickListener { viewModel.handleIntent(CloseClicked) }
            mbContinuePremiumOffer.setOnClickListener { viewModel.handleIntent(PurchaseClicked) }
            // Unlike Continue, which only sends PurchaseClicked, the footer starts billing here
            // with a fixed product id and no base plan or offer token.
            mbFooterPremiumOffer.setOnClickListener { onPurchaseClick("yearly_subscription", null, null) }
        }
    }

    override fun onDestroyView() {
        // Sent before super.onDestroyView so the pause from initViews is undone while the binding
        // and view model are still reachable.
        viewModel.handleIntent(ResumeAppOpenAds)
        super.onDestroyView()
    }

    override fun initObservers() {
        // Both flows are collected only while the view lifecycle is at least STARTED
        val stateFlow = viewModel.state
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateFlow.collect { binding.handlePremiumOfferState(state = it) }
            }
        }
        val effectFlow = viewModel.effect
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A new handler wrapping this fragment is created each time collection restarts
                // after the view returns to STARTED.
                effectFlow.collect(PremiumOfferFragmentEffectHandler(this@PremiumOfferFragment))
            }
        }
    }

    fun onPurchaseClick(
        productId: String,
        basePlanId: String?,
        offerToken: String?
    ) {
        // Taken before the coroutine starts, so requireActivity throws at click time if the
        // fragment is already detached.
        val activity = requireActivity()
        // This is the fragment's lifecycleScope, not the view's, so the purchase outlives a view
        // recreation and is cancelled only when the fragment is destroyed.
        lifecycleScope.launch {
            when (
                val result = diComponent().billingManager.purchasesRepository.value
                    .purchase(activity, productId, basePlanId, offerToken)
                    .toPurchaseResult()
            ) {
                // A successful purchase, an owned item and a user cancel all dismiss the screen,
                // so backing out of billing closes the offer too.
                PurchaseResult.Purchased,
                PurchaseResult.AlreadyOwned,
                PurchaseResult.Cancelled ->
                    viewModel.handleIntent(CloseClicked)

                is PurchaseResult.ErrorWithMessage ->
                    viewModel.handleIntent(ShowErrorMessage(result.message))

                // No message comes with a generic error, so a generic string resource is shown.
                PurchaseResult.GenericError ->
                    viewModel.handleIntent(
                        ShowErrorMessage(getString(R.string.something_went_wrong_try_again_later))
                    )
            }
        }
    }

    /** The offer state on the screen (UiStateHandler case 8). */
    private fun FragmentPremiumOfferBinding.handlePremiumOfferState(state: PremiumOfferState) {
        planGroup.visibility = if (state.isLoading) View.VISIBLE else View.GONE
        mbClosePremiumOffer.visibility = if (state.isCrossButtonHidden) View.INVISIBLE else View.VISIBLE
        // If the price is null or empty, the footer keeps whatever text it already had.
        val offerPrice = state.price
        if (!offerPrice.isNullOrEmpty()) {
            // With a trial, the format gets both the price and state.freeTrialDays; otherwise it
            // gets the price only.
            footerText.text = if (state.hasFreeTrial) {
                getString(R.string.premium_footer_text_monthly_short_with_trail, offerPrice, state.freeTrialDays)
            } else {
                getString(R.string.premium_footer_text_monthly_short, offerPrice)
            }
        }
    }
}

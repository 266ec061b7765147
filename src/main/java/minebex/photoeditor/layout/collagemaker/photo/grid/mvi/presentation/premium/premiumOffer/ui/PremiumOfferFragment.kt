package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.premiumOffer.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentPremiumOfferBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.base.fragment.BaseFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.premiumOffer.viewModel.PremiumOfferViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.attachBackHandler
import unnamed.Analytics
import unnamed.PremiumOfferIntent
import unnamed.PurchaseResult
import unnamed.toPurchaseResult

class PremiumOfferFragment :
    BaseFragment<FragmentPremiumOfferBinding>(FragmentPremiumOfferBinding::inflate) {

    private val viewModel by viewModel<PremiumOfferViewModel>()

    override fun initViews() {
        Analytics.logScreen("PREMIUM_OFFER_SCREEN")
        with(viewModel) {
            handleIntent(PremiumOfferIntent.ScreenLoaded)
            handleIntent(PremiumOfferIntent.OffersRequested)
        }
        // Back press goes through the same Dismiss intent as the close button.
        attachBackHandler { viewModel.handleIntent(PremiumOfferIntent.Dismiss) }
        with(binding) {
            mbClosePremiumOffer.setOnClickListener { viewModel.handleIntent(PremiumOfferIntent.Dismiss) }
            mbContinuePremiumOffer.setOnClickListener { viewModel.handleIntent(PremiumOfferIntent.Continue) }
            // The footer names only the product; base plan and offer token are passed as null.
            mbFooterPremiumOffer.setOnClickListener { viewModel.handleIntent(PremiumOfferIntent.PurchaseRequested("yearly_subscription", null, null)) }
        }
    }

    private fun handlePremiumOfferEffect(effect: PremiumOfferEffect) {
        when (effect) {
            is PremiumOfferEffect.Dismiss -> dismissAllowingStateLoss()

            is PremiumOfferEffect.LaunchPurchase -> onPurchaseClick(
                productId = effect.productId,
                basePlanId = effect.basePlanId,
                offerToken = effect.offerToken
            )

            is PremiumOfferEffect.ShowMessage ->  toast(requireContext(), effect.message, effect.type)
        }
    }

    override fun onDestroyView() {
        // This runs on every view teardown, including configuration changes, so both intents can
        // be sent more than once per fragment.
        viewModel.handleIntent(PremiumOfferIntent.ScreenClosed)
        viewModel.handleIntent(PremiumOfferIntent.ClearState)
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
                effectFlow.collect { handlePremiumOfferEffect(it) }
            }
        }
    }

    private fun onPurchaseClick(
        productId: String,
        basePlanId: String,
        offerToken: String
    ) {
        // The fragment's lifecycleScope is used, not the view's, so the billing result is still
        // handled if the view is torn down while the purchase flow is open.
        val activity = requireActivity()
        lifecycleScope.launch {
            when (
                val result = diComponent().billingHelper.value.h.value
                    .e(activity, productId, basePlanId, offerToken)
                    .toPurchaseResult()
            ) {
                // A completed or cancelled purchase both close the offer; Pending keeps it open
                // with no message.
                PurchaseResult.Success,
                PurchaseResult.Cancelled ->
                    viewModel.handleIntent(PremiumOfferIntent.Dismiss)

                PurchaseResult.Pending -> Unit

                is PurchaseResult.Failure ->
                    viewModel.handleIntent(PremiumOfferIntent.ShowMessage(result.message))

                // No message comes with Unsupported, so a generic string resource is shown.
                PurchaseResult.Unsupported ->
                    viewModel.handleIntent(
                        PremiumOfferIntent.ShowMessage(getString(R.string.something_went_wrong_try_again_later))
                    )
            }
        }
    }
}

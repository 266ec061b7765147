/*
 * Runs the premium subscription screen. User clicks and lifecycle events become intents sent to
 * PremiumViewModel, and the view model's state and effect flows are collected back into
 * PremiumStateHandler and PremiumFragmentEffectHandler, which both receive this fragment.
 * onPurchaseClick starts a purchase and sends its outcome back to the view model as further
 * intents. closeScreen may publish a fragment result before popping the back stack. Both flows are
 * collected only while the view is at least STARTED, and tearing down the view sends ScreenHidden,
 * then ResetState.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.premiumHome.ui

import android.view.View
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.InterAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentPremiumBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.base.fragment.BaseFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.premiumHome.viewModel.PremiumViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.premiumHome.state.PremiumPackageSelection
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.onBackPressed
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.popBackStack
import unnamed.DisableAppOpenAdsIntent
import unnamed.EnableAppOpenAdsIntent
import unnamed.FreeTrialToggleIntent
import unnamed.PremiumArgs
import unnamed.PremiumState
import unnamed.PurchaseIntent
import unnamed.PurchaseResult
import unnamed.PurchaseSuccessIntent
import unnamed.RestoreIntent
import unnamed.SelectWeeklyIntent
import unnamed.SelectYearlyIntent
import unnamed.ShowCrossButtonIntent
import unnamed.ShowMessageIntent
import unnamed.logScreen
import unnamed.toPurchaseResult

class PremiumFragment : BaseFragment<FragmentPremiumBinding>(FragmentPremiumBinding::inflate) {

    /**
     * Supplies isFromEditor, which decides whether closeScreen publishes a result.
     */
    private val argsProvider by navArgs<PremiumArgs>()

    val viewModel: PremiumViewModel by viewModel()

    /**
     * Kept as a single instance so the same listener is registered each time; every checked
     * change, including one set from code, sends a FreeTrialToggle intent with the new value.
     */
    private val freeTrialToggleListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        viewModel.handleIntent(FreeTrialToggleIntent(isChecked))
    }

    override fun initObservers() {
        val state = viewModel.state
        // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts it
        // when the view returns, so the handler sees the current state again after a restart.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                state.collect { render(it) }
            }
        }
        val effect = viewModel.effect
        // Effects are collected in their own coroutine, so they are handled alongside the state
        // collection rather than waiting on it.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                effect.collect(PremiumFragmentEffectHandler(this@PremiumFragment))
            }
        }
    }

    override fun initViews() {
        logScreen("PREMIUM_SCREEN")
        // ScreenShown is sent before LoadProducts, so the view model sees the screen open before
        // products are requested.
        viewModel.handleIntent(DisableAppOpenAdsIntent)
        viewModel.handleIntent(ShowCrossButtonIntent)

        // The back gesture and the close button both go through closeScreen, so either path
        // publishes the editor result.
        onBackPressed { closeScreen() }

        diComponent().interstitialAdManager.loadInterstitial(InterAdKey.PREMIUM, null)

        binding.mbClosePremium.setOnClickListener { closeScreen() }

        // Indices 0 and 1 identify the two package cards.
        binding.clPackageOnePremium.setOnClickListener { viewModel.handleIntent(SelectWeeklyIntent) }
        binding.clPackageTwoPremium.setOnClickListener { viewModel.handleIntent(SelectYearlyIntent) }

        binding.mbContinuePremium.setOnClickListener { viewModel.handleIntent(PurchaseIntent) }
        binding.mbFooterPremium.setOnClickListener { viewModel.handleIntent(RestoreIntent) }

        binding.msFreeTrialTogglePremium.setOnCheckedChangeListener(freeTrialToggleListener)
    }

    fun closeScreen() {
        if (argsProvider.isFromEditor) {
            // A listener for the "isFromEditorScreen" key receives isFromEditor = true, but only
            // when the screen was opened from the editor.
            setFragmentResult("isFromEditorScreen", bundleOf("isFromEditor" to true))
        }
        popBackStack(R.id.premiumFragment)
    }

    fun onPurchaseClick(
        activity: FragmentActivity,
        productId: String,
        basePlanId: String?,
        offerToken: String?
    ) {
        // Launched in the view lifecycle scope, so the coroutine is cancelled if the view is
        // destroyed before the purchase call returns.
        viewLifecycleOwner.lifecycleScope.launch {
            val billing = diComponent().billingManager

            val result = billing.purchasesRepository.value.purchase(activity, productId, basePlanId, offerToken)

            // Success and restore both end in PurchaseHandled, and unknown results are ignored. A
            // generic error shows a localized fallback message, while a failure shows the message
            // it carries.
            when (val purchaseResult = result.toPurchaseResult()) {
                PurchaseResult.Purchased, PurchaseResult.AlreadyOwned -> {
                    viewModel.handleIntent(PurchaseSuccessIntent)
                }

                PurchaseResult.Cancelled -> Unit

                PurchaseResult.GenericError -> viewModel.handleIntent(ShowMessageIntent(getString(R.string.something_went_wrong_try_again_later)))

                is PurchaseResult.ErrorWithMessage -> viewModel.handleIntent(ShowMessageIntent(purchaseResult.message))
            }
        }
    }

    override fun onDestroyView() {
        // Both intents are sent before super.onDestroyView, so the view model is told while the
        // view still exists.
        viewModel.handleIntent(EnableAppOpenAdsIntent)
        super.onDestroyView()
    }

    /** The state on the plan cards (PremiumStateHandler's place). */
    private fun render(state: PremiumState) {
        binding.mtvPackageOnePricePremium.text = state.weeklyPrice.orEmpty()
        binding.mtvPackageTwoPricePremium.text = state.yearlyPrice.orEmpty()
        binding.clPackageOnePremium.isSelected = state.selection == PremiumPackageSelection.Weekly
        binding.clPackageTwoPremium.isSelected = state.selection == PremiumPackageSelection.Yearly
        binding.msFreeTrialTogglePremium.visibility = if (state.hasAnyOffer) View.VISIBLE else View.GONE
        binding.mbContinuePremium.isEnabled = !state.isLoading
        binding.progressPremium.visibility = if (state.isLoading) View.VISIBLE else View.GONE
    }

}

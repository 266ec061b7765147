/*
 * Serves as the base for the seasonal premium offer screens. Each subclass supplies the binding,
 * the event, the destination id and its entry flags. The base wires up screen logging, the
 * buttons, close navigation and purchase handling. Clicks and purchase outcomes go to the view
 * model as intents, and its state and effect flows come back through render and
 * PremiumEventEffectHandler while the view is started. Ad visibility is switched off during setup
 * and switched back on when the view is destroyed.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.events.ui

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.launch

import kotlin.Pair

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import androidx.viewbinding.ViewBinding

import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.InterAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.base.fragment.BaseFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.entity.billing.PremiumEvent
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.events.viewModel.PremiumEventViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.onBackPressed
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.navigate
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.popBackStack

import unnamed.DashboardNavAction
import unnamed.PremiumEventViews
import unnamed.PremiumIntent
import unnamed.PremiumLinks
import unnamed.PremiumViewState
import unnamed.PurchaseResult
import unnamed.logScreen
import unnamed.toPurchaseResult

abstract class BaseFragmentPremiumEvent<VB : ViewBinding>(bindingInitializer: (LayoutInflater) -> VB) :
    BaseFragment<VB>(bindingInitializer) {

    /**
     * Created lazily with premiumEvent as its parameter, so the subclass's premiumEvent must be
     * ready by the first access, in setupViews or initObservers.
     */
    val premiumViewModel: PremiumEventViewModel by viewModel { parametersOf(premiumEvent) }
    private var adShown = false
    open val layoutResId: Int get() = 0

    /** This screen's destination id. */
    abstract val destinationId: Int

    /** The ribbon text of the event. */
    abstract val ribbonTextRes: Int

    /**
     * Together with isFromOnboarding, this flag decides whether an interstitial is preloaded
     * during setup and whether closing goes on to the dashboard.
     */
    abstract val isFromSplash: Boolean

    abstract val isFromOnboarding: Boolean

    /**
     * Read only in the last close branch, where true sends the editor a fragment result before
     * popping back.
     */
    abstract val isFromEditor: Boolean

    /** Premium now held (bought or restored while the screen was open). */
    val isPremiumRestored: Boolean
        get() = !diComponent().prefs.isFreeUser()

    /** No reward path leads here; the close of a first-run offer goes on to the dashboard. */
    val isRewardEarned: Boolean
        get() = false

    /** Opened on the first-run path (splash or onboarding), which goes on behind an interstitial. */
    val shouldShowInterstitial: Boolean
        get() = isFromSplash || isFromOnboarding

    /**
     * Views shared by every event layout; tvRibbon is nullable, so a layout may leave out the
     * ribbon.
     */
    abstract val buttonsBinding: PremiumEventViews

    abstract val premiumEvent: PremiumEvent

    /**
     * Final, so every subclass runs the same setup in the base's initViews step.
     */
    final override fun initViews() {
        setupViews()
    }

    @Suppress("KotlinConstantConditions")
    fun setupViews() {
        // The when is an argument with no else, so adding a PremiumEvent value needs a screen name
        // here before this compiles.
        logScreen(
            when (premiumEvent) {
                PremiumEvent.THANKSGIVING -> "PREMIUM_THANKSGIVING_SCREEN"
                PremiumEvent.BLACK_FRIDAY -> "PREMIUM_BLACK_FRIDAY_SCREEN"
                PremiumEvent.CHRISTMAS -> "PREMIUM_CHRISTMAS_SCREEN"
                PremiumEvent.NEW_YEAR -> "PREMIUM_NEW_YEAR_SCREEN"
            }
        )
        // Paired with the AdVisibilityOn intent in onDestroyView, so ads stay hidden only while
        // this view exists.
        premiumViewModel.handleIntent(PremiumIntent.AdVisibilityOff)
        premiumViewModel.handleIntent(PremiumIntent.ShowCrossButton)
        onBackPressed {
            onCloseClick()
        }
        // Loads under the ON_BOARDING key only on first-run paths, so the interstitial can be
        // ready before the close that leads on to the dashboard.
        if (shouldShowInterstitial) diComponent().interstitialAdManager.loadInterstitial(InterAdKey.ON_BOARDING, null)

        buttonsBinding.apply {
            // ORs the strike-through flag into the existing flags, which keeps any other paint
            // flags on the old price.
            tvOldPrice.paintFlags = tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            btnClose.setOnClickListener {
                onCloseClick()
            }
            tvRibbon?.setText(ribbonTextRes)
            btnWeeklyPrice.setOnClickListener {
                premiumViewModel.handleIntent(PremiumIntent.BuyWeekly)
            }
            btnMonthlyPrice.setOnClickListener {
                premiumViewModel.handleIntent(PremiumIntent.BuyMonthly)
            }
            btnPolicy.setOnClickListener {
                PremiumLinks.openLink(context, getString(R.string.privacy_policy_link))
            }
        }
    }

    /**
     * Checks run in order, so held premium wins over every entry path. From splash with premium,
     * it goes to the dashboard with true. From splash without premium, it goes to the dashboard
     * with false. From the editor without premium, it sends the result and then pops.
     */
    fun onCloseClick() {
        when {
            isPremiumRestored -> {
                navigate(destinationId, DashboardNavAction(true))
            }

            shouldShowInterstitial -> {
                when {
                    isRewardEarned -> {
                        popBackStack(destinationId)
                    }

                    !isRewardEarned -> {
                        navigate(destinationId, DashboardNavAction(false))
                    }
                }
            }

            else -> {
                if (isFromEditor) {
                    // Sent before popBackStack, under the key isFromEditorScreen, with a single
                    // boolean entry for the editor to read.
                    setFragmentResult("isFromEditorScreen", bundleOf(Pair("isFromEditor", true)))
                }
                popBackStack(destinationId)
            }
        }
    }

    /**
     * The purchase suspends inside the fragment's lifecycleScope, and its result is mapped to a
     * PurchaseResult. Purchased and AlreadyOwned both count as success for productId. Cancelled
     * does nothing, and both error cases show a message.
     */
    fun onPurchaseClick(activity: FragmentActivity, productId: String, basePlanId: String?, offerToken: String?) {
        lifecycleScope.launch {
            val result = diComponent().billingManager.purchasesRepository.value.purchase(
                activity, productId, basePlanId, offerToken
            )
            when (val outcome = result.toPurchaseResult()) {
                PurchaseResult.Purchased, PurchaseResult.AlreadyOwned -> {
                    premiumViewModel.handleIntent(PremiumIntent.PurchaseSuccess(productId))
                }

                PurchaseResult.Cancelled -> { }

                PurchaseResult.GenericError -> {
                    premiumViewModel.handleIntent(
                        PremiumIntent.Show(getString(R.string.something_went_wrong_try_again_later))
                    )
                }

                is PurchaseResult.ErrorWithMessage -> {
                    premiumViewModel.handleIntent(PremiumIntent.Show(outcome.message))
                }
            }
        }
    }

    final override fun onDestroyView() {
        // Reverses the AdVisibilityOff intent sent in setupViews, before the base class tears the
        // view down.
        premiumViewModel.handleIntent(PremiumIntent.AdVisibilityOn)
        super.onDestroyView()
    }

    /**
     * Both collectors run only while the view is at least STARTED. They restart when the view is
     * started again and end with the view lifecycle.
     */
    override fun initObservers() {
        val state = premiumViewModel.state
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                state.collect { uiState ->
                    render(uiState)
                }
            }
        }

        val effect = premiumViewModel.effect
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The handler gets this fragment, so effects can reach its views and navigation.
                effect.collect(PremiumEventEffectHandler(this@BaseFragmentPremiumEvent))
            }
        }
    }

    /** The state on the event views (PremiumEventCollector's place). */
    private fun render(state: PremiumViewState) {
        buttonsBinding.apply {
            // While loading, the shimmer shows and both buy buttons are disabled, so no purchase
            // can start from them.
            shimmer.visibility = if (state.isLoading) View.VISIBLE else View.GONE
            // INVISIBLE rather than GONE keeps the close button's space in the layout when it is
            // hidden.
            btnClose.visibility = if (state.showCross) View.VISIBLE else View.INVISIBLE
            btnWeeklyPrice.isEnabled = !state.isLoading
            btnMonthlyPrice.isEnabled = !state.isLoading
            // An unavailable price replaces state.price with the fixed unavailable text.
            tvNewPrice.text = if (state.isPriceUnavailable) getString(R.string.premium_price_unavailable) else state.price
            tvOldPrice.text = state.oldPrice.orEmpty()
            // With zero or negative trial days, the text is left unchanged, keeping whatever the
            // layout or an earlier state set.
            if (state.freeTrialDays > 0) {
                tvNoPaymentNow.text = getString(R.string.premium_event_free_trial_days, state.freeTrialDays)
            }
        }
    }

}

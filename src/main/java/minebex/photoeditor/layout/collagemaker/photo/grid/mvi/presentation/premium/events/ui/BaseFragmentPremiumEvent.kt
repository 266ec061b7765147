package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.events.ui

import android.graphics.Paint

import androidx.core.os.bundleOf
import androidx.fragment.app.m
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.launch

import kotlin.Pair

import org.koin.androidx.viewmodel.ext.android.viewModel

import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.InterAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.base.fragment.BaseFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.entity.billing.PremiumEvent
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.events.viewModel.PremiumEventViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.ViewUtils

import unnamed.AlreadyOwned
import unnamed.Analytics
import unnamed.BindingHolder
import unnamed.Cancelled
import unnamed.ClickAction
import unnamed.DashboardNavAction
import unnamed.ErrorOutcome
import unnamed.Failed
import unnamed.PremiumEventViews
import unnamed.ProductPurchased
import unnamed.Purchased
import unnamed.ReturnNavAction
import unnamed.ShowError
import unnamed.UserClicked
import unnamed.ValueTransformer
import unnamed.ViewCreated
import unnamed.ProductsRequested
import unnamed.ViewDestroyed
import unnamed.ScreenClosed
import unnamed.toPurchaseOutcome

abstract class BaseFragmentPremiumEvent<VB : BindingHolder>(bindingInitializer: ValueTransformer<VB>) :
    BaseFragment<VB>(bindingInitializer) {

    val premiumViewModel: PremiumEventViewModel by viewModel()
    private var adShown = false
    open val layoutResId: Int get() = 0

    abstract val requestCode: Int

    abstract val isFromEditor: Boolean

    abstract val isPremiumRestored: Boolean

    abstract val isRewardEarned: Boolean

    abstract val shouldShowInterstitial: Boolean

    abstract val buttonsBinding: PremiumEventViews

    abstract val premiumEvent: PremiumEvent

    @Suppress("KotlinConstantConditions")
    final override fun setupViews() {
        // As an expression, this when must cover every PremiumEvent, so a new event fails to
        // compile until it gets an analytics name.
        Analytics.logEvent(
            when (premiumEvent) {
                PremiumEvent.THANKSGIVING -> "PREMIUM_THANKSGIVING_SCREEN"
                PremiumEvent.BLACK_FRIDAY -> "PREMIUM_BLACK_FRIDAY_SCREEN"
                PremiumEvent.CHRISTMAS -> "PREMIUM_CHRISTMAS_SCREEN"
                PremiumEvent.NEW_YEAR -> "PREMIUM_NEW_YEAR_SCREEN"
            }
        )
        premiumViewModel.handleIntent(ViewCreated)
        premiumViewModel.handleIntent(ProductsRequested)
        // Back press runs the same routing as the close button.
        ViewUtils.onBackPressed(this) {
            onCloseClick()
        }
        if (shouldShowInterstitial) diComponent.interAdsManager.loadInterAd(InterAdKey.ON_BOARDING, null)

        buttonsBinding.apply {
            // OR keeps the existing paint flags and only adds the strike-through.
            tvOldPrice.paintFlags = tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            btnClose.setOnClickListener {
                onCloseClick()
            }
            btnWeeklyPrice.setOnClickListener {
                premiumViewModel.handleIntent(UserClicked(ClickAction.WEEKLY_PLAN))
            }
            btnMonthlyPrice.setOnClickListener {
                premiumViewModel.handleIntent(UserClicked(ClickAction.FREE_TRIAL))
            }
            btnOfferPrice.setOnClickListener {
                premiumViewModel.handleIntent(UserClicked(ClickAction.LIFE_TIME))
            }
        }
    }

    fun onCloseClick() {
        // Branch order matters. Restored premium wins over the interstitial path, and the editor
        // result is sent only when neither applies.
        when {
            isPremiumRestored -> {
                ViewUtils.navigate(this, requestCode, DashboardNavAction(true))
            }

            shouldShowInterstitial -> {
                when {
                    isRewardEarned -> {
                        ViewUtils.navigate(this, requestCode, ReturnNavAction())
                    }

                    !isRewardEarned -> {
                        ViewUtils.navigate(this, requestCode, DashboardNavAction(false))
                    }
                }
            }

            else -> {
                if (isFromEditor) {
                    // Sent before popping so the editor screen receives the flag when it resumes.
                    setFragmentResult("isFromEditorScreen", bundleOf(Pair("isFromEditor", true)))
                }
                ViewUtils.popBackStack(this, requestCode)
            }
        }
    }

    /**
     * Launched in the fragment's own lifecycleScope, not the view's, so a purchase result still
     * arrives while the view is recreated. It is cancelled only when the fragment is destroyed.
     */
    fun onPurchaseClick(activity: m, productId: String, offerId: String, basePlanId: String) {
        lifecycleScope.launch {
            val result = diComponent.billingManager.h.value.e(
                activity, productId, offerId, basePlanId
            )
            when (val outcome = result.toPurchaseOutcome()) {
                // Owning the product already is handled like a fresh purchase, so the user is
                // unlocked either way.
                Purchased, AlreadyOwned -> {
                    premiumViewModel.handleIntent(ProductPurchased(productId))
                }

                // A user cancel is not an error, so no message is shown.
                Cancelled -> { }

                // This outcome carries no text of its own, so the generic string resource is shown
                // instead.
                Failed -> {
                    premiumViewModel.handleIntent(
                        ShowError(getString(R.string.something_went_wrong_try_again_later))
                    )
                }

                is ErrorOutcome -> {
                    premiumViewModel.handleIntent(ShowError(outcome.message))
                }
            }
        }
    }

    final override fun onDestroyView() {
        // Both intents are sent before super, while the view is still in place.
        premiumViewModel.handleIntent(ViewDestroyed)
        premiumViewModel.handleIntent(ScreenClosed)
        super.onDestroyView()
    }

    final override fun initObservers() {
        val state = premiumViewModel.state
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. It restarts on each start
            // and ends with the view's lifecycle.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                state.collect { uiState ->
                    uiState.go(this@BaseFragmentPremiumEvent)
                }
            }
        }

        val effect = premiumViewModel.effect
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                effect.collect { uiEffect ->
                    uiEffect.go(this@BaseFragmentPremiumEvent)
                }
            }
        }
    }

}

/*
 * Runs the weekly premium paywall screen. Clicks, back presses and view teardown go to
 * WeeklyPremiumViewModel as WeeklyPremiumIntent values. The view model's state flow is drawn into
 * button text, button enablement and a progress indicator, and its effect flow goes to
 * WeeklyPremiumFragmentEffectHandler. Both flows are collected only while the view is at least
 * STARTED. The handler is given this fragment, so it can reach the public navigateToNextScreen and
 * onPurchaseClick. onPurchaseClick runs the billing purchase and reports the outcome back to the
 * view model as intents.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.premiumWeekly.ui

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
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentPremiumWeeklyBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.base.fragment.BaseFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.premiumWeekly.viewModel.WeeklyPremiumViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.navigate
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.onBackPressed
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.popBackStack

import unnamed.PurchaseResult
import unnamed.WeeklyPremiumFragmentArgs
import unnamed.WeeklyPremiumFragmentDirections
import unnamed.WeeklyPremiumIntent
import unnamed.logScreen
import unnamed.toPurchaseResult

class WeeklyPremiumFragment : BaseFragment<FragmentPremiumWeeklyBinding>(FragmentPremiumWeeklyBinding::inflate) {

    /**
     * The fromSplash, fromOnboarding, fromEditor and isFirstTimeUser flags choose the exit route
     * in navigateToNextScreen; fromOnboarding also decides whether an onboarding interstitial is
     * requested early.
     */
    val args: WeeklyPremiumFragmentArgs by navArgs()
    val viewModel: WeeklyPremiumViewModel by viewModel()

    override fun initViews() {
        setupViews()
    }

    override fun initObservers() {
        val stateFlow = viewModel.state
        // The collector is bound to viewLifecycleOwner, so it is cancelled when the view is
        // destroyed and binding is only touched while the view exists; repeatOnLifecycle restarts
        // it each time the view returns to STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateFlow.collect { state ->
                    state.price.let { price ->
                        if (price != null && state.hasFreeTrial) {
                            // Set only when a price exists and the plan has a free trial;
                            // otherwise the button keeps whatever text it already had. The format
                            // arguments are trialDays first, then price.
                            binding.mbContinuePremiumWeekly.text =
                                getString(R.string.start_your_free_7_day_trial_then_1_39_week, state.trialDays, price)
                        }
                    }

                    // The same flag drives both purchase buttons: they wait while the plan loads.
                    state.isLoading.let { isLoading ->
                        binding.mbContinuePremiumWeekly.isEnabled = !isLoading
                    }

                    state.price.let { price ->
                        if (price != null) {
                            // A null price leaves the button's existing text in place.
                            binding.mbContinueMonthlyPremiumWeekly.text = getString(R.string.continue_1_39_week, price)
                        }
                    }

                    state.isLoading.let { isLoading ->
                        binding.mbContinueMonthlyPremiumWeekly.isEnabled = !isLoading
                    }

                    // Visibility follows isLoading on every emission; runCatching swallows a
                    // failure while showing the indicator, so collection carries on.
                    if (state.isLoading) {
                        runCatching { showProgressDialog() }
                    } else {
                        dismissProgressDialog()
                    }
                }
            }
        }

        val effectFlow = viewModel.effect
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A new handler is built each time collection restarts, always bound to this
                // fragment.
                effectFlow.collect(WeeklyPremiumFragmentEffectHandler(this@WeeklyPremiumFragment))
            }
        }
    }

    private fun setupViews() {
        logScreen("PREMIUM_WEEKLY_SCREEN")

        // Paired with EnableAds in onDestroyView, so ads stay off for as long as this view exists.
        viewModel.handleIntent(WeeklyPremiumIntent.DisableAds)

        viewModel.handleIntent(WeeklyPremiumIntent.ShowCrossButton)

        // System back sends the same CloseClicked intent as the cross button, so both exits take
        // one path through the view model.
        onBackPressed {
            viewModel.handleIntent(WeeklyPremiumIntent.CloseClicked)
        }
        // The ON_BOARDING interstitial is requested early only when the screen was opened from
        // onboarding.
        if (args.fromOnboarding) {
            // pre-request preloadAd
            diComponent().interstitialAdManager.loadInterstitial(InterAdKey.ON_BOARDING, null)
        }
        binding.apply {
            mbCrossPremiumWeekly.setOnClickListener {
                viewModel.handleIntent(WeeklyPremiumIntent.CloseClicked)
            }
            mbContinuePremiumWeekly.setOnClickListener {
                viewModel.handleIntent(WeeklyPremiumIntent.PurchaseWeeklyClicked)
            }
            mbContinueMonthlyPremiumWeekly.setOnClickListener {
                viewModel.handleIntent(WeeklyPremiumIntent.PurchaseMonthlyClicked)

            }
            mbPolicyPremiumWeekly.setOnClickListener {
                viewModel.handleIntent(WeeklyPremiumIntent.PrivacyClicked)
            }
        }
    }
    
    fun navigateToNextScreen() {
        // Flags are tested in the order fromSplash, fromOnboarding, fromEditor, and the first true
        // one wins; for example, fromSplash and fromEditor both true goes to the dashboard with
        // showOnboarding = true and sets no editor result.
        when {
            args.fromSplash ->
                navigate(
                    R.id.weeklyPremiumFragment,
                    WeeklyPremiumFragmentDirections.actionWeeklyPremiumFragmentToDashboardFragment(
                        showOnboarding = true
                    )
                )

            // First-time users go to the main screen; returning users go to the dashboard with
            // showOnboarding = false.
            args.fromOnboarding -> {
                if (args.isFirstTimeUser) {
                    navigate(
                        R.id.weeklyPremiumFragment,
                        WeeklyPremiumFragmentDirections.actionWeeklyPremiumFragmentToMainFragment()
                    )
                } else if (!args.isFirstTimeUser) {
                    navigate(
                        R.id.weeklyPremiumFragment,
                        WeeklyPremiumFragmentDirections.actionWeeklyPremiumFragmentToDashboardFragment(
                            showOnboarding = false
                        )
                    )
                }
            }

            args.fromEditor -> {
                // The result is set before popping, so the previous screen can read isFromEditor =
                // true under the key isFromEditorScreen when it resumes.
                setFragmentResult("isFromEditorScreen", bundleOf("isFromEditor" to true))
                popBackStack(R.id.weeklyPremiumFragment)
            }

            else -> popBackStack(R.id.weeklyPremiumFragment)
        }
    }

    fun onPurchaseClick(
        activity: FragmentActivity,
        productId: String,
        basePlanId: String?,
        offerId: String?
    ) {
        // This uses the fragment's lifecycleScope, not the view's. The purchase outlives view
        // recreation but is cancelled if the fragment is destroyed.
        lifecycleScope.launch {
            val purchaseResult = diComponent().billingManager
                .purchasesRepository.value
                .purchase(activity, productId, basePlanId, offerId)

            // Purchased and AlreadyOwned both count as success for productId. Cancelled does
            // nothing. Both error cases become a toast request through the view model instead of
            // being shown here.
            when (val result = purchaseResult.toPurchaseResult()) {

                PurchaseResult.Purchased -> {
                    viewModel.handleIntent(WeeklyPremiumIntent.PurchaseSuccess(productId))
                }

                PurchaseResult.AlreadyOwned -> {
                    viewModel.handleIntent(WeeklyPremiumIntent.PurchaseSuccess(productId))
                }

                PurchaseResult.Cancelled -> {
                    // user action -> ignore
                }

                PurchaseResult.GenericError -> {
                    viewModel.handleIntent(
                        WeeklyPremiumIntent.ToastRequested(
                            getString(R.string.something_went_wrong_try_again_later)
                        )
                    )
                }

                is PurchaseResult.ErrorWithMessage -> {
                    viewModel.handleIntent(
                        WeeklyPremiumIntent.ToastRequested(result.message)
                    )
                }
            }
        }
    }

    private fun showProgressDialog() {
        binding.progressPremiumWeekly.visibility = android.view.View.VISIBLE
    }

    private fun dismissProgressDialog() {
        // GONE also gives up the indicator's layout space.
        binding?.progressPremiumWeekly?.visibility = android.view.View.GONE
    }

    override fun onDestroyView() {
        // Ads are re-enabled before the superclass tears down the view, undoing the DisableAds
        // sent in setupViews.
        viewModel.handleIntent(WeeklyPremiumIntent.EnableAds)

        super.onDestroyView()
    }
}

/*
 * Shows the monthly premium offer screen and turns its lifecycle events and button taps into
 * intents for the view model. initViews reports that the screen opened and is ready, then wires
 * the back press and three buttons. initObservers collects the view model's state and effect flows
 * while the view is started. A NavigateTo effect or a back press leaves through
 * navigateToDestination. onDestroyView reports that the screen closed before the view is torn
 * down.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.premiumMonthly.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.base.fragment.BaseFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.premiumMonthly.viewModel.MonthlyPremiumViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentPremiumMonthlyBinding

import unnamed.Analytics
import unnamed.MonthlyPremiumDirections
import unnamed.MonthlyPremiumFragmentArgs
import unnamed.ScreenClosed
import unnamed.ScreenDisposed
import unnamed.ScreenOpened
import unnamed.ScreenReady

class MonthlyPremiumFragment :
    BaseFragment<FragmentPremiumMonthlyBinding>(
        FragmentPremiumMonthlyBinding::inflate,
    ) {
    /**
     * Read lazily from the fragment's arguments, so it is first accessed when navigation happens.
     */
    private val navArgs: MonthlyPremiumFragmentArgs by navArgs()
    val viewModel: MonthlyPremiumViewModel by viewModel()

    override fun initViews() {
        Analytics.logScreen("PREMIUM_MONTHLY_SCREEN")
        // ScreenOpened is sent before ScreenReady so the view model sees them in that order.
        viewModel.handleIntent(ScreenOpened)
        viewModel.handleIntent(ScreenReady)
        // Back press navigates directly, without going through the view model, unless the shared
        // click block for this screen is active.
        FragmentUtils.addBackPressCallback(lifecycleOwner = this) {
            if (!App.isClickBlocked(HandleClickConstants.monthlyPremiumFragment)) {
                navigateToDestination()
            }
        }
        // Close only sends an intent; leaving the screen depends on the view model emitting a
        // NavigateTo effect.
        binding.mbCloseMonthlyPremium.setOnClickListener {
            if (App.isClickBlocked(HandleClickConstants.monthlyPremiumFragment)) {
                return@setOnClickListener
            }

            viewModel.handleIntent(
                MonthlyPremiumFragmentIntent.CloseClicked,
            )
        }
        // Each tap sends ContinueClicked; no click-block check is made here.
        binding.mbContinueMonthlyPremium.setOnClickListener {
            viewModel.handleIntent(
                MonthlyPremiumFragmentIntent.ContinueClicked,
            )
        }

        binding.mbFooterMonthlyPremium.setOnClickListener {
            if (App.isClickBlocked(HandleClickConstants.monthlyPremiumFragment)) {
                return@setOnClickListener
            }
            // The safe call skips blocking when dailyCheckNetManager is null.
            App.dailyCheckNetManager?.blockClick()

            // Swaps offers: when the current name is monthly it asks for the lifetime offer, and
            // when it is lifetime it asks for the monthly one; any other value does nothing.
            when (Constant.mCurrentName) {
                Constant.NAME_MONTHLY -> {
                    viewModel.handleIntent(
                        MonthlyPremiumFragmentIntent.LifetimeOfferClicked,
                    )
                }

                Constant.NAME_LIFETIME -> {
                    viewModel.handleIntent(
                        MonthlyPremiumFragmentIntent.MonthlyOfferClicked,
                    )
                }
            }
        }
    }

    private fun observeState() {
        val state = viewModel.state
        val effect = viewModel.effect

        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle stops collecting when the view drops below STARTED and resumes on
            // the next start, so nothing is handled while stopped.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                state.collect {
                    // UI Handling states
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                effect.collect { effect ->

                    // Sharing UI Effect to handle UI modification according to user interaction
                    when (effect) {
                        is MonthlyPremiumFragmentEffect.NavigateTo -> {
                            navigateToDestination()
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    override fun initObservers() {
        observeState()
    }

    override fun onDestroyView() {
        // Both intents are sent before super.onDestroyView, while the view still exists.
        viewModel.handleIntent(ScreenClosed)
        viewModel.handleIntent(ScreenDisposed)
        super.onDestroyView()
    }

    fun navigateToDestination() {
        // The onboarding flag from the arguments is forwarded to the next destination's
        // directions.
        val isFromOnboarding = navArgs.isFromOnboarding
        FragmentUtils.navigateTo(
            this,
            R.id.monthlyPremiumFragment,
            MonthlyPremiumDirections(isFromOnboarding),
        )
    }
}

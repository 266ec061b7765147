/*
 * Runs the premium subscription screen as an MVI view model: each intent passed to handleIntent
 * starts a coroutine that updates a single state flow or emits a one-shot effect for the screen.
 * On creation it loads weekly and yearly pricing in parallel, then stores trial days, prices,
 * product ids and the yearly saving percent. The plan selection and the free-trial switch both
 * keep hasSelectedOffer in line with the per-plan trial flags that the fetch stored. Purchasing
 * reads the current selection to build a launch request, and a reported success passes the
 * selected product id back to the repository before a toast and a pop.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.premiumHome.viewModel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.billing.repository.BillingRepositoryImpl
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.entity.billing.PremiumPlan
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.premiumHome.state.PremiumPackageSelection
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.repository.BillingRepository
import unnamed.AppOpenAdManager
import unnamed.PremiumHomeEffect as PremiumEffect
import unnamed.PremiumState
import unnamed.PremiumPrice as PricingPhase
import unnamed.CloseEffect
import unnamed.CloseIntent
import unnamed.DisableAppOpenAdsIntent
import unnamed.DismissIntent
import unnamed.EnableAppOpenAdsIntent
import unnamed.FetchIntent
import unnamed.FreeTrialToggleIntent
import unnamed.OpenTermsEffect
import unnamed.OpenTermsIntent
import unnamed.PopBackEffect
import unnamed.PremiumHomeIntent as PremiumIntent
import unnamed.PurchaseIntent
import unnamed.PurchaseLaunchEffect
import unnamed.PurchaseSuccessIntent
import unnamed.RestoreEffect
import unnamed.RestoreIntent
import unnamed.SelectWeeklyIntent
import unnamed.SelectYearlyIntent
import unnamed.ShowCrossButtonIntent
import unnamed.ShowMessageEffect
import unnamed.ShowMessageIntent
import unnamed.ShowToastEffect

/**
 * The repository must be a BillingRepositoryImpl, because the pricing, purchase-request and
 * purchase-success calls all cast it to that class.
 */
class PremiumViewModel(
    private val repository: BillingRepository,
    private val appOpenAdManager: AppOpenAdManager
) : ViewModel() {

    /**
     * Yearly is the starting selection, and fetchData reads it to work out hasSelectedOffer.
     */
    private val _state = MutableStateFlow(
        PremiumState(
            false, false, false, false, PremiumPackageSelection.Yearly, "", false, 0, null, "",
            false, 0, null, 0
        )
    )
    val state: StateFlow<PremiumState> = _state.asStateFlow()

    /**
     * With no replay and no extra buffer, an effect emitted while nobody collects is dropped, and
     * emit suspends until every current collector has taken it.
     */
    private val _effect = MutableSharedFlow<PremiumEffect>()
    val effect: SharedFlow<PremiumEffect> = _effect.asSharedFlow()

    /**
     * Passed to every launch in handleIntent, so a failure in any intent's coroutine goes to this
     * handler.
     */
    private val exceptionHandler = PremiumHomeExceptionHandler(this)


    init {
        // The fetch starts before any screen can collect effects, which is why the fetch failure
        // path waits for a subscriber.
        handleIntent(FetchIntent)
    }

    // ----------------- MVI INTENT HANDLERS -----------------

    /**
     * Central intent dispatcher (MVI)
     */
    fun handleIntent(intent: PremiumIntent): Job = viewModelScope.launch(exceptionHandler) {
        // Each intent gets its own coroutine, so intents can run at once; for example, the
        // five-second wait for the cross button does not hold up a purchase. The returned Job lets
        // the caller join or cancel it.
        when (intent) {
            is CloseIntent -> _effect.emit(CloseEffect)

            is FetchIntent -> {
                fetchData()
            }

            is FreeTrialToggleIntent -> onFreeTrialToggleChange(intent.isFreeTrialEnabled)
            is DisableAppOpenAdsIntent -> appOpenAdManager.isAdSuppressed = true
            is EnableAppOpenAdsIntent -> appOpenAdManager.isAdSuppressed = false
            is RestoreIntent -> _effect.emit(RestoreEffect)

            is DismissIntent -> _effect.emit(PopBackEffect)

            is OpenTermsIntent -> _effect.emit(OpenTermsEffect)

            is SelectYearlyIntent -> updateSelection(PremiumPackageSelection.Yearly)

            is SelectWeeklyIntent -> updateSelection(PremiumPackageSelection.Weekly)

            is PurchaseIntent -> onPurchaseClicked()

            is PurchaseSuccessIntent -> onPurchaseSuccessResult()

            is ShowCrossButtonIntent -> showCrossButtonWithDelay()

            is ShowMessageIntent -> _effect.emit(ShowMessageEffect(intent.message))

        }
    }


    /**
     * Returns 0 when either price is missing or the yearly plan costs no less. Example: weekly
     * 2,990,000 micros gives 155,480,000 a year; yearly 29,990,000 saves 125,490,000, and
     * 12,549,000,000 / 155,480,000 ≈ 80.7 is truncated to 80.
     */
    private fun calculateYearlySavingPercent(weeklyMicros: Long, yearlyMicros: Long): Int {
        if (weeklyMicros <= 0L || yearlyMicros <= 0L) return 0
        val weeklyYearEquivalentMicros = weeklyMicros * 52L
        val savingsMicros = weeklyYearEquivalentMicros - yearlyMicros
        if (savingsMicros <= 0L) return 0
        return (savingsMicros * 100f / weeklyYearEquivalentMicros).toInt()
    }

    /**
     * The toast is emitted before the pop so the screen gets the message before it leaves.
     */
    private suspend fun emitMessageAndPop(messageRes: Int) {
        _effect.emit(ShowToastEffect(messageRes))
        _effect.emit(PopBackEffect)
    }


    private suspend fun fetchData() {
        _state.update { s -> s.copy(isLoading = true) }
        try {


            // If one fetch fails, its await rethrows, the block exits, the other child is
            // cancelled, and the catch below handles the error.
            supervisorScope {
                // Launch both in parallel
                val weeklyDeferred = async { fetchWeeklySuspend() }
                val yearlyDeferred = async { fetchYearlySuspend() }

                // Wait for results
                val weeklyPhases = weeklyDeferred.await()
                val yearlyPhases = yearlyDeferred.await()
                // In each pair, the first phase supplies the free-trial days and the second
                // supplies the price, micros and product id; either may be null.
                val weeklyOffer = weeklyPhases.first
                val weeklyBase = weeklyPhases.second
                val yearlyOffer = yearlyPhases.first
                val yearlyBase = yearlyPhases.second

                val weeklyTrialDays = weeklyOffer?.freeTrialDays ?: 0
                val yearlyTrialDays = yearlyOffer?.freeTrialDays ?: 0

                val weeklyMicros = weeklyBase?.priceMicros ?: 0L
                val yearlyMicros = yearlyBase?.priceMicros ?: 0L
                val savingPercent =
                    calculateYearlySavingPercent(weeklyMicros = weeklyMicros, yearlyMicros = yearlyMicros)

                // hasSelectedOffer is based on whatever selection is current when the results
                // arrive, which is Yearly unless the user has already switched.
                val hasAnyOffer = (weeklyTrialDays > 0 || yearlyTrialDays > 0)
                val hasSelectedOffer =
                    when (state.value.selection) {
                        PremiumPackageSelection.Weekly -> weeklyTrialDays > 0
                        PremiumPackageSelection.Yearly -> yearlyTrialDays > 0
                    }

                // A missing base phase leaves an empty product id, which onPurchaseSuccessResult
                // would later pass on as is.
                val weeklyProductId = weeklyBase?.productId ?: ""
                val yearlyProductId = yearlyBase?.productId ?: ""

                _state.update { s ->
                    s.copy(
                        isLoading = false,
                        hasAnyOffer = hasAnyOffer,
                        hasSelectedOffer = hasSelectedOffer,
                        weeklyProductId = weeklyProductId,
                        weeklyTrialAvailable = weeklyTrialDays > 0,
                        weeklyDays = weeklyTrialDays,
                        weeklyPrice = weeklyBase?.price,
                        yearlyProductId = yearlyProductId,
                        yearlyTrialAvailable = yearlyTrialDays > 0,
                        yearlyDays = yearlyTrialDays,
                        yearlyPrice = yearlyBase?.price,
                        savingPercent = savingPercent,
                    )
                }
            }
        } catch (e: Exception) {
            _state.update { s -> s.copy(isLoading = false) }
            // A failure known at once comes back while the view model is created, before the
            // screen collects its effects; with no replay they would be dropped.
            _effect.subscriptionCount.first { it > 0 }
            _effect.emit(ShowToastEffect(R.string.something_went_wrong_try_again_later))
            _effect.emit(PopBackEffect)
        }
    }

    /**
     * Turns the callback API into a return value. The result is read right after getPricingPhase
     * returns, so only a callback that runs before then is seen; otherwise the call fails with "No
     * result returned".
     */
    private suspend fun fetchWeeklySuspend(): Pair<PricingPhase?, PricingPhase?> = supervisorScope {
        var result: Pair<PricingPhase?, PricingPhase?>? = null
        var failure: Throwable? = null
        (repository as BillingRepositoryImpl).getPricingPhase(PremiumPlan.WEEKLY,
            onSuccess = { weekly -> result = weekly },
            onFailure = { error -> failure = error }
        )
        // A reported failure takes precedence over any result that was also set.
        failure?.let { throw it }
        result ?: error("No result returned")
    }

    /**
     * Does the same for the yearly plan as fetchWeeklySuspend does for the weekly one.
     */
    private suspend fun fetchYearlySuspend(): Pair<PricingPhase?, PricingPhase?> = supervisorScope {
        var result: Pair<PricingPhase?, PricingPhase?>? = null
        var failure: Throwable? = null
        (repository as BillingRepositoryImpl).getPricingPhase(PremiumPlan.YEARLY,
            onSuccess = { yearly -> result = yearly },
            onFailure = { error -> failure = error }
        )
        failure?.let { throw it }
        result ?: error("No result returned")
    }


    /**
     * This is public and suspending, so it can be called from outside the class. It clears loading
     * so no spinner stays up, then shows the generic error toast and pops.
     */
    suspend fun handleError(e: Throwable) {
        Log.e("TAG_MyTag", "PremiumViewModel: handleError: ", e)
        _state.update { s -> s.copy(isLoading = false) }
        emitMessageAndPop(R.string.something_went_wrong_try_again_later)
    }


    // ----------------- Free trial toggle handling -----------------

    private fun onFreeTrialToggleChange(isFreeTrialEnabled: Boolean) {
        // These flags are only true after a successful fetch, so before then the first branch
        // below applies.
        val weeklyHasTrial = _state.value.weeklyTrialAvailable
        val yearlyHasTrial = _state.value.yearlyTrialAvailable

        when {
            // Neither plan has a trial
            !weeklyHasTrial && !yearlyHasTrial -> {
                _state.update { s -> s.copy(hasAnyOffer = false, hasSelectedOffer = false) }
            }

            // Both plans have a trial -> trial stays enabled
            weeklyHasTrial && yearlyHasTrial -> {
                _state.update { s ->
                    s.copy(hasAnyOffer = true, hasSelectedOffer = true)
                }
            }

            // Exactly one plan has a trial -> follow switch state
            else -> {
                // Example: weekly has a trial and yearly does not. Turning the switch off selects
                // Yearly, and updateSelection then sets hasSelectedOffer from
                // yearlyTrialAvailable, which is false and matches the switch.
                _state.update { s -> s.copy(hasAnyOffer = true, hasSelectedOffer = isFreeTrialEnabled) }

                if (!isFreeTrialEnabled) {
                    // When trial OFF -> auto-select plan WITHOUT trial (if any)
                    when {
                        weeklyHasTrial && !yearlyHasTrial -> updateSelection(PremiumPackageSelection.Yearly)
                        yearlyHasTrial && !weeklyHasTrial -> updateSelection(PremiumPackageSelection.Weekly)
                        else -> {} // fallback: keep whatever selected
                    }
                } else {
                    // When trial ON -> auto-select the plan that HAS trial
                    when {
                        // Weekly is checked first, but in this branch only one plan has a trial,
                        // so the order never matters.
                        weeklyHasTrial -> updateSelection(PremiumPackageSelection.Weekly)
                        yearlyHasTrial -> updateSelection(PremiumPackageSelection.Yearly)
                    }
                }
            }
        }
    }


    // ----------------- PURCHASE HANDLING -----------------

    private suspend fun onPurchaseClicked() {
        // The plan is picked from the current selection; the product, base plan and offer token
        // all come from the repository's request.
        val request = when (_state.value.selection) {
            PremiumPackageSelection.Weekly -> (repository as BillingRepositoryImpl).purchaseRequestFor(PremiumPlan.WEEKLY)
            PremiumPackageSelection.Yearly -> (repository as BillingRepositoryImpl).purchaseRequestFor(PremiumPlan.YEARLY)
        }
        _effect.emit(
            PurchaseLaunchEffect(
                request.productId, request.basePlanId, request.offerToken
            )
        )
    }

    private suspend fun onPurchaseSuccessResult() {
        // The id is read from state, so it is empty if the fetch never supplied one for the
        // selected plan.
        val productId = when (_state.value.selection) {
            PremiumPackageSelection.Weekly -> _state.value.weeklyProductId
            PremiumPackageSelection.Yearly -> _state.value.yearlyProductId
        }
        (repository as BillingRepositoryImpl).purchaseSuccessResult(productId)
        emitMessageAndPop(R.string.purchased_successfully)
    }


    // ----------------- MODEL HELPERS -----------------
    private suspend fun showCrossButtonWithDelay() {
        // The delay is counted in milliseconds; if viewModelScope is cancelled first, the cross
        // button is never shown.
        delay(5000)
        _state.update { s -> s.copy(isCrossButtonHidden = false) }
    }

    /**
     * hasSelectedOffer is recomputed inside the same update as the selection, so both come from
     * one snapshot; hasAnyOffer is left unchanged.
     */
    private fun updateSelection(selection: PremiumPackageSelection) {
        _state.update { s ->
            val hasSelectedOffer = when (selection) {
                PremiumPackageSelection.Weekly -> s.weeklyTrialAvailable
                PremiumPackageSelection.Yearly -> s.yearlyTrialAvailable
            }
            s.copy(
                selection = selection,
                hasSelectedOffer = hasSelectedOffer
            )
        }
    }

}

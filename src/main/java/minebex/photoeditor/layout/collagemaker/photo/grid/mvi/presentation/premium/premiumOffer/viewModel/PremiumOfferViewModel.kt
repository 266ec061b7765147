/*
 * Drives a premium-subscription offer screen. UI intents enter through handleIntent, which
 * launches one coroutine per intent and sends it to a handler. Plan data from the billing
 * repository goes into a single state flow. One-shot actions, such as messages, navigation and
 * purchase results, go out through a separate effect flow. An exception in any handler reaches one
 * shared handler, which stops loading, shows a generic error and closes the screen. Creating the
 * view model starts loading the monthly offer at once.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.premiumOffer.viewModel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.text.NumberFormat
import java.util.Currency
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.entity.billing.OfferDetails
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.entity.billing.PremiumPlan
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.repository.BillingRepository
import unnamed.AppOpenAdManager

class PremiumOfferViewModel(
    private val repository: BillingRepository,
    private val appOpenAdManager: AppOpenAdManager
) : ViewModel() {

    /**
     * Starts with the close button shown, no plan id, no trial and a null price until fetchData
     * fills them in.
     */
    private val _state = MutableStateFlow(
        PremiumOfferState(
            isCrossButtonHidden = false,
            isLoading = false,
            planId = "",
            hasFreeTrial = false,
            freeTrialDays = 0,
            price = null,
        )
    )
    val state: StateFlow<PremiumOfferState> = _state.asStateFlow()

    /**
     * Has no replay and no buffer, so emit waits for current collectors, and an effect emitted
     * while nothing collects is dropped rather than stored.
     */
    private val _effect = MutableSharedFlow<PremiumEffect>()
    val effect: SharedFlow<PremiumEffect> = _effect.asSharedFlow()

    /**
     * Launches a new coroutine because handleError suspends, and this callback is not a suspend
     * context.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        viewModelScope.launch {
            handleError(throwable)
        }
    }

    init {
        // Loading starts in the constructor, so the first state a collector sees may already have
        // isLoading set.
        handleIntent(FetchData)
    }

    /**
     * The message goes out before CloseScreen so the screen can show it before it is dismissed.
     */
    private suspend fun emitMessageAndPop(messageRes: Int) {
        _effect.emit(ShowMessageEffect(messageRes))
        _effect.emit(CloseScreen)
    }

    // **************************************** Main Intent Handler

    fun handleIntent(intent: PremiumIntent) = viewModelScope.launch(exceptionHandler) {
        // Each intent runs in its own coroutine, so intents can overlap; the three-second
        // ShowCrossButton wait does not hold up a purchase click.
        when (intent) {
            // Data
            is FetchData -> fetchData()

            // Events
            is ShowCrossButton -> showCrossButtonWithDelay()
            is PurchaseClicked -> onPurchaseClicked()
            is PurchaseSuccess -> onPurchaseSuccessResult()
            is ShowErrorMessage -> _effect.emit(ShowToastEffect(intent.message))

            // Navigation
            is CloseClicked -> _effect.emit(CloseScreen)
            is PrivacyClicked -> _effect.emit(OpenPrivacyPolicy)
            is SubscriptionInfoClicked -> _effect.emit(OpenSubscriptionInfo)
            is TermsClicked -> _effect.emit(OpenTermsOfService)
            is PauseAppOpenAds -> appOpenAdManager.isAdSuppressed = true
            is ResumeAppOpenAds -> appOpenAdManager.isAdSuppressed = false
        }
    }

    // **************************************** Intent Handlers

    private suspend fun fetchData() {
        _state.update { it.copy(isLoading = true) }
        // Results arrive through callbacks, not a return value. On failure the callback clears
        // loading and uses tryEmit, which does not suspend, for the error message and close
        // effects.
        repository.loadOffers(
            PremiumPlan.MONTHLY,
            onLoadSuccessfully = { freeTrialOffer: OfferDetails?, originalOffer: OfferDetails? ->
                Log.d("TAG_MyTag", "PremiumOfferViewModel: fetchData: freeTrial: $freeTrialOffer, original: $originalOffer")

                val planId = originalOffer?.planId.orEmpty()
                val freeTrialDays = freeTrialOffer?.trialDays ?: 0
                val price = originalOffer?.price

                _state.update {
                    // Only the original offer supplies the plan id and price; the free-trial offer
                    // adds only its trial length. For example, trialDays 7 gives hasFreeTrial
                    // true, while a null trial offer gives 0 and false.
                    it.copy(
                        isLoading = false,
                        planId = planId,
                        hasFreeTrial = freeTrialDays > 0,
                        freeTrialDays = freeTrialDays,
                        price = price,
                    )
                }
            },
            onLoadFailed = { error: String ->
                _state.update { it.copy(isLoading = false) }
                _effect.tryEmit(ShowMessageEffect(R.string.something_went_wrong_try_again_later))
                _effect.tryEmit(CloseScreen)
            },
        )
    }

    private suspend fun handleError(e: Throwable) {
        Log.e("TAG_MyTag", "PremiumOfferViewModel: handleError: ", e)
        // Clears loading first, so a failure during fetchData does not leave the screen stuck on
        // its spinner.
        _state.update { it.copy(isLoading = false) }
        emitMessageAndPop(R.string.something_went_wrong_try_again_later)
    }

    private suspend fun onPurchaseClicked() {
        // The three parts of the repository's result are passed unchanged in PurchaseResult for
        // the screen to act on.
        val result = repository.purchase(PremiumPlan.MONTHLY)
        _effect.emit(PurchaseResult(result.first, result.second, result.third))
    }

    private suspend fun onPurchaseSuccessResult() {
        // Uses the plan id stored by fetchData, so this step depends on a completed load.
        repository.recordPurchase(_state.value.planId)
        emitMessageAndPop(R.string.purchased_successfully)
    }

    private suspend fun showCrossButtonWithDelay() {
        // Waits three seconds, then marks the close button as not hidden.
        delay(3000L)
        _state.update { it.copy(isCrossButtonHidden = false) }
    }

    private fun showDebugSamplePrice() {
        Log.d("TAG_MyTag", "PremiumOfferViewModel: showDebugSamplePrice: State: no Play price, showing sample (debug only)")
        val formatter = NumberFormat.getCurrencyInstance()
        formatter.currency = Currency.getInstance(DEBUG_SAMPLE_CURRENCY)
        // Converts micros to currency units: 9_990_000 / 1_000_000.0 = 9.99, formatted with the
        // device locale's pattern in the currency set above.
        val price = formatter.format(DEBUG_SAMPLE_PRICE_MICROS / 1_000_000.0)
        // Fills the same fields a successful fetchData would, so the screen shows a complete offer
        // without billing data.
        _state.update {
            it.copy(
                isLoading = false,
                planId = DEBUG_SAMPLE_PLAN_TITLE,
                hasFreeTrial = false,
                freeTrialDays = 0,
                price = price,
            )
        }
    }

    /**
     * Sample values read only by showDebugSamplePrice.
     */
    private companion object {
        @Deprecated("Debug-only fallback when Google Play price is not yet loaded")
        const val DEBUG_SAMPLE_PRICE_MICROS = 9_990_000L

        @Deprecated("Debug-only fallback when Google Play price is not yet loaded")
        const val DEBUG_SAMPLE_CURRENCY = "USD"

        @Deprecated("Debug-only fallback when Google Play price is not yet loaded")
        const val DEBUG_SAMPLE_PLAN_TITLE = "Monthly"
    }
}

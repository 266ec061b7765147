/*
 * Runs the weekly premium paywall screen: it loads the weekly plan's offer into a single UI state
 * and sends one-off effects (messages, dialogs, dismissal, links) for the screen to act on. Every
 * screen action comes in through handleIntent, which starts its own coroutine in viewModelScope,
 * so actions run independently of one another. Creating the view model starts the plan fetch. Any
 * exception thrown in these coroutines goes to one handler, which clears loading and shows a
 * generic error before closing the screen.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.premiumWeekly.viewModel

import android.util.Log
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.text.NumberFormat
import java.util.Currency
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.billing.repository.BillingRepositoryImpl
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.entity.billing.PremiumPlan
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.repository.BillingRepository
import unnamed.AppOpenAdManager
import unnamed.PremiumPrice
import unnamed.WeeklyPremiumEffect
import unnamed.WeeklyPremiumIntent
import unnamed.WeeklyPremiumUiState

class WeeklyPremiumViewModel(
    private val repository: BillingRepository,
    private val appOpenAdManager: AppOpenAdManager
) : ViewModel() {

    /**
     * Starts empty and not loading; until a fetch succeeds, the title and currency are empty
     * strings and the price is null.
     */
    private val _state = MutableStateFlow(
        WeeklyPremiumUiState(
            showCrossButton = false,
            isLoading = false,
            planTitle = "",
            hasFreeTrial = false,
            trialDays = 0,
            currency = "",
            price = null
        )
    )
    val state: StateFlow<WeeklyPremiumUiState> = _state.asStateFlow()

    /**
     * Has no replay and no buffer, so emit suspends until current collectors receive the effect,
     * and an effect sent while nothing is collecting is lost.
     */
    private val _effect = MutableSharedFlow<WeeklyPremiumEffect>()
    val effect = _effect.asSharedFlow()

    /**
     * The handler callback cannot suspend, so it launches a new coroutine to run the suspending
     * error path after the failed coroutine has ended.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, e ->
        viewModelScope.launch {
            handleError(e)
        }
    }

    /**
     * The fetch starts as soon as the view model is created, so the screen first sees loading set
     * to true.
     */
    init {
        handleIntent(WeeklyPremiumIntent.FetchData)
    }

    /**
     * The message is sent before Dismiss, so the screen receives the text before it is told to
     * close.
     */
    private suspend fun emitMessageAndPop(@StringRes messageResId: Int) {
        _effect.emit(WeeklyPremiumEffect.ShowMessageAndPop(messageResId))
        _effect.emit(WeeklyPremiumEffect.Dismiss)
    }

    /**
     * The cast needs the concrete repository; any other BillingRepository throws here, and the
     * exception handler turns that into the error message and dismissal.
     */
    private suspend fun fetchData() {
        _state.update { it.copy(isLoading = true) }
        (repository as BillingRepositoryImpl).fetchPlan(
            plan = PremiumPlan.WEEKLY,
            onSuccess = ::onFetchDataLoaded,
            onError = ::onFetchDataFailed
        )
    }

    /**
     * Takes the trial length from the trial offer and everything else from the regular offer. For
     * example, a null trial offer gives trialDays 0 and hasFreeTrial false, and 3 trial days gives
     * true; a null regular offer leaves the title and currency empty and the price null.
     */
    private fun onFetchDataLoaded(freeTrial: PremiumPrice?, original: PremiumPrice?) {
        Log.d(
            "TAG_MyTag",
            "WeeklyPremiumViewModel: fetchData: freeTrial: $freeTrial, original: $original"
        )
        val planTitle = original?.title.orEmpty()
        val trialDays = freeTrial?.freeTrialDays ?: 0
        val price = original?.price
        _state.update {
            it.copy(
                isLoading = false,
                planTitle = planTitle,
                hasFreeTrial = trialDays > 0,
                trialDays = trialDays,
                currency = original?.currency.orEmpty(),
                price = price
            )
        }
    }

    /**
     * Clears loading and queues the same error message and dismissal as handleError, but without
     * suspending.
     */
    private fun onFetchDataFailed(message: String) {
        _state.update { it.copy(isLoading = false) }
        _effect.tryEmit(WeeklyPremiumEffect.ShowMessageAndPop(R.string.something_went_wrong_try_again_later))
        _effect.tryEmit(WeeklyPremiumEffect.Dismiss)
    }

    private suspend fun handleError(e: Throwable) {
        Log.e("TAG_MyTag", "WeeklyPremiumViewModel: handleError: ", e)
        _state.update { it.copy(isLoading = false) }
        emitMessageAndPop(R.string.something_went_wrong_try_again_later)
    }

    /**
     * Index 0 buys the weekly plan and any other index buys the monthly plan; the three parts of
     * the result are passed unchanged to the purchase dialog effect.
     */
    private suspend fun onPurchaseClicked(index: Int) {
        val repo = repository as BillingRepositoryImpl
        val result = if (index == 0) {
            repo.purchase(plan = PremiumPlan.WEEKLY)
        } else {
            repo.purchase(plan = PremiumPlan.MONTHLY)
        }
        _effect.emit(WeeklyPremiumEffect.ShowPurchaseDialog(result.first, result.second, result.third))
    }

    /**
     * Only the weekly product id records the title fetched into state, which is empty if no
     * regular offer was loaded; every other id records "Monthly". The success message and
     * dismissal follow the record.
     */
    private suspend fun onPurchaseSuccessResult(productId: String) {
        val repo = repository as BillingRepositoryImpl
        val productType = if (productId == "basic_product_weekly") {
            _state.value.planTitle
        } else {
            "Monthly"
        }
        repo.recordPurchase(planTitle = productType)
        emitMessageAndPop(R.string.purchased_successfully)
    }

    /**
     * The 3-second delay only holds this intent's own coroutine, because each intent runs in a
     * separate job.
     */
    private suspend fun showCrossButtonWithDelay() {
        delay(3000.milliseconds)
        _state.update { it.copy(showCrossButton = false) }
    }

    private fun showDebugSamplePrice() {
        Log.d(
            "TAG_MyTag",
            "WeeklyPremiumViewModel: showDebugSamplePrice: State: no Play price, showing sample (debug only)"
        )
        val currencyInstance = NumberFormat.getCurrencyInstance()
        currencyInstance.currency = Currency.getInstance(DEBUG_SAMPLE_CURRENCY)
        val formattedPrice = currencyInstance.format(DEBUG_SAMPLE_PRICE_MICROS / 1_000_000.0)
        _state.update {
            it.copy(
                isLoading = false,
                planTitle = DEBUG_SAMPLE_PLAN_TITLE,
                hasFreeTrial = false,
                trialDays = 0,
                currency = DEBUG_SAMPLE_CURRENCY,
                price = formattedPrice
            )
        }
    }

    /**
     * Returns the launched Job, so callers can wait for an intent to finish or cancel it.
     */
    fun handleIntent(intent: WeeklyPremiumIntent): Job =
        viewModelScope.launch(exceptionHandler) {
            when (intent) {
                is WeeklyPremiumIntent.FetchData -> fetchData()
                is WeeklyPremiumIntent.PurchaseWeeklyClicked -> onPurchaseClicked(index = 0)
                is WeeklyPremiumIntent.PurchaseMonthlyClicked -> onPurchaseClicked(index = 1)
                is WeeklyPremiumIntent.TermsClicked -> _effect.emit(WeeklyPremiumEffect.ShowTermsOfUse)
                is WeeklyPremiumIntent.PrivacyClicked -> _effect.emit(WeeklyPremiumEffect.ShowPrivacyPolicy)
                is WeeklyPremiumIntent.CloseClicked -> _effect.emit(WeeklyPremiumEffect.Dismiss)
                is WeeklyPremiumIntent.RestoreClicked -> _effect.emit(WeeklyPremiumEffect.ShowRestore)
                is WeeklyPremiumIntent.PurchaseSuccess -> onPurchaseSuccessResult(
                    intent.productId
                )

                is WeeklyPremiumIntent.ToastRequested -> _effect.emit(
                    WeeklyPremiumEffect.ShowToast(
                        intent.message
                    )
                )

                is WeeklyPremiumIntent.DisableAds -> appOpenAdManager.isAdSuppressed = true
                is WeeklyPremiumIntent.EnableAds -> appOpenAdManager.isAdSuppressed = false
                is WeeklyPremiumIntent.ShowCrossButton -> showCrossButtonWithDelay()
            }
        }

    private companion object {
        // Debug-only: used when Play Store product is not available (no SKU loaded) for the UI
        const val DEBUG_SAMPLE_PLAN_TITLE = "Weekly"
        const val DEBUG_SAMPLE_PRICE_MICROS = 4_990_000L // $4.99
        const val DEBUG_SAMPLE_CURRENCY = "USD"
    }
}

/*
 * Drives a premium offer screen in an MVI loop, where the UI sends PremiumIntent values to
 * handleIntent and each one runs in its own coroutine. Loading fetches products from the billing
 * repository and folds them into one PremiumViewState flow: title, trial days, price, a derived
 * old price, or a price-unavailable flag. One-off navigation, messages and purchase results go out
 * on a separate effect flow. Any exception from an intent coroutine goes through the shared
 * handler, which logs it, clears loading, shows a generic error and pops the screen.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.events.viewModel

import android.util.Log
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Job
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
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.entity.billing.PremiumEvent
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.entity.billing.PremiumPlan
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.repository.BillingRepository
import unnamed.AppOpenAdManager
import unnamed.PremiumPrice
import unnamed.PremiumEffect
import unnamed.PremiumIntent
import unnamed.PremiumViewState

class PremiumEventViewModel(
    private val event: PremiumEvent,
    private val repository: BillingRepository,
    private val appOpenAdManager: AppOpenAdManager
) : ViewModel() {

    private val _state = MutableStateFlow(PremiumViewState())
    val state: StateFlow<PremiumViewState> = _state.asStateFlow()

    /**
     * No replay and no buffer, so an effect emitted while nothing collects is dropped, and emit
     * suspends until current collectors take it.
     */
    private val _effect = MutableSharedFlow<PremiumEffect>()
    val effect: SharedFlow<PremiumEffect> = _effect.asSharedFlow()

    /**
     * The handler callback cannot suspend, so it starts a new coroutine to run the suspending
     * handleError.
     */
    private val exceptionHandler = PremiumEventExceptionHandler(this)

    init {
        // Product loading starts as soon as the view model is created, without waiting for the UI.
        handleIntent(PremiumIntent.Load)
    }

    /** Shows a message, then pops the screen. */
    private suspend fun emitMessageAndPop(@StringRes messageRes: Int) {
        // The message goes out before Pop, so a collector handling effects in order shows it
        // before the screen leaves.
        _effect.emit(PremiumEffect.ShowMessage(messageRes))
        _effect.emit(PremiumEffect.Pop)
    }

    private suspend fun fetchData() {
        _state.update { it.copy(isLoading = true) }

        // The lambdas capture these locals. They are read once fetchProducts returns, so only
        // products stored by its success callback before then are used.
        var freeTrial: PremiumPrice? = null
        var original: PremiumPrice? = null

        runCatching {
            repository.fetchProducts(
                { trialProduct, originalProduct ->
                    freeTrial = trialProduct
                    original = originalProduct
                },
                { error ->
                    Log.d("TAG_MyTag", "PremiumEventViewModel: fetchData: event: $event, error: $error")
                }
            )
        }.onFailure { e -> Log.e("TAG_MyTag", "PremiumEventViewModel: fetchData: ", e) }

        Log.d(
            "TAG_MyTag",
            "PremiumEventViewModel: fetchData: " +
                    "event: $event, freeTrial: $freeTrial, original: $original"
        )

        val product = original
        // A usable price needs all three checks. For example, priceMicros 0 or an empty formatted
        // price sends the screen to the unavailable state, even when a product exists.
        if (product != null && product.price.isNotEmpty() && product.priceMicros > 0) {
            _state.update {
                it.copy(
                    isLoading = false,
                    title = product.title,
                    freeTrialDays = freeTrial?.freeTrialDays ?: 0,
                    currency = product.currency,
                    price = product.price,
                    oldPrice = formatOldPrice(product),
                    isPriceUnavailable = false
                )
            }
            return
        }

        // Only the flags change here, so any title or price already in the state stays as it was.
        _state.update { it.copy(isLoading = false, isPriceUnavailable = true) }
    }

    private fun formatOldPrice(micros: Long, currencyCode: String): String? {
        // For example, 4,990,000 micros gives 4.99 / 0.6 ≈ 8.32. With zero fraction digits, this
        // prints as a whole amount of 8 in the currency's default-locale format.
        val price = (micros / 1_000_000.0) / 0.6
        return runCatching {
            val format = java.text.NumberFormat.getCurrencyInstance()
            // Currency.getInstance throws on an unknown code, so the result is null rather than an
            // exception.
            format.currency = java.util.Currency.getInstance(currencyCode)
            format.minimumFractionDigits = 0
            format.maximumFractionDigits = 0
            format.format(price)
        }.onFailure { e ->
            Log.e("TAG_MyTag", "PremiumEventViewModel: formatOldPrice: ", e)
        }.getOrNull()
    }

    private fun formatOldPrice(product: PremiumPrice): String? =
        formatOldPrice(product.priceMicros, product.currency)

    suspend fun handleError(e: Throwable) {
        Log.e("TAG_MyTag", "PremiumEventViewModel: handleError: ", e)
        _state.update { it.copy(isLoading = false) }
        emitMessageAndPop(R.string.something_went_wrong_try_again_later)
    }

    private suspend fun onPurchaseClicked(isMonthly: Boolean) {
        val result = if (isMonthly) {
            repository.purchase(PremiumPlan.MONTHLY)
        } else {
            repository.purchaseDefault()
        }

        Log.d(
            "TAG_MyTag",
            "PremiumEventViewModel: onPurchaseClicked: event: $event, purchase: $result"
        )

        // The purchase result is split by position into its first three components and passed on
        // unchanged in one PurchaseResult effect.
        val (first, second, third) = result
        _effect.emit(PremiumEffect.PurchaseResult(first, second, third))
    }

    private suspend fun onPurchaseSuccessResult(productId: String) {
        // The weekly product is acknowledged with the title currently in state; any other id uses
        // the fixed "Monthly" label. Either way, a success message and Pop follow.
        if (productId == "basic_product_weekly_events") {
            repository.recordPurchase(_state.value.title)
        } else {
            repository.recordPurchase("Monthly")
        }
        emitMessageAndPop(R.string.purchased_successfully)
    }

    private suspend fun showCrossButtonWithDelay() {
        // The delay runs inside this intent's own Job, so clearing the view model cancels it
        // before the cross is shown.
        delay(3000.milliseconds)
        _state.update { it.copy(showCross = true) }
    }

    /** Fills the state with a fixed sample weekly price in USD (debug only). */
    private fun showDebugSamplePrice() {
        Log.d(
            "TAG_MyTag",
            "PremiumEventViewModel: showDebugSamplePrice: State: no Play price, event: $event, " +
                    "showing sample (debug only)"
        )
        val nf = java.text.NumberFormat.getCurrencyInstance()
        nf.currency = java.util.Currency.getInstance(DEBUG_SAMPLE_CURRENCY)
        // 4,990,000 micros is 4.99, formatted with the currency's default two decimals. Its old
        // price comes out near 8.32 and is printed as 8.
        val price = nf.format(DEBUG_SAMPLE_PRICE_MICROS / 1_000_000.0)
        _state.update {
            it.copy(
                isLoading = false,
                title = DEBUG_SAMPLE_PLAN_TITLE,
                freeTrialDays = 0,
                currency = DEBUG_SAMPLE_CURRENCY,
                price = price,
                oldPrice = formatOldPrice(DEBUG_SAMPLE_PRICE_MICROS, DEBUG_SAMPLE_CURRENCY)
            )
        }
    }

    private companion object {
        const val DEBUG_SAMPLE_PRICE_MICROS = 4_990_000L
        const val DEBUG_SAMPLE_CURRENCY = "USD"
        const val DEBUG_SAMPLE_PLAN_TITLE = "Weekly"
    }

    /**
     * The returned Job lets a caller wait for or cancel a single intent. Repeated intents, such as
     * two Loads, run at the same time.
     */
    fun handleIntent(intent: PremiumIntent): Job =
        viewModelScope.launch(exceptionHandler) {
            when (intent) {
                is PremiumIntent.Close -> _effect.emit(PremiumEffect.Close)
                is PremiumIntent.Back -> _effect.emit(PremiumEffect.Back)
                is PremiumIntent.Pop -> _effect.emit(PremiumEffect.Pop)
                is PremiumIntent.Load -> fetchData()
                is PremiumIntent.ShowCrossButton -> showCrossButtonWithDelay()
                is PremiumIntent.BuyWeekly -> onPurchaseClicked(isMonthly = false)
                is PremiumIntent.BuyMonthly -> onPurchaseClicked(isMonthly = true)
                is PremiumIntent.PurchaseSuccess -> onPurchaseSuccessResult(intent.productId)
                is PremiumIntent.Retry -> _effect.emit(PremiumEffect.Retry)
                is PremiumIntent.Show -> _effect.emit(PremiumEffect.Show(intent.value))
                is PremiumIntent.AdVisibilityOn -> appOpenAdManager.isAdSuppressed = false
                is PremiumIntent.AdVisibilityOff -> appOpenAdManager.isAdSuppressed = true
            }
        }
}

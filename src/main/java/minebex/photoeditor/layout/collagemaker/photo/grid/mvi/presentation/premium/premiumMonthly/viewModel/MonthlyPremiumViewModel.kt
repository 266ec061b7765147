/*
 * Drives a monthly subscription paywall screen: the UI sends intents into handleIntent, which
 * launches a coroutine for each one and either updates the single MonthlyPremiumUiState flow or
 * emits one-shot effects such as messages, dismissal, links and the purchase launch. Creating the
 * view model starts loading the monthly plan from BillingRepository to fill in the price and
 * free-trial fields. When the UI reports a successful purchase, the view model records the
 * currently shown price text, then emits a message followed by Dismiss. Errors thrown inside
 * intent coroutines go through the exception handler to the same message-then-dismiss path.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.premiumMonthly.viewModel

import android.util.Log
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.entity.billing.PremiumPlan
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.repository.BillingRepository
import unnamed.AppOpenAdManager
import unnamed.MonthlyPremiumEffect
import unnamed.MonthlyPremiumIntent
import unnamed.MonthlyPremiumUiState

class MonthlyPremiumViewModel(
    private val repository: BillingRepository,
    val appOpenAdManager: AppOpenAdManager,
) : ViewModel() {

        /**
         * Starts empty and not loading, and the close button stays hidden until the ScreenShown
         * delay ends.
         */
        private val _state = MutableStateFlow(
            MonthlyPremiumUiState(
                showCrossButton = false,
                isLoading = false,
                priceText = "",
                hasFreeTrial = false,
                freeTrialDays = 0,
                originalPrice = null,
            )
        )
        val state: StateFlow<MonthlyPremiumUiState> = _state.asStateFlow()

        /**
         * Created with no replay, so an effect emitted while nothing is collecting is not kept for
         * a later collector.
         */
        private val _effect = MutableSharedFlow<MonthlyPremiumEffect>()
        val effect: SharedFlow<MonthlyPremiumEffect> = _effect.asSharedFlow()

        /**
         * The failed coroutine has already finished when this runs, so the suspend handleError
         * gets a fresh coroutine in viewModelScope.
         */
        private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            viewModelScope.launch { handleError(throwable) }
        }

        init {
            handleIntent(MonthlyPremiumIntent.LoadData)
        }

        /**
         * Emits the message before Dismiss so the screen can show it before closing; both the
         * purchase-success path and the error path use this.
         */
        private suspend fun emitMessageAndPop(@StringRes msg: Int) {
            _effect.emit(MonthlyPremiumEffect.ShowMessageRes(msg))
            _effect.emit(MonthlyPremiumEffect.Dismiss)
        }

        /**
         * isLoading is set to true first and back to false in both callbacks. Example: free-trial
         * info with 7 days and original price info present gives hasFreeTrial true and
         * freeTrialDays 7; if both are null, the result is an empty priceText, no trial and a null
         * originalPrice.
         */
        private suspend fun fetchData() {
            _state.update { it.copy(isLoading = true) }
            // The monthly plan is basic_product_monthly_two / basic-plan-monthly-two (PlanIds), the
            // pair in onPurchaseClicked, so the shown price and the purchased plan agree.
            repository.fetchPlan(
                plan = PremiumPlan.MONTHLY,
                onSuccess = { freePriceInfo, originalPriceInfo ->
                    Log.d("TAG_MyTag", "MonthlyPremiumViewModel: fetchData: freeTrial: $freePriceInfo, original: $originalPriceInfo")
                    val price = originalPriceInfo?.price ?: ""
                    val ft = freePriceInfo?.freeTrialDays ?: 0
                    val pInfo = originalPriceInfo
                    _state.update { it.copy(isLoading = false, priceText = price, hasFreeTrial = ft > 0, freeTrialDays = ft, originalPrice = pInfo) }
                },
                onError = { _ ->
                    _state.update { it.copy(isLoading = false) }
                    _effect.tryEmit(MonthlyPremiumEffect.ShowMessageRes(R.string.something_went_wrong_try_again_later))
                    _effect.tryEmit(MonthlyPremiumEffect.Dismiss)
                }
            )
        }

        private suspend fun handleError(throwable: Throwable) {
            Log.e("TAG_MyTag", "PremiumMonthlyViewModel: handleError: ", throwable)
            _state.update { it.copy(isLoading = false) }
            emitMessageAndPop(R.string.something_went_wrong_try_again_later)
        }

        private suspend fun onPurchaseClicked() {
            // Product id and base plan id of the monthly subscription
            val buyPlan = Pair("basic_product_monthly_two", "basic-plan-monthly-two")
            _effect.emit(MonthlyPremiumEffect.LaunchPurchase(buyPlan.first, buyPlan.second))
        }

        private suspend fun onPurchaseSuccessResult() {
            // Records whatever price text is in state at this moment, which is empty if the plan
            // fetch never succeeded.
            repository.recordPurchase(_state.value.priceText)
            emitMessageAndPop(R.string.purchased_successfully)
        }

        private suspend fun showCrossButtonWithDelay() {
            // Waits three seconds after ScreenShown before revealing the close button; the wait
            // ends early only if viewModelScope is cancelled.
            delay(3000L)
            _state.update { it.copy(showCrossButton = true) }
        }

        /**
         * Each call launches its own coroutine under the exception handler and returns its Job, so
         * a waiting branch such as ScreenShown does not hold up later intents.
         */
        fun handleIntent(intent: MonthlyPremiumIntent) = viewModelScope.launch(exceptionHandler) {
            // ErrorOccurred shows a plain text message without dismissing, unlike the error paths
            // that use string resources; the two ad intents only toggle the isAdSuppressed flag on
            // the injected manager.
            when (intent) {
                is MonthlyPremiumIntent.LoadData -> fetchData()
                is MonthlyPremiumIntent.CloseClicked -> _effect.emit(MonthlyPremiumEffect.Dismiss)
                is MonthlyPremiumIntent.RestoreClicked -> _effect.emit(MonthlyPremiumEffect.OpenRestore)
                is MonthlyPremiumIntent.TermsClicked -> _effect.emit(MonthlyPremiumEffect.OpenTerms)
                is MonthlyPremiumIntent.PrivacyClicked -> _effect.emit(MonthlyPremiumEffect.OpenPrivacy)
                is MonthlyPremiumIntent.PurchaseClicked -> onPurchaseClicked()
                is MonthlyPremiumIntent.PurchaseSuccess -> onPurchaseSuccessResult()
                is MonthlyPremiumIntent.ScreenShown -> showCrossButtonWithDelay()
                is MonthlyPremiumIntent.ErrorOccurred -> _effect.emit(MonthlyPremiumEffect.ShowMessage(intent.message))
                is MonthlyPremiumIntent.PauseAppOpenAds -> appOpenAdManager.isAdSuppressed = true
                is MonthlyPremiumIntent.ResumeAppOpenAds -> appOpenAdManager.isAdSuppressed = false
            }
        }

    }

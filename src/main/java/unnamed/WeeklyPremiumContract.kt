/*
 * Declares the messages of the weekly premium screen's intent, effect and state loop. The screen
 * sends intents such as purchase or close taps, and gets back one-off effects such as opening the
 * purchase dialog or dismissing. It renders a single immutable state value. Objects are messages
 * without data, and data classes carry a product id, a message or a string resource id.
 */
package unnamed

import androidx.annotation.StringRes

/** What the weekly premium screen asks its view model to do. */
sealed class WeeklyPremiumIntent {
    object FetchData : WeeklyPremiumIntent()
    object PurchaseWeeklyClicked : WeeklyPremiumIntent()
    object PurchaseMonthlyClicked : WeeklyPremiumIntent()
    object TermsClicked : WeeklyPremiumIntent()
    object PrivacyClicked : WeeklyPremiumIntent()
    object CloseClicked : WeeklyPremiumIntent()
    object RestoreClicked : WeeklyPremiumIntent()
    /**
     * Carries the product that was bought, whereas the two purchase-click intents only report
     * which button was tapped.
     */
    data class PurchaseSuccess(val productId: String) : WeeklyPremiumIntent()
    data class ToastRequested(val message: String) : WeeklyPremiumIntent()
    object DisableAds : WeeklyPremiumIntent()
    object EnableAds : WeeklyPremiumIntent()
    object ShowCrossButton : WeeklyPremiumIntent()
}

/** One-off things the weekly premium screen does for its view model. */
sealed class WeeklyPremiumEffect {
    data class ShowMessageAndPop(@StringRes val messageResId: Int) : WeeklyPremiumEffect()
    object Dismiss : WeeklyPremiumEffect()
    /**
     * Only productId is non-null; base plan and offer token may be absent.
     */
    data class ShowPurchaseDialog(val productId: String, val basePlanId: String?, val offerToken: String?) : WeeklyPremiumEffect()
    object ShowTermsOfUse : WeeklyPremiumEffect()
    object ShowPrivacyPolicy : WeeklyPremiumEffect()
    object ShowRestore : WeeklyPremiumEffect()
    data class ShowToast(val message: String) : WeeklyPremiumEffect()
}

/** What the weekly premium screen shows. */
data class WeeklyPremiumUiState(
    val showCrossButton: Boolean,
    val isLoading: Boolean,
    val planTitle: String,
    val hasFreeTrial: Boolean,
    val trialDays: Int,
    val currency: String,
    val price: String?
)

package unnamed

import androidx.annotation.StringRes

/** What the monthly premium screen asks its view model to do. */
sealed class MonthlyPremiumIntent {
    object LoadData : MonthlyPremiumIntent()
    object CloseClicked : MonthlyPremiumIntent()
    object RestoreClicked : MonthlyPremiumIntent()
    object TermsClicked : MonthlyPremiumIntent()
    object PrivacyClicked : MonthlyPremiumIntent()
    object PurchaseClicked : MonthlyPremiumIntent()
    object PurchaseSuccess : MonthlyPremiumIntent()
    object ScreenShown : MonthlyPremiumIntent()
    data class ErrorOccurred(val message: String) : MonthlyPremiumIntent()
    object PauseAppOpenAds : MonthlyPremiumIntent()
    object ResumeAppOpenAds : MonthlyPremiumIntent()
}

/** One-off things the monthly premium screen does for its view model. */
sealed class MonthlyPremiumEffect {
    data class ShowMessageRes(@StringRes val messageRes: Int) : MonthlyPremiumEffect()
    data class ShowMessage(val message: String) : MonthlyPremiumEffect()
    object Dismiss : MonthlyPremiumEffect()
    object OpenRestore : MonthlyPremiumEffect()
    object OpenTerms : MonthlyPremiumEffect()
    object OpenPrivacy : MonthlyPremiumEffect()
    data class LaunchPurchase(val productId: String, val basePlanId: String) : MonthlyPremiumEffect()
}

/** What the monthly premium screen shows; [originalPrice] is the plan's paid phase. */
data class MonthlyPremiumUiState(
    val showCrossButton: Boolean,
    val isLoading: Boolean,
    val priceText: String,
    val hasFreeTrial: Boolean,
    val freeTrialDays: Int,
    val originalPrice: PremiumPrice?,
)

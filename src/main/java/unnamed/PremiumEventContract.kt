package unnamed

import androidx.annotation.StringRes

/** What a seasonal premium screen asks its view model to do. */
sealed class PremiumIntent {
    object Close : PremiumIntent()
    object Back : PremiumIntent()
    object Pop : PremiumIntent()
    object Load : PremiumIntent()
    object ShowCrossButton : PremiumIntent()
    object BuyWeekly : PremiumIntent()
    object BuyMonthly : PremiumIntent()
    data class PurchaseSuccess(val productId: String) : PremiumIntent()
    object Retry : PremiumIntent()
    data class Show(val value: String) : PremiumIntent()
    object AdVisibilityOn : PremiumIntent()
    object AdVisibilityOff : PremiumIntent()
}

/** One-off things a seasonal premium screen does for its view model. */
sealed class PremiumEffect {
    object Close : PremiumEffect()
    object Back : PremiumEffect()
    object Pop : PremiumEffect()
    object Retry : PremiumEffect()
    data class Show(val value: String) : PremiumEffect()
    data class ShowMessage(@StringRes val messageRes: Int) : PremiumEffect()
    data class PurchaseResult(val productId: String, val basePlanId: String?, val offerToken: String?) : PremiumEffect()
}

/** What a seasonal premium screen shows. */
data class PremiumViewState(
    val isLoading: Boolean = false,
    val title: String = "",
    val freeTrialDays: Int = 0,
    val currency: String = "",
    val price: String = "",
    val oldPrice: String? = null,
    val isPriceUnavailable: Boolean = false,
    val showCross: Boolean = false
)

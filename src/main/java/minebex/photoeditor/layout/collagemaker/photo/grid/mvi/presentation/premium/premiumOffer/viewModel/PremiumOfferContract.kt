package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.premiumOffer.viewModel

import androidx.annotation.StringRes

/** What the premium offer screen asks its view model to do. */
sealed class PremiumIntent
object FetchData : PremiumIntent()
object ShowCrossButton : PremiumIntent()
object PurchaseClicked : PremiumIntent()
object PurchaseSuccess : PremiumIntent()
data class ShowErrorMessage(val message: String) : PremiumIntent()
object CloseClicked : PremiumIntent()
object PrivacyClicked : PremiumIntent()
object SubscriptionInfoClicked : PremiumIntent()
object TermsClicked : PremiumIntent()
object PauseAppOpenAds : PremiumIntent()
object ResumeAppOpenAds : PremiumIntent()

/** One-off things the premium offer screen does for its view model. */
sealed class PremiumEffect
data class ShowMessageEffect(@StringRes val messageRes: Int) : PremiumEffect()
data class ShowToastEffect(val message: String) : PremiumEffect()
object CloseScreen : PremiumEffect()
object OpenPrivacyPolicy : PremiumEffect()
object OpenSubscriptionInfo : PremiumEffect()
object OpenTermsOfService : PremiumEffect()
data class PurchaseResult(val productId: String, val basePlanId: String?, val offerToken: String?) : PremiumEffect()

/** What the premium offer screen shows. */
data class PremiumOfferState(
    val isCrossButtonHidden: Boolean,
    val isLoading: Boolean,
    val planId: String,
    val hasFreeTrial: Boolean,
    val freeTrialDays: Int,
    val price: String?,
)

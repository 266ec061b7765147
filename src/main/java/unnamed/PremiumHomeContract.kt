/*
 * Defines the messages of the premium screen's one-way flow. The screen sends PremiumHomeIntent
 * objects to its view model, and the view model answers with PremiumHomeEffect objects for one-off
 * actions and a PremiumState for what is drawn. PremiumArgs carries the screen's one navigation
 * argument. Intents and effects are sealed classes, so a when over them can be exhaustive.
 */
package unnamed

import androidx.annotation.StringRes
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.premiumHome.state.PremiumPackageSelection

/** What the premium screen (dashboard's "go premium") asks its view model to do. */
sealed class PremiumHomeIntent
object CloseIntent : PremiumHomeIntent()
object FetchIntent : PremiumHomeIntent()
/**
 * Carries the switch's new position rather than asking for the current one to be inverted.
 */
data class FreeTrialToggleIntent(val isFreeTrialEnabled: Boolean) : PremiumHomeIntent()
object DisableAppOpenAdsIntent : PremiumHomeIntent()
object EnableAppOpenAdsIntent : PremiumHomeIntent()
object RestoreIntent : PremiumHomeIntent()
object DismissIntent : PremiumHomeIntent()
object OpenTermsIntent : PremiumHomeIntent()
/**
 * The selection intents carry no data, and the object alone names the chosen plan.
 */
object SelectYearlyIntent : PremiumHomeIntent()
object SelectWeeklyIntent : PremiumHomeIntent()
object PurchaseIntent : PremiumHomeIntent()
object PurchaseSuccessIntent : PremiumHomeIntent()
object ShowCrossButtonIntent : PremiumHomeIntent()
data class ShowMessageIntent(val message: String) : PremiumHomeIntent()

/** One-off things the premium screen does for its view model. */
sealed class PremiumHomeEffect
/**
 * CloseEffect is the only effect that also implements SingleEvent.
 */
object CloseEffect : PremiumHomeEffect(), SingleEvent
object RestoreEffect : PremiumHomeEffect()
object PopBackEffect : PremiumHomeEffect()
object OpenTermsEffect : PremiumHomeEffect()
/**
 * Carries the same three fields as PurchaseRequest, and the base plan and offer token may be null.
 */
data class PurchaseLaunchEffect(val productId: String, val basePlanId: String?, val offerToken: String?) : PremiumHomeEffect()
data class ShowMessageEffect(val message: String) : PremiumHomeEffect()
/**
 * Carries a string resource id, while ShowMessageEffect carries literal text.
 */
data class ShowToastEffect(@StringRes val messageRes: Int) : PremiumHomeEffect()

/** What the premium screen shows: both plan cards, the selection and the free-trial switch. */
data class PremiumState(
    val isLoading: Boolean,
    val hasAnyOffer: Boolean,
    val hasSelectedOffer: Boolean,
    val isCrossButtonHidden: Boolean,
    val selection: PremiumPackageSelection,
    val weeklyProductId: String,
    val weeklyTrialAvailable: Boolean,
    val weeklyDays: Int,
    val weeklyPrice: String?,
    val yearlyProductId: String,
    val yearlyTrialAvailable: Boolean,
    val yearlyDays: Int,
    val yearlyPrice: String?,
    val savingPercent: Int
)

/** Arguments of premiumFragment (written by hand; no code generation runs). */
data class PremiumArgs(val isFromEditor: Boolean = false) : androidx.navigation.NavArgs {
    /**
     * Writes the single flag under "isFromEditor", the same key that fromBundle reads with a
     * default of false.
     */
    fun toBundle(): android.os.Bundle = android.os.Bundle().apply { putBoolean("isFromEditor", isFromEditor) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: android.os.Bundle): PremiumArgs {
            bundle.classLoader = PremiumArgs::class.java.classLoader
            return PremiumArgs(bundle.getBoolean("isFromEditor", false))
        }
    }
}

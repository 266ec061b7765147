package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import minebex.photoeditor.layout.collagemaker.photo.grid.R

/**
 * Which premium screen the first-run path offers, by the remote switch (PTPremiumFirstTime on
 * onboarding, PTPremiumSecondTime on the menu): 1 the Black Friday offer, 2 the Thanksgiving offer,
 * each replacing the screen that opens it; any other value gives null, and the caller falls back
 * to the weekly premium screen ([PremiumDirection]).
 */
object PremiumNavigation {
    @JvmStatic
    fun toPremium(screen: Int, firstTimeUser: Boolean, fromOnboarding: Boolean): NavDirections? = when (screen) {
        1 -> NavActionGlobalPremiumBlackFridayPopped(firstTimeUser, fromOnboarding)
        2 -> PremiumThanksgivingPoppedAction(firstTimeUser, fromOnboarding)
        else -> null
    }
}

/** The menu's name for [PremiumNavigation]. */
object PremiumUtils {
    @JvmStatic
    fun getPremiumDirections(screen: Int, firstTimeUser: Boolean, fromOnboarding: Boolean): NavDirections? =
        PremiumNavigation.toPremium(screen, firstTimeUser, fromOnboarding)
}

/** The weekly premium screen, opened from onboarding ([fromOnboarding]) or later, by the global action. */
data class PremiumDirection(val isFirstTimeUser: Boolean, val fromOnboarding: Boolean) : NavDirections {
    override val actionId: Int
        get() = R.id.action_global_weeklyPremiumFragment
    override val arguments: Bundle
        get() = WeeklyPremiumFragmentArgs(fromOnboarding = fromOnboarding, isFirstTimeUser = isFirstTimeUser).toBundle()
}

/**
 * The menu's weekly premium screen. Like the menu's event offers ([PremiumUtils]: their actions
 * carry isFromSplash), it is opened as from the splash, so its close goes on to the dashboard.
 */
data class DefaultPremiumParams(val isFirstTimeUser: Boolean, val fromOnboarding: Boolean) : NavDirections {
    override val actionId: Int
        get() = R.id.action_global_weeklyPremiumFragment
    override val arguments: Bundle
        get() = WeeklyPremiumFragmentArgs(fromSplash = true, fromOnboarding = fromOnboarding, isFirstTimeUser = isFirstTimeUser).toBundle()
}

package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import minebex.photoeditor.layout.collagemaker.photo.grid.R

/**
 * The way to the premium screen from the first-run screens (weeklyPremiumFragment through its
 * global action), telling it whether the user is new and comes from the onboarding.
 */
data class PremiumDirection(val firstTimeUser: Boolean, val fromOnBoarding: Boolean) : NavDirections {
    override val actionId: Int = R.id.action_global_weeklyPremiumFragment
    override val arguments: Bundle
        get() = Bundle().apply {
            putBoolean("isFirstTimeUser", firstTimeUser)
            putBoolean("fromOnboarding", fromOnBoarding)
        }
}

/** The menu's fallback premium directions (same screen). */
typealias DefaultPremiumParams = PremiumDirection

object PremiumNavigation {
    /** The premium screen the remote variant picks; 0 (off) picks none. */
    fun toPremium(variant: Int, firstTimeUser: Boolean, fromOnBoarding: Boolean): NavDirections? =
        if (variant != 0) PremiumDirection(firstTimeUser, fromOnBoarding) else null
}

object PremiumUtils {
    fun getPremiumDirections(variant: Int, firstTimeUser: Boolean, fromOnBoarding: Boolean): NavDirections? =
        PremiumNavigation.toPremium(variant, firstTimeUser, fromOnBoarding)
}

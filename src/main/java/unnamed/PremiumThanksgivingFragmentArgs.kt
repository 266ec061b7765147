/*
 * Carries the four boolean navigation arguments of the Thanksgiving premium screen. Each flag goes
 * into the bundle under its own key in toBundle and comes back out under the same key in
 * fromBundle. A missing key reads as false, matching the constructor default, so a bundle without
 * some keys still yields valid arguments.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/** Safe-args arguments of premiumThanksgivingFragment (written by hand; no code generation runs). */
data class PremiumThanksgivingFragmentArgs(
    val firstTimeUser: Boolean = false,
    val isFromSplash: Boolean = false,
    val isFromEditorScreen: Boolean = false,
    val isFromOnBoarding: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putBoolean("firstTimeUser", firstTimeUser)
        putBoolean("isFromSplash", isFromSplash)
        putBoolean("isFromEditorScreen", isFromEditorScreen)
        putBoolean("isFromOnBoarding", isFromOnBoarding)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PremiumThanksgivingFragmentArgs {
            // The class loader is set before the first read of the bundle.
            bundle.classLoader = PremiumThanksgivingFragmentArgs::class.java.classLoader
            return PremiumThanksgivingFragmentArgs(
                bundle.getBoolean("firstTimeUser", false),
                bundle.getBoolean("isFromSplash", false),
                bundle.getBoolean("isFromEditorScreen", false),
                bundle.getBoolean("isFromOnBoarding", false)
            )
        }
    }
}

/*
 * Navigation arguments and actions of the weekly premium screen. The args class writes four flags
 * to a Bundle and reads them back under fixed string keys, so toBundle and fromBundle must use
 * identical key names. A key missing from the Bundle reads as false. The directions object builds
 * the two actions that leave the screen.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import minebex.photoeditor.layout.collagemaker.photo.grid.R

/** Safe-args arguments of weeklyPremiumFragment (written by hand; no code generation runs). */
data class WeeklyPremiumFragmentArgs(
    val fromSplash: Boolean = false,
    val fromOnboarding: Boolean = false,
    val isFirstTimeUser: Boolean = false,
    val fromEditor: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putBoolean("fromSplash", fromSplash)
        putBoolean("fromOnboarding", fromOnboarding)
        putBoolean("isFirstTimeUser", isFirstTimeUser)
        putBoolean("fromEditor", fromEditor)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WeeklyPremiumFragmentArgs {
            // Sets the bundle's class loader before any value is read from it.
            bundle.classLoader = WeeklyPremiumFragmentArgs::class.java.classLoader
            return WeeklyPremiumFragmentArgs(
                bundle.getBoolean("fromSplash", false),
                bundle.getBoolean("fromOnboarding", false),
                bundle.getBoolean("isFirstTimeUser", false),
                bundle.getBoolean("fromEditor", false)
            )
        }
    }
}

/** Safe-args directions out of weeklyPremiumFragment. */
object WeeklyPremiumFragmentDirections {
    /**
     * Carries a single flag. Being a data class, two instances with the same flag compare equal.
     */
    private data class ActionWeeklyPremiumFragmentToDashboardFragment(val showOnboarding: Boolean) : NavDirections {
        override val actionId: Int = R.id.action_weeklyPremiumFragment_to_fragmentDashboard
        override val arguments: Bundle
            get() = Bundle().apply { putBoolean("firstTimeUser", showOnboarding) }
    }

    fun actionWeeklyPremiumFragmentToDashboardFragment(showOnboarding: Boolean): NavDirections =
        ActionWeeklyPremiumFragmentToDashboardFragment(showOnboarding)

    /**
     * The menu action takes no arguments, so an ActionOnlyNavDirections with just the action id is
     * enough.
     */
    fun actionWeeklyPremiumFragmentToMainFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_weeklyPremiumFragment_to_fragmentMenu)
}

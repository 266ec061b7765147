/*
 * Navigation calls of the avatar screens, each taking the id of the screen it starts from; see
 * FragmentExt.kt.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.extensions

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections

object NavigationExtensions {
    @JvmStatic
    fun navigateUp(fragment: Fragment, destId: Int) = safeNavigateUp(fragment, destId)

    @JvmStatic
    fun navigate(destId: Int, actionId: Int, fragment: Fragment) = safeNavigate(destId, actionId, fragment)

    @JvmStatic
    fun navigateWithDirections(fragment: Fragment, destId: Int, directions: NavDirections) =
        safeNavigate(fragment, destId, directions)

    @JvmStatic
    fun navigateSafe(fragment: Fragment, destId: Int, directions: NavDirections) =
        safeNavigate(fragment, destId, directions)

    @JvmStatic
    fun isCurrentDestination(fragment: Fragment, destId: Int): Boolean = isCurrent(fragment, destId)
}

/*
 * Navigation calls of the mvi screens, each taking the id of the screen it starts from; see
 * FragmentExt.kt.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.extensions

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections

/**
 * Every member forwards to a FragmentExt.kt function, so several names behave identically.
 */
object FragmentNavigation {
    /**
     * popTo, popBack and navigateBack all pop only the top entry, and only while the fragment is
     * at destId.
     */
    @JvmStatic
    fun popTo(fragment: Fragment, destId: Int) = safePopBackStack(fragment, destId)

    @JvmStatic
    fun popBack(fragment: Fragment, destId: Int) = safePopBackStack(fragment, destId)

    @JvmStatic
    fun navigateBack(fragment: Fragment, destId: Int) = safePopBackStack(fragment, destId)

    /**
     * These three follow actionId only when the fragment is at destId and that destination defines
     * the action; otherwise nothing happens.
     */
    @JvmStatic
    fun navigateTo(destId: Int, actionId: Int, fragment: Fragment) = safeNavigate(destId, actionId, fragment)

    @JvmStatic
    fun navigateFrom(destId: Int, actionId: Int, fragment: Fragment) = safeNavigate(destId, actionId, fragment)

    @JvmStatic
    fun navigateAction(destId: Int, actionId: Int, fragment: Fragment) = safeNavigate(destId, actionId, fragment)

    /**
     * Both hand directions to the FragmentExt.kt function that takes NavDirections.
     */
    @JvmStatic
    fun navigateWithArgs(fragment: Fragment, destId: Int, directions: NavDirections) =
        safeNavigate(fragment, destId, directions)

    @JvmStatic
    fun navigateDirections(fragment: Fragment, destId: Int, directions: NavDirections) =
        safeNavigate(fragment, destId, directions)
}

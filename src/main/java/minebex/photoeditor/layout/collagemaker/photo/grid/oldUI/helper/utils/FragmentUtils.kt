/*
 * Navigation, back-press, toast and run helpers of the oldUI screens. A navigation call names the
 * screen it starts from and does nothing once that screen is no longer the current destination
 * (see mvi.core.extensions.FragmentExt.kt); a run call runs its block on the main thread only
 * while the fragment is added.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.extensions.addBackCallback
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.extensions.runWhileAdded
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.extensions.safeNavigate
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.extensions.safeNavigateUp
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.extensions.safePopBackStack

object FragmentUtils {

    // Back presses

    @JvmStatic
    fun addBackPressCallback(lifecycleOwner: Fragment, onBack: () -> Unit) = addBackCallback(lifecycleOwner, onBack)

    @JvmStatic
    fun onBackPressed(fragment: Fragment, onBack: () -> Unit) = addBackCallback(fragment, onBack)

    // Navigation by action id or directions, from the screen destId

    @JvmStatic
    fun navigate(destId: Int, actionId: Int, fragment: Fragment) = safeNavigate(destId, actionId, fragment)

    @JvmStatic
    fun navigate(fragment: Fragment, destId: Int, directions: NavDirections) = safeNavigate(fragment, destId, directions)

    @JvmStatic
    fun navigateAction(destId: Int, actionId: Int, fragment: Fragment) = safeNavigate(destId, actionId, fragment)

    @JvmStatic
    fun navigateTo(destId: Int, actionId: Int, fragment: Fragment) = safeNavigate(destId, actionId, fragment)

    @JvmStatic
    fun navigateTo(fragment: Fragment, destId: Int, directions: NavDirections) = safeNavigate(fragment, destId, directions)

    @JvmStatic
    fun navigateTo(fragment: Fragment, destId: Int, actionId: Int, args: Bundle) =
        safeNavigate(destId, actionId, fragment, args)

    @JvmStatic
    fun navigateToDirection(fragment: Fragment, destId: Int, directions: NavDirections) =
        safeNavigate(fragment, destId, directions)

    // Leaving the screen destId

    @JvmStatic
    fun navigate(fragment: Fragment, destId: Int) = safePopBackStack(fragment, destId)

    @JvmStatic
    fun goBack(fragment: Fragment, destId: Int) = safePopBackStack(fragment, destId)

    @JvmStatic
    fun navigateBack(fragment: Fragment, destId: Int) = safePopBackStack(fragment, destId)

    @JvmStatic
    fun popBackStack(fragment: Fragment, destId: Int) = safePopBackStack(fragment, destId)

    @JvmStatic
    fun popBackStackFrom(fragment: Fragment, destId: Int) = safePopBackStack(fragment, destId)

    @JvmStatic
    fun popBackStackIfCurrent(fragment: Fragment, destId: Int) = safePopBackStack(fragment, destId)

    @JvmStatic
    fun popBackTo(fragment: Fragment, destId: Int) = safePopBackStack(fragment, destId)

    @JvmStatic
    fun popFragment(fragment: Fragment, destId: Int) = safePopBackStack(fragment, destId)

    @JvmStatic
    fun navigateUp(fragment: Fragment, destId: Int) = safeNavigateUp(fragment, destId)

    // Blocks run for the fragment (the navigation blocks carry their own from/to ids)

    @JvmStatic
    fun navigate(fragment: Fragment, navigation: () -> Unit) = runWhileAdded(fragment, navigation)

    @JvmStatic
    fun runAction(fragment: Fragment, action: () -> Unit) = runWhileAdded(fragment, action)

    @JvmStatic
    fun runSafely(fragment: Fragment, action: () -> Unit) = runWhileAdded(fragment, action)

    /** Runs [action] once the fragment is resumed. */
    @JvmStatic
    fun onReady(fragment: Fragment, action: () -> Unit) = fragment.launchWhenResumed(action)

    /** Runs [action] once the fragment is created, so at once from a screen already showing. */
    @JvmStatic
    fun runWhenViewReady(fragment: Fragment, action: () -> Unit) = fragment.launchWhenCreated(action)

    // Toasts, shown only while the fragment has a context

    @JvmStatic
    fun showToast(fragment: Fragment, message: String) {
        fragment.context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }

    @JvmStatic
    fun showToast(fragment: Fragment, messageRes: Int) {
        fragment.context?.let { Toast.makeText(it, messageRes, Toast.LENGTH_SHORT).show() }
    }

    @JvmStatic
    fun showToastRes(fragment: Fragment, messageRes: Int) = showToast(fragment, messageRes)

    @JvmStatic
    fun showMessage(fragment: Fragment, messageRes: Int) = showToast(fragment, messageRes)
}

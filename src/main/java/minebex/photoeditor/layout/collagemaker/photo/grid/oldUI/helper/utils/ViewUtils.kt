/*
 * The same kind of helpers as FragmentUtils under the names other oldUI and mvi callers use: a
 * navigation call names the screen it starts from and does nothing once that screen is no longer
 * the current destination; a run call runs its block on the main thread only while the fragment is
 * added.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.extensions.addBackCallback
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.templates.ui.bottomSheet.TemplatePremiumSheetCallback
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.extensions.runWhileAdded
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.extensions.safeNavigate
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.extensions.safeNavigateUp
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.extensions.safePopBackStack

object ViewUtils {

    @JvmStatic
    fun onBackPressed(fragment: Fragment, onBack: () -> Unit) = addBackCallback(fragment, onBack)

    // Navigation by action id or directions, from the screen destId

    @JvmStatic
    fun navigate(destId: Int, actionId: Int, fragment: Fragment) = safeNavigate(destId, actionId, fragment)

    @JvmStatic
    fun navigate(fragment: Fragment, destId: Int, directions: NavDirections) = safeNavigate(fragment, destId, directions)

    @JvmStatic
    fun navigateTo(destId: Int, actionId: Int, fragment: Fragment) = safeNavigate(destId, actionId, fragment)

    @JvmStatic
    fun navigateFrom(fragment: Fragment, destId: Int, directions: NavDirections) = safeNavigate(fragment, destId, directions)

    @JvmStatic
    fun navigateWithAction(fragment: Fragment, destId: Int, directions: NavDirections) =
        safeNavigate(fragment, destId, directions)

    @JvmStatic
    fun navigateWithArgs(fragment: Fragment, destId: Int, actionId: Int, args: Bundle) =
        safeNavigate(destId, actionId, fragment, args)

    @JvmStatic
    fun replaceFragment(fragment: Fragment, destId: Int, directions: NavDirections) =
        safeNavigate(fragment, destId, directions)

    // Leaving the screen destId

    @JvmStatic
    fun navigate(fragment: Fragment, destId: Int) = safePopBackStack(fragment, destId)

    @JvmStatic
    fun navigateBack(fragment: Fragment, destId: Int) = safePopBackStack(fragment, destId)

    @JvmStatic
    fun popBackStack(fragment: Fragment, destId: Int) = safePopBackStack(fragment, destId)

    @JvmStatic
    fun popIfCurrent(fragment: Fragment, destId: Int) = safePopBackStack(fragment, destId)

    @JvmStatic
    fun closeFragment(fragment: Fragment, destId: Int) = safePopBackStack(fragment, destId)

    @JvmStatic
    fun navigateUp(fragment: Fragment, destId: Int) = safeNavigateUp(fragment, destId)

    // Blocks run for the fragment (the navigation blocks carry their own from/to ids)

    @JvmStatic
    fun navigate(fragment: Fragment, navigation: () -> Unit) = runWhileAdded(fragment, navigation)

    @JvmStatic
    fun post(fragment: Fragment, action: () -> Unit) = runWhileAdded(fragment, action)

    @JvmStatic
    fun requestAction(fragment: Fragment, action: () -> Unit) = runWhileAdded(fragment, action)

    @JvmStatic
    fun runSafely(fragment: Fragment, action: () -> Unit) = runWhileAdded(fragment, action)

    @JvmStatic
    fun runWhenActive(fragment: Fragment, action: () -> Unit) = runWhileAdded(fragment, action)

    @JvmStatic
    fun runOnFragment(fragment: Fragment, action: () -> Unit) = runWhileAdded(fragment, action)

    @JvmStatic
    fun runWithFragment(fragment: Fragment, action: () -> Unit) = runWhileAdded(fragment, action)

    @JvmStatic
    fun showToast(fragment: Fragment, messageRes: Int) = FragmentUtils.showToast(fragment, messageRes)

    /** Puts [content] into [container] in place of what the container held. */
    @JvmStatic
    fun setContent(content: View, container: ViewGroup) {
        container.removeAllViews()
        container.addView(content, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /** Tells [callback] when the user cancels the sheet (back, or a tap outside it). */
    @JvmStatic
    fun attachCallback(sheet: DialogFragment, callback: (TemplatePremiumSheetCallback) -> Unit) {
        sheet.dialog?.setOnCancelListener { callback(TemplatePremiumSheetCallback.OnCancel) }
    }
}

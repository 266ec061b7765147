/*
 * Fragment extensions the Kotlin screens call without a holder object: back presses, navigation
 * from the screen a call names (nothing happens once that screen is no longer the current
 * destination), deferred runs and the storage permission.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.extensions.addBackCallback
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.extensions.runWhileAdded
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.extensions.safeNavigate
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.extensions.safePopBackStack
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.permission.BasePermissionFragment

fun Fragment.onBackPressed(onBack: () -> Unit) = addBackCallback(this, onBack)

fun Fragment.attachBackHandler(onBack: () -> Unit) = addBackCallback(this, onBack)

fun Fragment.navigate(destId: Int, directions: NavDirections) = safeNavigate(this, destId, directions)

fun Fragment.navigateSafe(destId: Int, directions: NavDirections) = safeNavigate(this, destId, directions)

fun Fragment.popBackStack(destId: Int) = safePopBackStack(this, destId)

/** Runs [block] on the main thread while this fragment is added. */
fun Fragment.initUI(block: () -> Unit) = runWhileAdded(this, block)

/** Runs [block] once this fragment is resumed. */
fun Fragment.onReady(block: () -> Unit) = launchWhenResumed(block)

/** Runs [onGranted] once storage access is held, asking for it first when it is not. */
fun BasePermissionFragment.checkStoragePermission(onGranted: () -> Unit) {
    requestStoragePermission { granted ->
        if (granted) onGranted()
    }
}

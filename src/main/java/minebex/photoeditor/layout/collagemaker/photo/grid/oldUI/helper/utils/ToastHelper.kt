package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils

import androidx.fragment.app.Fragment
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.extensions.safePopBackStack

/** The error exit of a tool screen: a toast, then leaving the screen. */
object ToastHelper {
    @JvmStatic
    fun showToast(fragment: Fragment, messageRes: Int) = FragmentUtils.showToast(fragment, messageRes)

    /** Leaves the screen [destId] when [fragment] is at it. */
    @JvmStatic
    fun closeScreen(fragment: Fragment, destId: Int) = safePopBackStack(fragment, destId)
}

package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.extensions

import androidx.fragment.app.Fragment

object FragmentExtensions {
    /** Leaves the screen [destId] when [fragment] is at it. */
    @JvmStatic
    fun navigateFrom(fragment: Fragment, destId: Int) = safePopBackStack(fragment, destId)

    /** Runs [action] on the main thread while [fragment] is added. */
    @JvmStatic
    fun runAction(fragment: Fragment, action: () -> Unit) = runWhileAdded(fragment, action)
}

/*
 * Back-press and run helpers of the oldUI screens and their callbacks. A run call runs its block
 * on the main thread only while the fragment is added.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.extensions

import androidx.fragment.app.Fragment
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.extensions.addBackCallback
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.extensions.runWhileAdded

object FragmentExtensions {
    @JvmStatic
    fun setOnBackPressed(fragment: Fragment, onBack: () -> Unit) = addBackCallback(fragment, onBack)

    @JvmStatic
    fun withFragment(fragment: Fragment, action: () -> Unit) = runWhileAdded(fragment, action)

    @JvmStatic
    fun runIfAttached(fragment: Fragment, action: () -> Unit) = runWhileAdded(fragment, action)

    @JvmStatic
    fun runSafely(fragment: Fragment, action: () -> Unit) = runWhileAdded(fragment, action)

    @JvmStatic
    fun runWithLock(fragment: Fragment, action: () -> Unit) = runWhileAdded(fragment, action)
}

/** Runs [block] on the main thread while [fragment] is added. */
fun observe(fragment: Fragment, block: () -> Unit) = runWhileAdded(fragment, block)

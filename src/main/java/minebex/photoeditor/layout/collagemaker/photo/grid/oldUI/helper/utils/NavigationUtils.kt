package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils

import androidx.fragment.app.Fragment
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.extensions.safePopBackStack

object NavigationUtils {
    /** Leaves the screen [destId] when [fragment] is at it. */
    @JvmStatic
    fun navigateTo(fragment: Fragment, destId: Int) = safePopBackStack(fragment, destId)
}

package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.extensions.safeNavigate
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.extensions.safePopBackStack

/** Navigation from the screen a call names; nothing happens once it is no longer current. */
object NavigationHelper {
    @JvmStatic
    fun navigate(fragment: Fragment, destId: Int, directions: NavDirections) = safeNavigate(fragment, destId, directions)

    @JvmStatic
    fun popBackStack(fragment: Fragment, destId: Int) = safePopBackStack(fragment, destId)
}

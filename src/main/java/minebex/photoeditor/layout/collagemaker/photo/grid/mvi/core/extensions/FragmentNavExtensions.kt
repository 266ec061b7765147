package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.extensions

import androidx.fragment.app.Fragment

object FragmentNavExtensions {
    /** True while [fragment] is added and its NavController is at [destId]. */
    @JvmStatic
    fun isOnDestination(fragment: Fragment, destId: Int): Boolean = isCurrent(fragment, destId)
}

/*
 * Routes on a boolean result for the enhancer starter screen. True navigates from
 * fragmentEnhanceStarter to the gallery enhancer, and false pops back to fragmentSelectPictures.
 * As a (Boolean) -> Unit, an instance fits wherever such a lambda is expected.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.enhance

import minebex.photoeditor.layout.collagemaker.photo.grid.R

import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.AppUtils

internal class PermissionCheckCallback(
    private val fragment: FragmentEnhanceStarter
) : (Boolean) -> Unit {

    override fun invoke(granted: Boolean) {
        if (granted) {
            AppUtils.navigate(fragment, R.id.fragmentEnhanceStarter, R.id.action_fragmentEnhanceStarter_to_fragmentGalleryEnhancer)
        } else if (!granted){
            AppUtils.popTo(fragment, R.id.fragmentSelectPictures)
        }
    }
}

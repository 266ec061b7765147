/*
 * Navigates from the template list screen to the gallery through the detail fragment, the same
 * move PermissionResultHandler makes on a granted permission.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.templates

import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.NavigationHelper

internal class RewardNavigateAction(
    private val detail: FragmentEnlistTemplateDetail
) : () -> Unit {
    override fun invoke() {
        NavigationHelper.navigate(
            detail,
            R.id.fragmentEnlistTemplate,
            R.id.action_fragmentEnlistTemplate_to_fragmentGallery
        )
    }
}

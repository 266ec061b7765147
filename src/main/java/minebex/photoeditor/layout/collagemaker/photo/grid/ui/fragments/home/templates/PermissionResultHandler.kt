/*
 * Turns a permission result into either navigation from the template list to the gallery or a
 * permission denied message.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.templates

import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.NavigationHelper

internal class PermissionResultHandler(
    private val detail: FragmentEnlistTemplateDetail
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        // The two branches cover both Boolean values, so exactly one runs per result.
        when {
            granted -> {
                // Uses the same destination and action as RewardNavigateAction.
                NavigationHelper.navigate(
                    detail,
                    R.id.fragmentEnlistTemplate,
                    R.id.action_fragmentEnlistTemplate_to_fragmentGallery
                )
            }

            !granted -> {
                NavigationHelper.showMessage(
                    detail,
                    R.string.permission_denied
                )
            }
        }
    }
}

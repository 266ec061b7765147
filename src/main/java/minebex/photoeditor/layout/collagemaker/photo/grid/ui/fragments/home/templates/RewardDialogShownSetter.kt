/*
 * Callback storing on the detail fragment whether its reward dialog is shown.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.templates

internal class RewardDialogShownSetter(
    private val detail: FragmentEnlistTemplateDetail
) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) {
        detail.rewardDialogShown = shown
    }
}

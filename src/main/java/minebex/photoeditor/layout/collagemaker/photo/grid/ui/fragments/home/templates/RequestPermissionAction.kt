/*
 * Asks the detail fragment for a permission and routes the answer to PermissionResultHandler.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.templates

internal class RequestPermissionAction(
    private val detail: FragmentEnlistTemplateDetail
) : () -> Unit {
    override fun invoke() {
        detail.requestPermission(
            PermissionResultHandler(detail)
        )
    }
}

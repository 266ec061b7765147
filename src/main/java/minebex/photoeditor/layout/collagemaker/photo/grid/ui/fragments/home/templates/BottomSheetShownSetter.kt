/*
 * Callback storing on the detail fragment whether its premium bottom sheet is shown.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.templates

internal class BottomSheetShownSetter(
    private val detail: FragmentEnlistTemplateDetail
) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) {
        detail.bottomSheetShown = shown
    }
}

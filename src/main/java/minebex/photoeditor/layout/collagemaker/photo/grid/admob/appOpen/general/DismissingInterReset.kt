/*
 * Clears the manager's isDismissing flag when invoked; it changes nothing else.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.admob.appOpen.general

internal class DismissingInterReset(
    private val manager: AppOpenAdManager
) : Function0<Unit> {

    override fun invoke() {
        manager.isDismissing = false
    }
}

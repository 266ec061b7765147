/*
 * Reads the admob_app_open_id string resource through the manager's context each time it is
 * invoked.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.admob.appOpen.general

import minebex.photoeditor.layout.collagemaker.photo.grid.R

internal class AppOpenIdProvider(
    private val manager: AppOpenAdManager
) : Function0<String> {

    override fun invoke(): String = manager.context.getString(R.string.admob_app_open_id)
}

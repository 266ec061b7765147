/*
 * Serves as a no-argument factory whose shared instance returns a new default CollageFrameTemplate
 * on each call.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.helper.dataProvider.collage

import cn.Function0
import jq.CollageFrameTemplate

internal class DpFrameTemplatesProvider : Function0<CollageFrameTemplate> {

    companion object {
        val instance = DpFrameTemplatesProvider()
    }

    /**
     * No template is reused between calls.
     */
    override fun invoke(): CollageFrameTemplate {
        val tempDp = CollageFrameTemplate()
        return tempDp
    }
}

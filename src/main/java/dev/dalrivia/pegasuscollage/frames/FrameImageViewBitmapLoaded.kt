/*
 * Handles a loaded bitmap by setting it on the view and storing it under key in the shared
 * holder's map, then calling onLoaded once both are done.
 */
package dev.dalrivia.pegasuscollage.frames

import android.graphics.Bitmap
import unnamed.MergedHolder

internal class FrameImageViewBitmapLoaded(
    private val view: FrameImageView,
    private val key: String,
    private val onLoaded: () -> Unit
) : Function1<Bitmap, Unit> {

    override fun invoke(bmp: Bitmap) {
        view.imageBmp = bmp
        MergedHolder.get().values[key] = bmp
        onLoaded()
    }
}

/*
 * Passes the bitmap to the callback; decodeFileToBitmap calls it on Main.
 */
package dev.dalrivia.pegasuscollage.utils

import android.graphics.Bitmap

internal fun deliverBitmap(callback: (Bitmap) -> Unit, bitmap: Bitmap) {
    callback.invoke(bitmap)
}

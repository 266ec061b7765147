/*
 * Decodes an image file downsampled by a power of two near ImageLoadUtils.maxSize and delivers it
 * to the callback on the main dispatcher.
 */
package dev.dalrivia.pegasuscollage.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun decodeFileToBitmap(path: String, callback: (Bitmap) -> Unit) {
    val options = BitmapFactory.Options()
    // Bounds-only pass: fills outWidth and outHeight without allocating pixels.
    options.inJustDecodeBounds = true
    BitmapFactory.decodeFile(path, options)
    var scale = 1
    var width: Int = options.outWidth
    var height: Int = options.outHeight
    val maxSize: Int = ImageLoadUtils.maxSize
    // E.g. maxSize 1000 and 4000x3000: one halving gives 2000x1500, then 1000<=1000 stops it, so
    // scale is 2.
    while (true) {
        if (width / 2 <= maxSize) break
        if (height / 2 <= maxSize) break
        width /= 2
        height /= 2
        scale *= 2
    }
    options.inJustDecodeBounds = false
    options.inSampleSize = scale
    val bitmap = BitmapFactory.decodeFile(path, options)
    withContext(Dispatchers.Main) {
        deliverBitmap(callback, bitmap)
    }
}

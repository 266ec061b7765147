/*
 * Decodes an image file off the main thread into a downsampled, orientation-corrected bitmap and
 * reports the result to a listener on the main thread. It reads the EXIF rotation, measures the
 * image without allocating pixels, derives a sample factor from the two lazy float limits, then
 * decodes, rotates and wraps the bitmap in a drawable. Out-of-memory and missing-file failures go
 * to the failure callback, and any other exception propagates to the caller.
 */
package dev.dalrivia.templates.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileNotFoundException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.BitmapLoadListener

internal class ImageUtils(private val context: Context, private val imageLoader: Lazy<Float>, private val fileCache: Lazy<Float>) {
    suspend fun getBitmapFromFilePath(filePath: String, listener: BitmapLoadListener) {
        withContext(Dispatchers.IO) {
            // Switches to the main thread once before decoding starts
            withContext(Dispatchers.Main) { }
            try {
                val file = File(filePath)
                if (!file.exists()) {
                    throw FileNotFoundException("File not found: $filePath")
                }
                val exif = ExifInterface(filePath)
                val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                // Only the three pure rotations are handled, so flipped or transposed orientations
                // map to 0 and are decoded unrotated.
                val rotationAngle = when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                    else -> 0
                }
                val options = BitmapFactory.Options()
                // The bounds-only pass fills outHeight and outWidth without allocating pixel
                // memory.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(filePath, options)
                val imageHeight = options.outHeight
                val imageWidth = options.outWidth
                var inSampleSize = 1

                // Example: a 4000x3000 image with both limits at 1000 gives rounded ratios 4 and
                // 3, and the smaller one, 3, is used. If only one side exceeds its limit, the
                // other ratio can round to 0 or 1, and the image is decoded at full size.
                if (imageHeight > fileCache.value || imageWidth > imageLoader.value) {
                    val halfHeight = Math.round(imageHeight.toFloat() / fileCache.value)
                    val halfWidth = Math.round(imageWidth.toFloat() / imageLoader.value)
                    inSampleSize = if (halfHeight < halfWidth) halfHeight else halfWidth
                }
                options.inJustDecodeBounds = false
                options.inSampleSize = inSampleSize

                // A null decode, meaning the data could not be decoded, is reported the same way
                // as a missing file.
                var bitmap = BitmapFactory.decodeFile(filePath, options) ?: throw FileNotFoundException("File not found: $filePath")

                if (rotationAngle != 0) {
                    val w = bitmap.width
                    val h = bitmap.height
                    val matrix = Matrix()
                    matrix.postRotate(rotationAngle.toFloat())
                    // Rotating by 90 or 270 swaps the width and height of the new bitmap.
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true)
                }
                val drawable = BitmapDrawable(context.resources, bitmap)

                withContext(Dispatchers.Main) {
                    listener.onBitmapLoaded(drawable, bitmap)
                }
            } catch (e: OutOfMemoryError) {
                // Catching this Error keeps an oversized decode from ending the coroutine with an
                // uncaught error, and the listener gets the message text.
                Log.e("MyTag", "${e.message}")
                withContext(Dispatchers.Main) {
                    listener.onLoadFailed("${e.message}")
                }

            } catch (e: FileNotFoundException) {
                Log.e("MyTag", "${e.message}")
                withContext(Dispatchers.Main) {
                    listener.onLoadFailed("${e.message}")
                }
            }
        }
    }
}

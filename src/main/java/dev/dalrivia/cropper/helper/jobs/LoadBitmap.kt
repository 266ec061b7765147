/*
 * Decodes a sampled bitmap from a URI, derives rotation and flip flags from its EXIF orientation,
 * and delivers the result to the view on the main thread. The cancellation checks before and after
 * decoding return without delivering anything. Any exception is delivered as a result that carries
 * the exception instead of a bitmap.
 */
package dev.dalrivia.cropper.helper.jobs

import android.graphics.Bitmap
import android.media.ExifInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import unnamed.BitmapLoadResult
import unnamed.BitmapUtils
import unnamed.DecodeResult
import unnamed.ExifReader
import unnamed.OrientationInfo

suspend fun BitmapLoadingWorkerJob.loadBitmap(scope: CoroutineScope) {
    val result: BitmapLoadResult

    // Runs on the main thread. If this scope is no longer active or the view has been collected,
    // the decoded bitmap is recycled because nothing else will use it. On an error result the view
    // is only cleared.
    suspend fun deliverResult(loadResult: BitmapLoadResult) {
        withContext(Dispatchers.Main) {
            val view = if (isActive) viewReference.get() else null

            if (view != null) {
                view.loadTask = null
                view.clear()
                if (loadResult.exception == null) {
                    val rotation: Int = loadResult.rotation
                    view.rotation = rotation
                    view.flipHorizontal = loadResult.flipHorizontal
                    view.flipVertical = loadResult.flipVertical
                    view.setBitmap(loadResult.bitmap, 0, loadResult.uri, loadResult.sampleSize, rotation)
                }
            }
            else loadResult.bitmap?.recycle()
        }
    }
    try {
        if (!scope.isActive) return

        val decodeResult: DecodeResult = BitmapUtils.decodeSampled(context, uri, reqWidth, reqHeight)

        if (!scope.isActive) return

        val bitmap: Bitmap? = decodeResult.bitmap
        // A missing stream or a failure while reading EXIF gives null, which falls to the else
        // branch and is treated as no rotation and no flip.
        val exif: ExifReader? = try {
            context.contentResolver.openInputStream(uri)?.use {
                ExifReader(it).apply {
                    try {
                        it.close()
                    } catch (e: Exception) {
                    }
                }
            }
        } catch (e: Exception) {
            null
        }
        val orientationInfo: OrientationInfo = if (exif != null) {
            val orientation = exif.readInt(ExifInterface.ORIENTATION_NORMAL, ExifInterface.TAG_ORIENTATION)
            // For example, TRANSPOSE gives rotation 90 with flipHorizontal, TRANSVERSE gives 90
            // with flipVertical, and FLIP_HORIZONTAL gives 0 with only flipHorizontal set.
            val rotation = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_TRANSPOSE,
                ExifInterface.ORIENTATION_ROTATE_90,
                ExifInterface.ORIENTATION_TRANSVERSE -> 90
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
            val flipHorizontal = orientation == ExifInterface.ORIENTATION_FLIP_HORIZONTAL ||
                orientation == ExifInterface.ORIENTATION_TRANSPOSE
            val flipVertical = orientation == ExifInterface.ORIENTATION_FLIP_VERTICAL ||
                orientation == ExifInterface.ORIENTATION_TRANSVERSE
            OrientationInfo(rotation, bitmap, flipHorizontal, flipVertical)
        } else {
            OrientationInfo(0, bitmap, false, false)
        }
        result = BitmapLoadResult(
            uri,
            orientationInfo.bitmap,
            decodeResult.sampleSize,
            orientationInfo.rotation,
            orientationInfo.flipHorizontal,
            orientationInfo.flipVertical,
        )

        deliverResult(result)
    } catch (th: Exception) {
        // Exceptions from decoding and from the first delivery both end up here.
        deliverResult(BitmapLoadResult(uri, th))
    }
}

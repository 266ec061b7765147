/*
 * Loads an image file as a bitmap that fits within 1080x1920 while keeping its aspect ratio. The
 * code reads the file's bounds, picks a power-of-two sample size and decodes the file. It then
 * draws the result through a scaling matrix onto a canvas of the target size and rotates it
 * according to the orientation read through h_2. Finally it re-encodes the bitmap as JPEG at
 * quality 85 and decodes those bytes again. A failed decode, a target size of zero, or an
 * out-of-memory bitmap allocation returns null.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import h3.h_2
import java.io.ByteArrayOutputStream
import java.io.IOException
import logging.AppLog

fun ContextHolder.decodeCompressedBitmap(
    imagePath: String
): Bitmap? {
    val context = context
    val options = BitmapFactory.Options().apply {
        inJustDecodeBounds = true
    }
    // With inJustDecodeBounds set, this call only fills outWidth and outHeight and returns null,
    // so bitmap stays null if the second decode throws.
    var bitmap = BitmapFactory.decodeFile(imagePath, options)

    var actualHeight = options.outHeight
    var actualWidth = options.outWidth
    val mMaxWidth: Float
    val mMaxHeight: Float

    var imgRatio: Float = actualWidth.toFloat() / actualHeight
    // Example: a 3000x4000 photo has a ratio of 0.75, which is above 0.5625, so the width is fixed
    // at 1080 and the height becomes 0.36*4000 = 1440.
    if (actualHeight > 1920f || actualWidth > 1080f) {
        mMaxHeight = 1920f
        mMaxWidth = 1080f
        val maxRatio = mMaxWidth / mMaxHeight
        when {
            imgRatio < maxRatio -> {
                imgRatio = mMaxHeight / actualHeight
                actualWidth = (imgRatio * actualWidth).toInt()
                actualHeight = mMaxHeight.toInt()
            }
            imgRatio > maxRatio -> {
                imgRatio = mMaxWidth / actualWidth
                actualHeight = (imgRatio * actualHeight).toInt()
                actualWidth = mMaxWidth.toInt()
            }
            else -> {
                actualHeight = mMaxHeight.toInt()
                actualWidth = mMaxWidth.toInt()
            }
        }
    }

    // Largest power of two that keeps both halved dimensions at or above the target size
    val inSampleSize: Int
    if (options.outHeight <= actualHeight && options.outWidth <= actualWidth) {
        inSampleSize = 1
    } else {
        val halfHeight = options.outHeight / 2
        val halfWidth = options.outWidth / 2
        var sampleSize = 1
        // Example for 3000x4000 scaled to 1080x1440: the halves are 1500x2000, which pass the
        // check at 1 and fail it at 2 (1000 < 1440), so the file decodes at 2, giving 1500x2000.
        while (halfHeight / sampleSize >= actualHeight && halfWidth / sampleSize >= actualWidth) {
            sampleSize *= 2
        }
        inSampleSize = sampleSize
    }
    options.inSampleSize = inSampleSize
    options.inJustDecodeBounds = false
    options.inDither = false
    options.inPurgeable = true
    options.inInputShareable = true
    options.inTempStorage = ByteArray(16 * 1024)
    try {
        bitmap = BitmapFactory.decodeFile(imagePath, options)
    } catch (exception: OutOfMemoryError) {
        AppLog.logEvent(context, "getCompressedBitmap", "decodeFile", exception.message.toString())
        exception.printStackTrace()
    }
    if (bitmap == null) {
        AppLog.logEvent(context, "getCompressedBitmap", "decodeFile", "is null")
        return null
    }
    // Integer truncation above can reach zero. For example, a 1x4000 image gets a width of 0.48*1
    // = 0, which would make createBitmap fail.
    if (actualWidth <= 0 || actualHeight <= 0) {
        AppLog.logEvent(context, "getCompressedBitmap", "actualWidth / actualHeight", "is null")
        return null
    }
    var scaledBitmap: Bitmap
    try {
        scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888)
    } catch (exception: OutOfMemoryError) {
        AppLog.logEvent(context, "getCompressedBitmap", "createBitmap", exception.message.toString())
        exception.printStackTrace()
        return null
    }

    // Scale factors are computed against the file's original bounds, and the scale matrix pivots
    // on the canvas centre.
    val ratioX = actualWidth.toFloat() / options.outWidth
    val ratioY = actualHeight.toFloat() / options.outHeight
    val middleX = actualWidth.toFloat() / 2.0f
    val middleY = actualHeight.toFloat() / 2.0f

    val scaleMatrix = Matrix().apply {
        setScale(ratioX, ratioY, middleX, middleY)
    }

    val canvas = Canvas(scaledBitmap).apply {
        setMatrix(scaleMatrix)
    }
    // The offsets place the bitmap's centre on the canvas centre, which is the pivot of the scale
    // matrix.
    canvas.drawBitmap(
        bitmap,
        middleX - bitmap.width / 2,
        middleY - bitmap.height / 2,
        Paint(Paint.FILTER_BITMAP_FLAG)
    )

    try {
        val exif = h_2(imagePath)
        val orientation = exif.d(0, "Orientation")

        val matrix = Matrix()
        // Orientation values 3, 6 and 8 map to rotations of 180, 90 and 270 degrees. Any other
        // value leaves an identity matrix, so the pixels stay unrotated. The 90 and 270 degree
        // rotations swap the output's width and height.
        when (orientation) {
            3 -> {
                matrix.postRotate(180f)
            }
            6 -> {
                matrix.postRotate(90f)
            }
            8 -> {
                matrix.postRotate(270f)
            }
        }
        scaledBitmap = Bitmap.createBitmap(
            scaledBitmap,
            0,
            0,
            scaledBitmap.width,
            scaledBitmap.height,
            matrix,
            true
        )
    } catch (e: IOException) {
        // If reading the orientation fails, the unrotated scaled bitmap is kept and still
        // compressed below.
        AppLog.logEvent(context, "getCompressedBitmap", "ExifInterface", e.message.toString())
        e.printStackTrace()
    }
    val outputStream = ByteArrayOutputStream()
    // Re-encoding as JPEG drops any alpha channel, and the bitmap decoded from these bytes, or
    // null, is the result.
    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 85, outputStream)
    val byteArray = outputStream.toByteArray()
    return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
}

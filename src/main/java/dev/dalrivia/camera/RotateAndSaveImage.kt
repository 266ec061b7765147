/*
 * Reads a JPEG file's EXIF orientation, decodes the file, rotates the pixels when the tag asks for
 * 90, 180 or 270 degrees, and writes the result over the same file at JPEG quality 100, returning
 * the path.
 */
package dev.dalrivia.camera

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

fun rotateAndSaveImage(file: File): String {
    val filePath = file.toString()
    val exif = ExifInterface(filePath)
    val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
    // Mirrored and transposed tags fall to 0, so only pure rotations change the pixels.
    val rotationInDegrees = when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> 90
        ExifInterface.ORIENTATION_ROTATE_180 -> 180
        ExifInterface.ORIENTATION_ROTATE_270 -> 270
        else -> 0
    }

    var bitmap: Bitmap = BitmapFactory.decodeFile(filePath)

    if (rotationInDegrees != 0) {

        val w = bitmap.width
        val h = bitmap.height
        val mtx = Matrix()
        mtx.postRotate(rotationInDegrees.toFloat())
        // For 90 or 270 degrees the new bitmap has its width and height swapped.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, true)
    }

    val out: OutputStream? = FileOutputStream(filePath)
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
    out!!.close()

    return filePath
}

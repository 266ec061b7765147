/*
 * Picture helpers of the AI tools' view models (each calls them under its own names): read the
 * chosen picture, copy it to a file, shrink it for upload (longest side at most 1024 px, turned
 * upright by the copy's EXIF orientation), and save a bitmap as a PNG in the app's cache.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import java.io.File

class ImageUtils {

    fun getBitmapFromUri(context: Context, uri: Uri): Bitmap? =
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }

    fun decodeUri(context: Context, uri: Uri) = getBitmapFromUri(context, uri)

    fun loadBitmap(context: Context, uri: Uri) = getBitmapFromUri(context, uri)

    /** A copy of the picture's bytes in the cache, or null when it cannot be read. */
    fun getFileFromUri(context: Context, uri: Uri): File? {
        val input = context.contentResolver.openInputStream(uri) ?: return null
        val file = File(context.cacheDir, "source_${System.currentTimeMillis()}")
        input.use { stream -> file.outputStream().use { stream.copyTo(it) } }
        return file
    }

    fun getFile(context: Context, uri: Uri) = getFileFromUri(context, uri)

    fun getResizedDimension(bitmap: Bitmap, file: File): Bitmap {
        val scale = minOf(1f, MAX_SIDE.toFloat() / maxOf(bitmap.width, bitmap.height))
        val matrix = Matrix().apply {
            postScale(scale, scale)
            postRotate(ExifInterface(file.path).rotationDegrees.toFloat())
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    fun resize(bitmap: Bitmap, file: File) = getResizedDimension(bitmap, file)

    fun resizeBitmap(bitmap: Bitmap, file: File) = getResizedDimension(bitmap, file)

    fun saveBitmap(context: Context, bitmap: Bitmap): File {
        val file = File(context.cacheDir, "ai_${System.nanoTime()}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    private companion object {
        const val MAX_SIDE = 1024
    }
}

/*
 * Loads an image file into a DialogImage preview, showing its progress bar while the work runs on
 * the IO dispatcher. It reads the EXIF orientation, measures the image without decoding pixels,
 * picks a sample size from the screen dimensions, decodes, rotates the bitmap upright, then hides
 * the progress bar and shows the bitmap on Main. A missing file, an out-of-memory error or a
 * failed decode is logged and passed to the listener's onError on Main.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.util.Log
import android.view.View
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileNotFoundException
import kotlin.math.roundToInt
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogImage
import unnamed.DialogDismissListener

object PegasusBitmapUtils {

    /**
     * Screen width in pixels from system resources, computed on first use and then reused by every
     * call; lazySecond holds the height the same way.
     */
    private val lazyFirst = lazy {
        Resources.getSystem().displayMetrics.widthPixels.toFloat()
    }
    private val lazySecond = lazy {
        Resources.getSystem().displayMetrics.heightPixels.toFloat()
    }

    /** The dialog's call: the load runs in its lifecycle scope. */
    @JvmStatic
    fun getBitmapFromFilePath(owner: LifecycleOwner, filePath: String, listener: DialogDismissListener) =
        owner.lifecycleScope.launch { getBitmapFromFilePath(filePath, listener) }

    suspend fun getBitmapFromFilePath(filePath: String, listener: DialogDismissListener) {
        withContext(Dispatchers.IO) {
            // Views may only be touched on the main thread, so every progress bar, image and error
            // update switches to Main.
            withContext(Dispatchers.Main) {
                (listener.dialog as DialogImage).binding().progressBar.visibility = View.VISIBLE
            }
            try {
                // Checked first so that a missing path always ends in the FileNotFoundException
                // branch.
                if (!File(filePath).exists()) throw FileNotFoundException("File not found: $filePath")
                val exif = ExifInterface(filePath)
                // A missing tag defaults to 1, which maps to no rotation; flipped or transposed
                // orientations also give 0.
                val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)
                val rotation = when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                    else -> 0
                }
                val options = BitmapFactory.Options()
                // In this bounds-only pass decodeFile returns no bitmap but fills outWidth and
                // outHeight.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(filePath, options)
                val imageHeight = options.outHeight
                val imageWidth = options.outWidth
                // Downsample images larger than the screen
                var inSampleSize = 1
                if (imageHeight > lazySecond.value || imageWidth > lazyFirst.value) {
                    val heightRatio = (imageHeight / lazySecond.value).roundToInt()
                    val widthRatio = (imageWidth / lazyFirst.value).roundToInt()
                    // The smaller ratio is kept: a 4000x3000 image on a 1080x2340 screen gives
                    // widthRatio 4 and heightRatio 1, so inSampleSize is 1.
                    inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio
                }
                // Without this reset the second decode would again return only the bounds.
                options.inJustDecodeBounds = false
                options.inSampleSize = inSampleSize
                // A null decode result becomes a NullPointerException so that it reaches the same
                // error path as the other failures.
                var scaledBitmap = BitmapFactory.decodeFile(filePath, options) ?: throw NullPointerException("Bitmap can't be decoded")
                if (rotation != 0) {
                    val w = scaledBitmap.width
                    val h = scaledBitmap.height
                    val mtx = Matrix()
                    mtx.postRotate(rotation.toFloat())
                    // For 90 or 270 the new bitmap has its width and height swapped.
                    scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, w, h, mtx, true)
                }
                withContext(Dispatchers.Main) {
                    val dialog = listener.dialog as DialogImage
                    dialog.binding().progressBar.visibility = View.GONE
                    dialog.binding().imageView.setImageBitmap(scaledBitmap)
                }
            } catch (outOfMemoryError: OutOfMemoryError) {
                // A null message becomes the text "null" here.
                outOfMemoryError.message.toString().also { message ->
                    Log.e("PegasusBitmapUtils", message)
                    withContext(Dispatchers.Main) {
                        listener.onError(message)
                    }
                }
            } catch (fileNotFoundException: FileNotFoundException) {
                fileNotFoundException.message.toString().also { message ->
                    Log.e("PegasusBitmapUtils", message)
                    withContext(Dispatchers.Main) {
                        listener.onError(message)
                    }
                }
            } catch (nullPointerException: NullPointerException) {
                nullPointerException.message.toString().also { message ->
                    Log.e("PegasusBitmapUtils", message)
                    withContext(Dispatchers.Main) {
                        listener.onError(message)
                    }
                }
            }
        }
    }
}

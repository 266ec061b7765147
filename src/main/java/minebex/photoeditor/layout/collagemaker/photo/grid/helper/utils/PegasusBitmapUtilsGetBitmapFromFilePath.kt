/*
 * Loads an image file into the DialogImage held by a DialogHolder and shows it there. The picture
 * view is shown first. Then the EXIF orientation is read, the image bounds are measured, a sample
 * size is picked against PegasusBitmapUtils' limits, and the image is decoded and rotated. View
 * changes happen on the main thread, and failures are reported through onLoadFailed.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils

import a5.DialogHolder
import android.graphics.BitmapFactory
import android.util.Log
import android.view.View
import cb.MathUtils
import h3.ExifReader
import java.io.File
import java.io.FileNotFoundException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.dialogs.DialogImage

suspend fun getBitmapFromFilePath(dialogHolder: DialogHolder, filePath: String) {
    withContext(Dispatchers.Main) {
        (dialogHolder.value as DialogImage).binding.picture.visibility = View.VISIBLE
    }
    try {
        if (!File(filePath).exists()) {
            // Checked first so that a missing path is reported with the path in its message.
            throw FileNotFoundException("File not found: $filePath")
        }

        val exif = ExifReader(filePath)
        val orientation = exif.getAttributeInt(1, "Orientation")
        // EXIF orientation code to clockwise rotation in degrees
        val rotationAngle = when (orientation) {
            6 -> 90
            8 -> 270
            3 -> 180
            else -> 0
        }
        // This first pass fills only outWidth and outHeight and allocates no pixels.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(filePath, options)
        val imgHeight = options.outHeight
        val imgWidth = options.outWidth
        var inSampleSize = 1
        // Downsample by the smaller of the two rounded ratios when the image exceeds the limits
        if (imgHeight > PegasusBitmapUtils.maxHeight.value.toFloat() || imgWidth > PegasusBitmapUtils.maxWidth.value.toFloat()) {
            val heightRatio = MathUtils.toInt((imgHeight / PegasusBitmapUtils.maxHeight.value.toFloat()))
            val widthRatio = MathUtils.toInt((imgWidth / PegasusBitmapUtils.maxWidth.value.toFloat()))
            // For example, a 4000x3000 image with limits of 1000 by 1000 gives ratios 4 and 3, so
            // inSampleSize becomes 3.
            inSampleSize =  if (heightRatio < widthRatio) heightRatio else widthRatio
        }
        options.apply{
            // The same options object is reused, so inJustDecodeBounds must be cleared or the
            // second decode would again return no bitmap.
            inJustDecodeBounds = false
            this.inSampleSize = inSampleSize
        }
        val bitmap = BitmapFactory.decodeFile(filePath, options)
            ?: throw NullPointerException("Bitmap can't be decoded")

        val rotatedBitmap = PegasusBitmapUtils.rotateBitmap(bitmap, rotationAngle)
        withContext(Dispatchers.Main) {
            val dialog = dialogHolder.value as DialogImage
            dialog.binding.picture.visibility = View.GONE
            dialog.binding.isReady.setImageBitmap(rotatedBitmap)
        }
    } catch (e: OutOfMemoryError) {
        val errorMessage = e.message.toString()
        Log.e("PegasusBitmapUtils", errorMessage)
        withContext(Dispatchers.Main) {
            dialogHolder.onLoadFailed(errorMessage)
        }
    } catch (e: FileNotFoundException) {
        val errorMessage = e.message.toString()
        Log.e("PegasusBitmapUtils", errorMessage)
        withContext(Dispatchers.Main) {
            dialogHolder.onLoadFailed(errorMessage)
        }
    } catch (e: NullPointerException) {
        val errorMessage = e.message.toString()
        Log.e("PegasusBitmapUtils", errorMessage)
        withContext(Dispatchers.Main) {
            dialogHolder.onLoadFailed(errorMessage)
        }
    }
}

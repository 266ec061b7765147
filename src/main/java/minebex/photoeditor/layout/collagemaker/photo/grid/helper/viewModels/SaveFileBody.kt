/*
 * Saves a bitmap as a PNG named from the current time under Pictures/folderName, then asks the
 * media scanner to scan that path with a MediaScanListener. On Android Q and later it inserts a
 * MediaStore row with a relative path and streams the bitmap into the returned URI. On older
 * versions it creates the folder and writes the file directly.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.helper.viewModels

import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.content.ContentValues
import android.provider.MediaStore
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import ow.MediaScanListener

internal fun saveFileBody(self: CollageViewModel2, bitmap: Bitmap?) {
    val folderName = self.folderName
    val context = self.context
    // The name comes from the current milliseconds, e.g. PCM_1234.png.
    val fileName = "PCM_" + System.currentTimeMillis() + ".png"
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val applicationContext = context.applicationContext
        val resolver = applicationContext.contentResolver
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + folderName)
        }
        // When insert returns null, nothing is written and no scan is requested.
        val imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        if (imageUri != null) {
            val output = resolver.openOutputStream(imageUri)
            if (output != null) {
                output.use { out ->
                    bitmap?.compress(Bitmap.CompressFormat.PNG, 100, out)

                    // The scan path is rebuilt from the public Pictures directory with the same
                    // folder and name as the relative path above.
                    val myDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    val file = File(myDir, "$folderName/$fileName")

                    MediaScannerConnection.scanFile(
                        applicationContext, arrayOf(file.toString()), null,
                        MediaScanListener(applicationContext, file, self)
                    )
                }
            }
        }
    } else {
        val applicationContext = context.applicationContext

        val myDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        // This branch reads the clock again instead of reusing fileName, so its name comes from a
        // second timestamp.
        val file = File(myDir, folderName + "/" + "PCM_" + System.currentTimeMillis() + ".png")
        // The folder is created if absent; the mkdirs result is not checked.
        file.parentFile?.mkdirs()
        // The use block closes the output stream after the PNG is written.
        if (bitmap != null) FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        else {
            val src: FileInputStream = FileInputStream(null as File?)
            val dst: FileOutputStream = FileOutputStream(file)
            val inChannel = src.channel
            val outChannel = dst.channel
            inChannel.transferTo(0, inChannel.size(), outChannel)
            src.close()
            dst.close()
        }
        // The scan is requested only after the write has finished and the stream is closed.
        MediaScannerConnection.scanFile(
            applicationContext, arrayOf(file.toString()), null,
            MediaScanListener(applicationContext, self, file)
        )
    }
}

/*
 * Copies an image file into the public Pictures/folderName directory as a new PNG named
 * PCM_<time>.png and asks the media scanner to index it. Once the scan reports a Uri, it builds a
 * Picture and passes it to addPicture on the main thread. From Android 10 the file goes through a
 * MediaStore insert and output stream; earlier versions write it directly to the path. The
 * CollageViewModel2 variant delegates to saveFileBody and exposes its Deferred.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.helper.viewModels

import android.content.ContentValues
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.models.Picture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.channels.Channels
import utils.FormatUtils
import android.graphics.Bitmap
import kotlinx.coroutines.async

suspend fun saveFile(viewModel: PhotoViewModel,inputFile: File) {

    val job = CoroutineScope(Dispatchers.IO + viewModel.scopeContext).launch {
        val folderName = viewModel.folderName
        val context = viewModel.context
        // The name comes from the clock in milliseconds, e.g. PCM_1234.png.
        val fileName = "PCM_${System.currentTimeMillis()}.png"
        // Android 10 and later: write through MediaStore, where RELATIVE_PATH chooses the folder
        // instead of a filesystem path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val applicationContext = context.applicationContext
            val resolver = applicationContext.contentResolver
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                put(
                    MediaStore.Images.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES + File.separator + folderName
                )
            }
            // insert returns null if MediaStore refuses the row; then nothing is written or
            // scanned.
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            uri?.let {
                resolver.openOutputStream(it)?.use { outputStream ->
                    val externalStorageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    // This File mirrors the RELATIVE_PATH and DISPLAY_NAME given to MediaStore; it
                    // is what gets scanned and what the Picture reports as its file, length and
                    // modification time.
                    val myDir = File(externalStorageDir, "$folderName/${fileName}")

                    FileInputStream(inputFile).use { inStream ->
                        val inChannel = inStream.channel
                        val outChannel = Channels.newChannel(outputStream)
                        inChannel.transferTo(0, inChannel.size(), outChannel)
                    }

                    // scanFile is asynchronous: the listener runs after the scan, possibly after
                    // saveFile has returned, so addPicture can happen later than the save.
                    MediaScannerConnection.scanFile(
                        applicationContext,
                        arrayOf(myDir.toString()),
                        null,
                        object : MediaScannerConnection.OnScanCompletedListener {
                            override fun onScanCompleted(path: String?, uri: Uri?) {

                                // The id uses 0 in the MediaStore id slot and the file's
                                // lastModified time in milliseconds, e.g.
                                // "<dir>/PCM_1234.png_0_5678".
                                val picId = "${myDir}_${0}_${myDir.lastModified()}"
                                val displayName = myDir.name
                                val date = FormatUtils.formatDate(myDir.lastModified())
                                val dateModified = FormatUtils.formatDate(myDir.lastModified())
                                val size = FormatUtils.formatSize(myDir.length())

                                // If the scan yields no Uri, the return leaves the listener and
                                // the picture is never added.
                                val picture = Picture(
                                    picId,
                                    myDir,
                                    uri ?: return,
                                    displayName,
                                    date,
                                    dateModified,
                                    size,
                                    myDir.lastModified(),
                                    myDir.lastModified(),
                                    myDir.length(),
                                    0
                                )

                                // addPicture sets LiveData.value and notifies adapters, which need
                                // the main thread, so it is launched on Dispatchers.Main.
                                CoroutineScope(Dispatchers.Main).launch {
                                    addPicture(picture, viewModel)
                                }
                            }
                        }
                    )
                }
            }
        }
        else {

            // Before Android 10: write straight to the public Pictures directory path.
            val applicationContext = context.applicationContext
            val externalStorageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            // A second currentTimeMillis call names this file, so fileName above is not used on
            // this branch.
            val myDir = File(externalStorageDir, "$folderName/PCM_${System.currentTimeMillis()}.png")

            // mkdirs creates folderName if it is missing; its result is ignored, so an existing
            // folder is fine.
            val parentDir = myDir.parentFile
            if (parentDir != null) {
                parentDir.mkdirs()
            }

            // The copy goes from file channel to file channel, starting at position 0, for the
            // input's full size.
            val inStream = FileInputStream(inputFile)
            val outStream = FileOutputStream(myDir)
            val inChannel = inStream.channel
            val outChannel = outStream.channel
            inChannel.transferTo(0, inChannel.size(), outChannel)
            inStream.close()
            outStream.close()

            MediaScannerConnection.scanFile(
                applicationContext,
                arrayOf(myDir.toString()),
                null,
                object : MediaScannerConnection.OnScanCompletedListener {
                    override fun onScanCompleted(path: String?, uri: Uri?) {

                        // Same Picture as on the other branch, built from the written file; no Uri
                        // means no add.
                        val picId = "${myDir}_${0}_${myDir.lastModified()}"
                        val displayName = myDir.name
                        val date = FormatUtils.formatDate(myDir.lastModified())
                        val dateModified = FormatUtils.formatDate(myDir.lastModified())
                        val size = FormatUtils.formatSize(myDir.length())

                        val picture = Picture(
                            picId,
                            myDir,
                            uri ?: return,
                            displayName,
                            date,
                            dateModified,
                            size,
                            myDir.lastModified(),
                            myDir.lastModified(),
                            myDir.length(),
                            0
                        )

                        CoroutineScope(Dispatchers.Main).launch {
                            addPicture(picture, viewModel)
                        }
                    }
                }
            )
        }
    }
    // Waits for the copy and the scan request, not for the scan callback.
    job.join()
}

/**
 * For CollageViewModel2 the work is saveFileBody with an optional bitmap, run on IO. The Deferred
 * is stored in self.saveDeferred before awaiting, so other code holding self can reach the running
 * save.
 */
internal suspend fun saveFile(self: CollageViewModel2, bitmap: Bitmap?) {
    // Create a scope and do work off the calling coroutine.
    val scope = CoroutineScope(Dispatchers.IO + (self.scopeContext))
    val deferredBody = scope.async { saveFileBody(self, bitmap) }
    self.saveDeferred = deferredBody
    deferredBody.await()
}

/*
 * Saves an edited bitmap into the shared Pictures storage on a background coroutine and reports
 * state through resultLiveData. saveFile rejects a null bitmap, sets a loading state, then picks a
 * path by API level: from Android 10 (Q) it inserts a JPEG row into MediaStore under
 * Pictures/<folderName>, and below Q it writes a PNG file straight into that folder. Both paths
 * then pass the file's path to MediaScannerConnection with a ScanCompletedListener built from the
 * file and this view model. Exceptions thrown in the coroutine go to exceptionHandler.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.helper.viewModels

import android.app.Application
import android.content.ContentValues
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import state.ErrorState
import state.LoadingState
import handler.ExceptionHandler
import handler.ScanCompletedListener
import config.StorageConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.manager.ResultLiveData
import java.io.File
import java.io.FileOutputStream

class StorageViewModel(application: Application) : AndroidViewModel(application) {

    private val app: Application = application

    val resources = application.resources
    val resultLiveData = ResultLiveData()
    val exceptionHandler = ExceptionHandler(this)

    /**
     * Created on the first read of value, which happens only inside the save paths on the IO
     * dispatcher.
     */
    private val storageConfig = lazy { StorageConfig(app) }

    /**
     * A new saveFile call overwrites this reference without cancelling an earlier job.
     */
    private var saveJob: Job? = null

    /**
     * A null bitmap reports the generic error and launches no coroutine.
     */
    fun saveFile(bitmap: Bitmap?) {
        if (bitmap == null) {
            Log.e(TAG, "StorageViewModel: saveFile: Bitmap is Null")
            resultLiveData.value = ErrorState(resources.getString(R.string.something_went_wrong_try_again_later))
            return
        }

        // Observers see the loading state before any disk work starts.
        resultLiveData.value = LoadingState
        saveJob = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                saveOnHigherDevices(bitmap)
            } else {
                saveBelowQDevices(bitmap)
            }
        }
    }

    private val TAG = "TAG_MyTag"

    private suspend fun saveOnHigherDevices(bitmap: Bitmap) {
        val resolver = app.contentResolver
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // The millisecond timestamp keeps names distinct between saves, giving PCM_<millis>.jpeg.
        val imageName = "PCM_${System.currentTimeMillis()}.jpeg"
        
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, imageName)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            // RELATIVE_PATH places the row in Pictures/<folderName>, and MediaStore creates that
            // folder, so this path needs no mkdirs.
            put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                Environment.DIRECTORY_PICTURES + File.separator + storageConfig.value.folderName
            )
        }
        Log.v("TAG_MyTag", "saveOnHigherDevices: $contentValues")
        // insert returns null when the provider refuses the row, which the else branch reports.
        val imageUri = resolver.insert(collection, contentValues)
        if (imageUri != null) {
            // The run branch executes only when openOutputStream returns null, because the use
            // block ends in scanFile and yields Unit.
            resolver.openOutputStream(imageUri)?.use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                // The listener is given the file at the relative path the image was inserted under.
                val imageFile = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    storageConfig.value.folderName + File.separator + imageName
                )

                // the last argument selects the listener's callback variant
                MediaScannerConnection.scanFile(
                    app,
                    arrayOf(imageFile.path),
                    null,
                    ScanCompletedListener(imageFile, this@StorageViewModel, 0)
                )
            } ?: run {
                Log.e(TAG, "StorageViewModel: saveOnHigherDevices: openOutputStream is Null")
                resultLiveData.value =
                    ErrorState(resources.getString(R.string.something_went_wrong_try_again_later))
            }
        } else {
            Log.e(TAG, "StorageViewModel: saveOnHigherDevices: imageUri is Null")
            resultLiveData.value =
                ErrorState(resources.getString(R.string.something_went_wrong_try_again_later))
        }
    }

    /**
     * This path never sets resultLiveData, so failures surface only as exceptions passed to
     * exceptionHandler.
     */
    private suspend fun saveBelowQDevices(bitmap: Bitmap) {
        val imageFileFolder = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            "${storageConfig.value.folderName}/PCM_${System.currentTimeMillis()}.png"
        )

        // mkdirs creates Pictures/<folderName> on the first save, and its false result when the
        // folder already exists is ignored.
        imageFileFolder.parentFile?.mkdirs()
        FileOutputStream(imageFileFolder).use { outputStream ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        }
        // Scanning registers the new PNG with the media store; the listener gets 1 here and 0 on
        // the Q path.
        MediaScannerConnection.scanFile(
            app,
            arrayOf(imageFileFolder.toString()),
            null,
            ScanCompletedListener(imageFileFolder, this@StorageViewModel, 1)
        )
    }
}

/*
 * Saves a bitmap to the device's shared Pictures folder in a background coroutine. It reports
 * progress through saveImageLiveData as SavingState, then SuccessState or ErrorState. Three public
 * entry points, taking a view, a cached file path or a bitmap, all go through saveFile. saveFile
 * rejects null, posts SavingState, then launches on the IO dispatcher. On Android Q and later it
 * uses a MediaStore insert; on older versions it writes the file directly. Success is posted only
 * from the media scanner callback, and postValue is used because results arrive off the main
 * thread.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels

import android.app.Application
import android.content.ContentResolver
import android.content.ContentValues
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import unnamed.ErrorState
import unnamed.FileNameUtils
import unnamed.SavingState
import unnamed.StoragePaths
import unnamed.SuccessState
import unnamed.ViewModelExceptionHandler
import androidx.core.view.drawToBitmap

class StorageViewModel(private val application: Application) : AndroidViewModel(application) {
    private val storageConfig: StoragePaths by lazy { StoragePaths(application) }
    /**
     * Typed Any so one stream can carry saving, error and success states.
     */
    @JvmField internal val _saveImageLiveData = MutableLiveData<Any>()
    /**
     * Only the latest launch is kept, so cancelSaving cannot reach an earlier save that is still
     * running.
     */
    private var saveJob: Job? = null
    val resources: Resources = application.resources
    private val exceptionHandler = ViewModelExceptionHandler(this)

    val saveImageLiveData: LiveData<Any>
        get() = _saveImageLiveData

    /**
     * A null bitmap posts ErrorState at once and launches no job.
     */
    private fun saveFile(b: Bitmap?) {
        if (b == null) {
            Log.e("TAG_MyTag", "StorageViewModel: saveFile: Bitmap is Null")
            _saveImageLiveData.postValue(ErrorState(resources.getString(R.string.something_went_wrong_try_again_later)))
            return
        }
        _saveImageLiveData.postValue(SavingState)
        saveJob = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            // RELATIVE_PATH, which the Q branch needs, exists only from Q onward.
            when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                true -> saveOnHigherDevices(b)
                false -> saveOnLowerDevices(b)
            }
        }
    }

    /**
     * Inserts a MediaStore row under Pictures/<bucketName> and writes a JPEG at quality 100 into
     * its stream. A null uri or a null stream each post ErrorState.
     */
    private fun saveOnHigherDevices(bitmap: Bitmap) {
        val resolver: ContentResolver = application.contentResolver
        // The name carries the current time with a PCM_ prefix and a .jpeg extension.
        val imageFileName: String = FileNameUtils.generateName(prefix = "PCM_", imageFormat = ".jpeg", timeMillis = System.currentTimeMillis())
        val contentValues = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, imageFileName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            put(
                MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_PICTURES + File.separator + storageConfig.bucketName
            )
        }
        Log.v("TAG_MyTag", "saveOnHigherDevices: $contentValues")

        val imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

        if (imageUri != null) {
            resolver.openOutputStream(imageUri).use { fos ->
                if (fos != null) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                    // Rebuilds the absolute path matching RELATIVE_PATH, so the scan request and
                    // the success message name a file path, not a content uri.
                    val file: File = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), storageConfig.bucketName + File.separator + imageFileName)
                    // SuccessState is posted when the scan finishes, whatever path or uri it
                    // reports.
                    MediaScannerConnection.scanFile(application, arrayOf(file.toString()), null) { _, _ ->
                        Log.d("TAG_MyTag", "StorageViewModel: saveFile: Saved Successfully to $file")
                        val message = application.getString(R.string.saved_successfully_to_, file.toString())
                        _saveImageLiveData.postValue(SuccessState(message, file.toString()))
                    }
                }
                else {
                    Log.e("TAG_MyTag", "StorageViewModel: saveOnHigherDevices: openOutputStream is Null")
                    _saveImageLiveData.postValue(ErrorState(resources.getString(R.string.something_went_wrong_try_again_later)))
                }
            }
        }
        else {
            Log.e("TAG_MyTag", "StorageViewModel: saveOnHigherDevices: imageUri is Null")
            _saveImageLiveData.postValue(ErrorState(resources.getString(R.string.something_went_wrong_try_again_later)))
        }
    }

    /**
     * Writes a PNG at quality 100 straight to Pictures/<bucketName>/<name>.
     */
    private fun saveOnLowerDevices(bitmap: Bitmap) {
        val root: File = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)

        // The bucket name is part of the relative name, so parentFile is the bucket folder that
        // mkdirs creates.
        val temName = "${storageConfig.bucketName}/" + FileNameUtils.generateName(prefix = "PCM_", imageFormat = ".png", timeMillis = System.currentTimeMillis())
        val file: File = File(root, temName)

        // mkdirs' result is ignored. If the folder is missing, FileOutputStream throws inside the
        // coroutine that carries exceptionHandler.
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { fos ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
        }

        MediaScannerConnection.scanFile(application, arrayOf(file.toString()), null) { _, _ ->
            Log.d("TAG_MyTag", "StorageViewModel: saveFile: Saved Successfully to $file")
            val string = application.getString(R.string.saved_successfully_to_, file.toString())
            _saveImageLiveData.postValue(SuccessState(string, file.toString()))
        }
    }

    /**
     * Does nothing if no save has been launched.
     */
    fun cancelSaving() {
        saveJob?.cancel()
    }

    fun saveBitmapToMemory(view: View) {
        // drawToBitmap throws if the view hasn't been laid out yet, before any state is posted.
        saveFile(view.drawToBitmap())
    }


    fun saveCacheFileToMemory(path: String) {
        // decodeFile returns null for a missing or undecodable file, which saveFile turns into
        // ErrorState.
        saveFile(BitmapFactory.decodeFile(path))
    }

    fun saveBitmapToMemory(bitmap: Bitmap) {
        saveFile(bitmap)
    }
}

/*
 * Sends a user's photo to a remote enhancing service and publishes the local path of the returned
 * image. enhanceImage runs on the IO dispatcher: it loads the image from the given URI, resizes
 * it, saves it to a file, and uploads that file as multipart form data. Observers of
 * filePathEnhanced receive either the saved path or null when the request fails.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.enhance

import android.app.Application
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.io.File
import java.net.SocketException
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import unnamed.ImageUtils
import unnamed.RepositoryEnhancer
import unnamed.ViewModelExceptionHandler

class EnhanceViewModel(private val application: Application) : AndroidViewModel(application) {
    /**
     * Written only with postValue, because the writes come from the IO dispatcher rather than the
     * main thread.
     */
    @JvmField internal val _filePathEnhanced = MutableLiveData<String?>()
    val filePathEnhanced: LiveData<String?>
        get() = _filePathEnhanced

    /**
     * Both helpers are created on first use and then reused for the life of this view model.
     */
    private val imageUtils: ImageUtils by lazy {
        ImageUtils()
    }
    private val repositoryEnhancer: RepositoryEnhancer by lazy {
        RepositoryEnhancer()
    }

    private fun getMultipart(file: File): MultipartBody.Part {
        val mediaType = "image/*".toMediaTypeOrNull()
        val imageBody = file.asRequestBody(mediaType)
        val fileBody = MultipartBody.Part.createFormData("image", file.name, imageBody)
        return fileBody
    }

    private suspend fun sendRequestToServer(filePathRaw: File) {
        Log.d("TAG_MyTag", "enhanceImage: Sending Request to Server")
        val fileBodyRaw = getMultipart(filePathRaw)

        try {
            val apiKey = application.getString(R.string.enhancer_api_key)
            // The application id is sent along with the image as a form field
            val packageNameParams =
                "minebex.photoeditor.layout.collagemaker.photo.grid".toRequestBody(MultipartBody.FORM)
            val response = repositoryEnhancer.uploadImage(apiKey, packageNameParams, fileBodyRaw)
            Log.d("TAG_MyTag", "enhanceImage: $response")

            // The body is read only when the response succeeded and has a body; any other outcome
            // posts null.
            val inputStream = response.body()?.byteStream()
            if (response.isSuccessful && inputStream != null) {
                val bitmapEnhanced = BitmapFactory.decodeStream(inputStream)
                val filePathEnhanced = imageUtils.saveBitmap(application, bitmapEnhanced)
                _filePathEnhanced.postValue(filePathEnhanced.toString())
            } else {
                Log.e("TAG_MyTag", "enhanceImage: Failed: $response")
                _filePathEnhanced.postValue(null)
            }
        } catch (e: SocketTimeoutException) {
            Log.e("TAG_MyTag", "Socket Timeout Exception: ${e.message}")
            _filePathEnhanced.postValue(null)
        } catch (e: SocketException) {
            Log.e("TAG_MyTag", "Socket Exception: ${e.message}")
            _filePathEnhanced.postValue(null)
        } catch (e: Exception) {
            Log.e("TAG_MyTag", "Exception: ${e.message}")
            _filePathEnhanced.postValue(null)
        } finally {
            // The resized upload file goes on every path.
            filePathRaw.delete()
        }
    }



    /**
     * Passed in the launch context, so it receives exceptions that escape the coroutine outside
     * sendRequestToServer's try, such as those from requireNotNull or from building the multipart
     * body.
     */
    private val exceptionHandler = ViewModelExceptionHandler(this)
    fun enhanceImage(filePath: String?) {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            Log.d("TAG_MyTag", "enhanceImage: Resizing Image")
            // A null filePath fails here, before any loading or uploading, and no value is posted.
            val uri = Uri.parse(requireNotNull(filePath))
            val bitmap = imageUtils.loadBitmap(application, uri)
            val inputFile = imageUtils.getFileFromUri(application, uri)
            val resizedBitmap = imageUtils.resizeBitmap(requireNotNull(bitmap), requireNotNull(inputFile))
            val filePathRaw = imageUtils.saveBitmap(application, resizedBitmap)
            sendRequestToServer(filePathRaw)
        }
    }
}

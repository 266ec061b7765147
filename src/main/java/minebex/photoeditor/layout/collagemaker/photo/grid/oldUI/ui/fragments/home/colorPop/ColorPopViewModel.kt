/*
 * Turns an image given by URI into a color-pop version by uploading it to a remote service, then
 * exposes the path of the saved result. colorPopImage runs on the IO dispatcher. It decodes and
 * resizes the image, saves the resized bitmap to a file, and passes that file to
 * sendRequestToServer. sendRequestToServer uploads the file as multipart data, decodes the
 * returned bytes into a bitmap, saves it and posts the saved path to filePathColorPop. Any failure
 * inside the request posts null instead.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.colorPop

import android.app.Application
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import unnamed.ViewModelExceptionHandler
import unnamed.ImageUtils
import unnamed.RepositoryColorPop
import java.io.File
import java.net.SocketException
import java.net.SocketTimeoutException

class ColorPopViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Lazy, so ImageUtils and the repository are built only on first use, which happens inside the
     * IO coroutine.
     */
    private val imageUtils: ImageUtils by lazy { createImageUtils() }
    private fun createImageUtils() = ImageUtils()

    private val repositoryColorPop: RepositoryColorPop by lazy { createRepositoryColorPop() }
    private fun createRepositoryColorPop() = RepositoryColorPop()

    /**
     * Holds a saved file path on success and null on any request failure; values are posted from
     * the background coroutine.
     */
    @JvmField val _filePathColorPop = MutableLiveData<String?>()
    val filePathColorPop: LiveData<String?> get() = _filePathColorPop

    /**
     * Combined into the launch context in colorPopImage, so failures thrown before the request's
     * own try block, such as a requireNotNull on the path, bitmap or file, reach it rather than
     * the catches in sendRequestToServer.
     */
    private val exceptionHandler = ViewModelExceptionHandler(this)

    private fun getMultipart(file: File): MultipartBody.Part {
        val mediaType = "image/*".toMediaTypeOrNull()
        val requestBody = file.asRequestBody(mediaType)
        // Sends the file as form field "image", keeping its own file name and using a wildcard
        // image media type.
        return MultipartBody.Part.createFormData("image", file.name, requestBody)
    }

    private suspend fun sendRequestToServer(file: File) {

        Log.d("TAG_MyTag", "colorPopImage: Sending Request to Server")

        val partBody = getMultipart(file)

        try {

            // Sends the API key string resource, a fixed form text part and the image part; the
            // call suspends on the IO dispatcher chosen by the caller.
            val responseBody = repositoryColorPop.colorPop(
                getApplication<Application>().getString(R.string.color_pop_api_key),
                "minebex.photoeditor.layout.collagemaker.photo.grid".toRequestBody(MultipartBody.FORM),
                partBody
            )

            Log.d("TAG_MyTag", "colorPopImage: $responseBody")

            // Null when the response has no body, so a success status alone is not enough to
            // decode a result.
            val inputStream = responseBody.body()?.byteStream()

            if (responseBody.isSuccessful && inputStream != null) {
                val bitmap = BitmapFactory.decodeStream(inputStream)
                val savedFile = imageUtils.saveBitmap(getApplication<Application>(), bitmap)
                // postValue rather than setValue, because this runs off the main thread.
                _filePathColorPop.postValue(savedFile.toString())
                // The uploaded temporary file is no longer needed
                file.delete()
            } else {
                Log.e("TAG_MyTag", "colorPopImage: Failed: $responseBody")
                _filePathColorPop.postValue(null)
            }

        } catch (e: SocketTimeoutException) {
            // Timeouts and socket errors are caught ahead of the general Exception only to log
            // distinct messages; every branch posts null so an observer can still end its progress
            // UI.
            Log.e("TAG_MyTag", "Socket Timeout Exception: ${e.message}")
            _filePathColorPop.postValue(null)
        } catch (e: SocketException) {
            Log.e("TAG_MyTag", "Socket Exception: ${e.message}")
            _filePathColorPop.postValue(null)
        } catch (e: Exception) {
            Log.e("TAG_MyTag", "Exception: ${e.message}")
            _filePathColorPop.postValue(null)
        } finally {
            file.delete()
        }
    }

    fun colorPopImage(imagePath: String?) {

        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {

            Log.d("TAG_MyTag", "colorPopImage: Resizing Image")

            // A null path throws here and ends the coroutine before any request, so nothing is
            // posted.
            val imageUri = Uri.parse(requireNotNull(imagePath))

            val bitmap = imageUtils.decodeUri(getApplication<Application>(), imageUri)

            val file = imageUtils.getFile(getApplication<Application>(), imageUri)
            // decodeUri and getFile may return null, and either null stops here; the resized
            // bitmap is then written to a new file, which is the one uploaded.
            val resizedBitmap = imageUtils.resize(requireNotNull(bitmap), requireNotNull(file))

            val filteredFile = imageUtils.saveBitmap(getApplication<Application>(), resizedBitmap)

            sendRequestToServer(filteredFile)
        }
    }
}

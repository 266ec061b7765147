/*
 * Turns an image URI into a cartoon version by resizing it, saving the resized copy, uploading it
 * as multipart form data and saving the returned image. All work runs on Dispatchers.IO in
 * viewModelScope. The outcome reaches observers only through filePathCartoon: the saved result's
 * path, or null when the upload fails.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.cartoon

import android.app.Application
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import java.io.File
import java.net.SocketTimeoutException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import minebex.photoeditor.layout.collagemaker.photo.grid.R

import unnamed.ViewModelExceptionHandler
import unnamed.CartoonRepository
import unnamed.ImageUtils

class CartoonViewModel(private val application: Application) : AndroidViewModel(application) {

    private val imageUtils: ImageUtils by lazy { ImageUtils() }
    private val repositoryCartoon by lazy { CartoonRepository() }

    /**
     * Read-only view of _filePathCartoon; declaring it first works because the getter reads the
     * field only on access.
     */
    val filePathCartoon: LiveData<String> get() = _filePathCartoon
    @JvmField internal val _filePathCartoon = MutableLiveData<String>()

    private val exceptionHandler = ViewModelExceptionHandler(this)

    /**
     * Sends the file as the form field image, under its own file name, with type image/jpeg.
     */
    private fun getMultipart(file: File): MultipartBody.Part {
        val requestFile: RequestBody = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
        return MultipartBody.Part.createFormData("image", file.name, requestFile)
    }

    private suspend fun sendRequestToServer(file: File) {
        Log.d("TAG_MyTag", "cartoonize: Sending Request to Server")
        val filePart = getMultipart(file)
        try {
            val response = repositoryCartoon.cartoonize(
                application.getString(R.string.cartoon_api_key),
                "minebex.photoeditor.layout.collagemaker.photo.grid".toRequestBody(MultipartBody.FORM),
                filePart
            )

            Log.d("TAG_MyTag", "cartoonize: $response")

            val image = response.body()?.byteStream()

            // A failed status or a missing body posts null; postValue is needed because this runs
            // off the main thread.
            if (!response.isSuccessful || image == null) {
                Log.e("TAG_MyTag", "cartoonize: Failed: $response")
                _filePathCartoon.postValue(null)
                return
            }

            val bitmap = BitmapFactory.decodeStream(image)
            val resultFile = imageUtils.saveBitmap(application, bitmap)

            _filePathCartoon.postValue(resultFile.toString())
        } catch (e: SocketTimeoutException) {
            Log.e("TAG_MyTag", "Socket Timeout Exception: ${e.message}")
            _filePathCartoon.postValue(null)
        } catch (e: java.net.SocketException) {
            Log.e("TAG_MyTag", "Socket Exception: ${e.message}")
            _filePathCartoon.postValue(null)
        } catch (e: Exception) {
            Log.e("TAG_MyTag", "Exception: ${e.message}")
            _filePathCartoon.postValue(null)
        } finally {
            // The uploaded resized copy goes on every path.
            file.delete()
        }
    }

    fun cartoonize(imageUri: String?) {
        viewModelScope.launch(
            Dispatchers.IO + exceptionHandler
        ) {
            Log.d("TAG_MyTag", "cartoonize: Resizing Image")
            // requireNotNull throws for a null URI, bitmap or file. Unlike upload errors, these
            // are not caught here and leave the coroutine, whose context carries exceptionHandler.
            val uri = Uri.parse(requireNotNull(imageUri))
            val bitmap = imageUtils.getBitmapFromUri(application, uri)
            val file = imageUtils.getFileFromUri(application, uri)
            val resizedBitmap = imageUtils.getResizedDimension(requireNotNull(bitmap), requireNotNull(file))

            val resizedFile = imageUtils.saveBitmap(application, resizedBitmap)

            sendRequestToServer(resizedFile)
        }
    }
}

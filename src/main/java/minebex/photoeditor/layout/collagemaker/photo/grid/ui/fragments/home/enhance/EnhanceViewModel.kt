/*
 * Turns an image URI string into an enhanced copy. The picture is loaded and resized into a
 * temporary file, uploaded as a multipart request through EnhancerRepository with an API key from
 * string resources, and the returned image is decoded and saved locally. enhanceImage prepares the
 * file, and sendRequestToServer performs the call, deletes the temporary file in finally and posts
 * the outcome to imageManager. Subscribers get the saved file path on success, or null when
 * anything inside the upload step fails.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.enhance

import android.app.Application
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import androidx.core.net.toUri
import androidx.lifecycle.AndroidViewModel
import network.FilePartFactory
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import repository.EnhancerRepository
import utils.ImageUtils
import handler.ExceptionHandler
import java.io.File
import java.net.SocketException
import java.net.SocketTimeoutException
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.manager.ResultLiveData

class EnhanceViewModel(private val application: Application) : AndroidViewModel(application) {

    /**
     * Created on first use; getImageUtils exposes the same instance to callers outside the class.
     */
    private val imageUtils: Lazy<ImageUtils> = lazy { ImageUtils() }
    private val repositoryEnhancer: Lazy<EnhancerRepository> = lazy { EnhancerRepository() }

    val imageManager: ResultLiveData<String?> = ResultLiveData()
    val helper: ExceptionHandler = ExceptionHandler(this)
    fun getImageUtils(): ImageUtils = imageUtils.value


    /**
     * Suspends for the network call. A null path, or a missing bitmap or file, makes
     * requireNotNull throw before any request is built, so nothing is posted in that case.
     */
    suspend fun enhanceImage(imagePath: String?) {
        Log.d("TAG_MyTag", "enhanceImage: Resizing Image")
        val uri: Uri = requireNotNull(imagePath).toUri()
        val imageBitmap = getImageUtils().getBitmapFromUri(application, uri)
        val imageFile = getImageUtils().getFileFromUri(application, uri)
        val resizedBitmap =  getImageUtils().resizeBitmap(requireNotNull(imageBitmap), requireNotNull(imageFile))
        val resizedImageFile = getImageUtils().saveBitmapToFile(application, resizedBitmap)
        sendRequestToServer(resizedImageFile)
    }

     // Uploads the image; posts the saved result path, or null on any failure.
     private suspend fun sendRequestToServer(resizedImageFile: File) {
         Log.d("TAG_MyTag", "enhanceImage: Sending Request to Server")
        val requestFile = resizedImageFile.asRequestBody("image/*".toMediaTypeOrNull())
        val partedFile = FilePartFactory.createFilePart(resizedImageFile.name, requestFile)

         try {
             val apiKey = application.getString(R.string.enhancer_api_key)
             val packageName = "minebex.photoeditor.layout.collagemaker.photo.grid".toRequestBody(MultipartBody.FORM)
             val response = repositoryEnhancer.value.uploadImage(apiKey, packageName, partedFile)
             Log.d("TAG_MyTag", "enhanceImage: $response")

             val responseBody = response.body()
             val inputStream = responseBody?.byteStream()



             // A body stream is decoded only when the status is successful; an empty body on
             // success is treated as a failure.
             if (response.isSuccessful && inputStream != null) {
                 // The server reply is decoded as an image and saved to a new local file, whose
                 // path becomes the result.
                 val resultBitmap = BitmapFactory.decodeStream(inputStream)
                 val resultFile = getImageUtils().saveBitmapToFile(application, resultBitmap)
                 imageManager.postResult(resultFile.toString())
             } else {
                 Log.e("TAG_MyTag", "enhanceImage: Failed: $response")
                 imageManager.postResult(null)
             }
         } catch (e: SocketTimeoutException) {
             Log.e("TAG_MyTag", "Socket Timeout Exception: ${e.message}")
             imageManager.postResult(null)
         } catch (e: SocketException) {
             Log.e("TAG_MyTag", "Socket Exception: ${e.message}")
             imageManager.postResult(null)
         } catch (e: Exception) {
             Log.e("TAG_MyTag", "Exception: ${e.message}")
             imageManager.postResult(null)
         } finally {
             // The resized copy is deleted on every path once the upload is over.
             resizedImageFile.delete()
         }

    }


}

/*
 * Sends an image file to the server through CartoonRepository and reports on cartoonPath: a saved
 * file path string on success, null on any failure. sendRequestToServer pairs the file with an
 * image/jpeg type and adds a text body holding the package name. It passes both with an API key
 * from string resources, then decodes the response body to a bitmap and saves it through
 * ImageUtils. imageUtils and application are internal so the cartoonize helper can reuse them.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.cartoon

import android.app.Application
import android.graphics.BitmapFactory
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import ch.i_2
import co.d0_2
import co.l0_2
import handlers.ExceptionHandler
import java.io.Closeable
import java.io.File
import java.net.SocketException
import java.net.SocketTimeoutException
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.manager.ResultLiveData
import repository.CartoonRepository
import utils.ImageUtils

class CartoonViewModel(application: Application) : AndroidViewModel(application) {
    internal val application: Application
    internal val imageUtils: Lazy<ImageUtils>
    private val repositoryCartoon: Lazy<CartoonRepository>
    public final val cartoonPath: ResultLiveData
    public final val observer: ExceptionHandler
    init {
        this.application = application
        this.imageUtils = lazy { ImageUtils() }
        this.repositoryCartoon = lazy { CartoonRepository() }
        this.cartoonPath = ResultLiveData()
        this.observer = ExceptionHandler(this)
    }

    public final suspend fun sendRequestToServer(imageFile: File) {
        Log.d("TAG_MyTag", "cartoonize: Sending Request to Server")
        val parse = vg.l0_2.m("image/jpeg")
        val part = i_2.i(imageFile.getName(), l0_2.a(imageFile, parse))
        // Declared outside try so finally can close the response body on every exit path, thrown
        // exceptions included.
        var body: Closeable? = null
        try {
            val textBody = l0_2.b("minebex.photoeditor.layout.collagemaker.photo.grid", d0_2.f)
            val apiKey = this.application.getString(R.string.cartoon_api_key)
            val response = this.repositoryCartoon.value.sendRequest(apiKey, textBody, part)
            Log.d("TAG_MyTag", "cartoonize: $response")
            body = response.body()
            val stream = response.body()?.byteStream()
            // A failed status or an absent body both post null. If decodeStream returns null, the
            // !! throws and the generic catch posts null.
            if (response.isSuccessful && stream != null) {
                val saveBitmapToFile = this.imageUtils.value.saveBitmapToFile(this.application, BitmapFactory.decodeStream(stream)!!)
                this.cartoonPath.i(saveBitmapToFile.toString())
                // The input file is deleted only after a successful save; failures leave it on
                // disk.
                imageFile.delete()
            } else {
                Log.e("TAG_MyTag", "cartoonize: Failed: $response")
                this.cartoonPath.i(null)
            }
        } catch (socketTimeoutException: SocketTimeoutException) {
            Log.e("TAG_MyTag", "Socket Timeout Exception: " + socketTimeoutException.message)
            this.cartoonPath.i(null)
        } catch (socketException: SocketException) {
            Log.e("TAG_MyTag", "Socket Exception: " + socketException.message)
            this.cartoonPath.i(null)
        } catch (exception: Exception) {
            Log.e("TAG_MyTag", "Exception: " + exception.message)
            this.cartoonPath.i(null)
        } finally {
            body?.close()
        }
    }
}

/*
 * Generates an avatar by uploading three local photos and a category id to a remote service in one
 * multipart request, then decoding the returned image and saving it to a file whose absolute path
 * is returned. generateAvatar runs entirely on the IO dispatcher: it validates and pads the photo
 * list, checks connectivity, then calls the service, with createFilePart turning each path into a
 * form part. Every outcome, including thrown errors, comes back as a Result instead of being
 * thrown, and connection-level failures are reported as NoInternetException.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.repositories.avatars

import android.content.Context
import android.graphics.BitmapFactory
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.exceptions.NoInternetException
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.models.avatars.AvatarItem
import unnamed.ApiClient
import unnamed.AvatarGenerateRepository
import unnamed.ImageFileWriter
import unnamed.NetworkMonitor
import kotlinx.coroutines.Dispatchers

class AvatarGenerateRepositoryImpl(
    private val context: Context,
    private val imageFileWriter: ImageFileWriter,
    private val networkMonitor: NetworkMonitor
) : AvatarGenerateRepository {
    private val dispatcher = Dispatchers.IO

    override suspend fun generateAvatar(item: AvatarItem, photos: List<String>): Result<String> =
        withContext(dispatcher) {
            // An empty list fails at once, before connectivity is checked or any file is touched.
            if (photos.size < 1) {
                return@withContext Result.failure(IllegalArgumentException("At least one photo is required"))
            }
            // The service expects exactly three images; repeat the last one when fewer are given
            val selectedPhotos = photos.take(3).toMutableList()
            // For example, [a] becomes [a, a, a], [a, b] becomes [a, b, b], and five photos keep
            // only the first three.
            while (selectedPhotos.size < 3) {
                selectedPhotos.add(selectedPhotos.last())
            }
            // Checked after padding, so an offline device returns NoInternetException without
            // building any request parts.
            if (!networkMonitor.isOnline()) {
                return@withContext Result.failure(NoInternetException())
            }
            try {
                val response = ApiClient.avatarService.value.generate(
                    apiKey = context.getString(R.string.avatar_api_key),
                    image1 = createFilePart("image1", selectedPhotos[0]),
                    image2 = createFilePart("image2", selectedPhotos[1]),
                    image3 = createFilePart("image3", selectedPhotos[2]),
                    category = item.id.toRequestBody(MultipartBody.FORM),
                    packageName = "minebex.photoeditor.layout.collagemaker.photo.grid".toRequestBody(MultipartBody.FORM),
                    packageVersion = "1.0".toRequestBody(MultipartBody.FORM),
                    size = "10".toRequestBody(MultipartBody.FORM)
                )
                val body = response.body()?.byteStream()
                body.use { if (response.isSuccessful && body != null) {
                    // A null decode result, meaning the bytes were not a readable image, becomes a
                    // failure even though the HTTP call succeeded.
                    val bitmap = BitmapFactory.decodeStream(body)
                        ?: return@withContext Result.failure(IllegalStateException("Avatar generate returned invalid image"))
                    Result.success(imageFileWriter.saveBitmap(context, bitmap).absolutePath)
                } else {
                    // Covers both a non-2xx status and a successful response with no body, keeping
                    // the status code in the message.
                    Result.failure(IllegalStateException("Avatar generate failed: ${response.code()}"))
                } }
            } catch (e: SocketTimeoutException) {
                Result.failure(e)
            } catch (e: Exception) {
                // Host lookup and connection errors become NoInternetException, and any other
                // exception is returned unchanged.
                Result.failure(if (e is NoInternetException || e is UnknownHostException || e is ConnectException) NoInternetException() else e)
            }
        }

    private fun createFilePart(name: String, path: String): MultipartBody.Part {
        val file = File(path)
        // The extension check ignores case, so photo.PNG is sent as image/png, and every other
        // path is labelled image/jpeg.
        val mediaType = if (path.endsWith(".png", true)) "image/png" else "image/jpeg"
        val requestBody = file.asRequestBody(mediaType.toMediaTypeOrNull())
        return MultipartBody.Part.createFormData(name, file.name, requestBody)
    }
}

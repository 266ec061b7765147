/*
 * The avatar service client. Its base URL is a setting: the system property avatar.base.url,
 * by default the stand-in server on this machine (stubs/avatarservice).
 */
package unnamed

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

object ApiClient {
    const val DEFAULT_AVATAR_BASE_URL = "http://127.0.0.1:8716/"

    /** Built for each use, so a changed setting takes effect. */
    val avatarService: Lazy<AvatarService>
        get() = lazyOf(
            Retrofit.Builder()
                .baseUrl(System.getProperty("avatar.base.url", DEFAULT_AVATAR_BASE_URL))
                .build()
                .create(AvatarService::class.java)
        )
}

interface AvatarService {
    @Multipart
    @POST("generate")
    suspend fun generate(
        @Header("Authorization") apiKey: String,
        @Part image1: MultipartBody.Part,
        @Part image2: MultipartBody.Part,
        @Part image3: MultipartBody.Part,
        @Part("category") category: RequestBody,
        @Part("packageName") packageName: RequestBody,
        @Part("packageVersion") packageVersion: RequestBody,
        @Part("size") size: RequestBody,
    ): Response<ResponseBody>
}

/** Whether the device has a network with internet access. */
class NetworkMonitor(private val helper: AppContextHelper) {
    fun isOnline(): Boolean = helper.isConnected()
}

/** Writes generated avatars as PNG files under the app's files folder. */
class ImageFileWriter {
    fun saveBitmap(context: android.content.Context, bitmap: android.graphics.Bitmap): java.io.File {
        val file = java.io.File(context.filesDir, "avatars/avatar_${System.currentTimeMillis()}.png")
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}

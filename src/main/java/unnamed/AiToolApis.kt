/*
 * The HTTP services of the three AI tools, as the view models call them through their
 * repositories: one multipart POST with the API key, the package name as a form text part and the
 * resized picture as the part "image"; the answer's body is the processed image. The clients are
 * built in AppModules (ServiceSupplier cases 21-23) on a base URL that is a setting.
 */
package unnamed

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/** Cartoon service (ServiceSupplier case 23). */
interface CartApi {
    @Multipart
    @POST("cartoonize")
    suspend fun cartoonize(
        @Header("x-api-key") apiKey: String,
        @Part("package_name") packageName: RequestBody,
        @Part image: MultipartBody.Part
    ): Response<ResponseBody>
}

/** Colour pop service (ServiceSupplier case 22). */
interface ProdApi {
    @Multipart
    @POST("colorpop")
    suspend fun colorPop(
        @Header("x-api-key") apiKey: String,
        @Part("package_name") packageName: RequestBody,
        @Part image: MultipartBody.Part
    ): Response<ResponseBody>
}

/** Enhancer service (ServiceSupplier case 21). */
interface EnhancerApi {
    @Multipart
    @POST("enhance")
    suspend fun uploadImage(
        @Header("x-api-key") apiKey: String,
        @Part("package_name") packageName: RequestBody,
        @Part image: MultipartBody.Part
    ): Response<ResponseBody>
}

/*
 * The repositories the AI tools' view models create: each hands the request to its service's
 * client, the Koin single of AppModules.
 */
package unnamed

import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CartoonRepository : KoinComponent {
    private val api: CartApi by inject()

    suspend fun cartoonize(apiKey: String, packageName: RequestBody, image: MultipartBody.Part) =
        api.cartoonize(apiKey, packageName, image)
}

class RepositoryColorPop : KoinComponent {
    private val api: ProdApi by inject()

    suspend fun colorPop(apiKey: String, packageName: RequestBody, image: MultipartBody.Part) =
        api.colorPop(apiKey, packageName, image)
}

class RepositoryEnhancer : KoinComponent {
    private val api: EnhancerApi by inject()

    suspend fun uploadImage(apiKey: String, packageName: RequestBody, image: MultipartBody.Part) =
        api.uploadImage(apiKey, packageName, image)
}

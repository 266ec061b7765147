/*
 * Returns a newly built EnhancerApi proxy on each invoke, so repeated calls create separate OkHttp
 * clients and connection pools. Requests get a 30-second connect timeout, 60-second read and write
 * timeouts, full body logging and Gson conversion; the Any return type means callers cast the
 * result themselves.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.helper.retrofit.instance

import api.EnhancerApi
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

internal object EnhancerApiFactory : Function0<Any> {
    override fun invoke(): Any {
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY

        val okHttpClientBuilder = OkHttpClient.Builder()
        okHttpClientBuilder.connectTimeout(30, TimeUnit.SECONDS)
        okHttpClientBuilder.readTimeout(60, TimeUnit.SECONDS)
        okHttpClientBuilder.writeTimeout(60, TimeUnit.SECONDS)
        // The client is built only after the interceptor is added, so the logging applies to every
        // call.
        okHttpClientBuilder.interceptors().add(loggingInterceptor)

        val httpClient: OkHttpClient = okHttpClientBuilder.build()

        // Relative endpoint paths keep the PROD-ENV/ segment, but a leading slash in an
        // EnhancerApi path would replace it.
        return Retrofit.Builder()
            .baseUrl("https://enhancer-api.example/PROD-ENV/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(httpClient)
            .build()
            .create(EnhancerApi::class.java)
    }
}

/*
 * Creates a new ColorPopApi implementation each time it is invoked, using an OkHttpClient that
 * waits 30 seconds to connect and 60 seconds per read or write, logs full bodies and maps JSON
 * through Gson. Being a Function0<Any>, it returns Any and leaves the cast to the caller.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.helper.retrofit.instance

import api.ColorPopApi
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

internal object ColorPopApiFactory : Function0<Any> {
    override fun invoke(): Any {
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        val okHttpClientBuilder = OkHttpClient.Builder()
        okHttpClientBuilder.connectTimeout(30, TimeUnit.SECONDS)
        okHttpClientBuilder.readTimeout(60, TimeUnit.SECONDS)
        okHttpClientBuilder.writeTimeout(60, TimeUnit.SECONDS)
        // The interceptor is added as an application interceptor, so it logs each call once.
        okHttpClientBuilder.interceptors().add(loggingInterceptor)
        val httpClient: OkHttpClient = okHttpClientBuilder.build()
        // Endpoint paths in ColorPopApi resolve under the prod/ segment unless they start with a
        // slash, which would drop it.
        return Retrofit.Builder()
            .baseUrl("https://colorpop-api.example/prod/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(httpClient)
            .build()
            .create(ColorPopApi::class.java)
    }
}

/*
 * Builds a fresh Retrofit client for CartoonApi on every invoke, backed by an OkHttpClient with
 * 30-second connect and 60-second read and write timeouts, body-level logging and a Gson JSON
 * converter. The result is typed Any, so callers must cast it to CartoonApi before use.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.helper.retrofit.instance

import api.CartoonApi
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

internal object CartoonApiFactory : Function0<Any> {
    override fun invoke(): Any {
        val loggingInterceptor = HttpLoggingInterceptor()
        // BODY level logs headers plus the full request and response bodies of every call.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        val okHttpClientBuilder = OkHttpClient.Builder()
        okHttpClientBuilder.connectTimeout(30, TimeUnit.SECONDS)
        okHttpClientBuilder.readTimeout(60, TimeUnit.SECONDS)
        okHttpClientBuilder.writeTimeout(60, TimeUnit.SECONDS)
        okHttpClientBuilder.interceptors().add(loggingInterceptor)
        val httpClient: OkHttpClient = okHttpClientBuilder.build()
        // Retrofit rejects a base URL that does not end in a slash.
        return Retrofit.Builder()
            .baseUrl("https://cartoon-api.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(httpClient)
            .build()
            .create(CartoonApi::class.java)
    }
}

package unnamed

import android.content.Context
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import okhttp3.Interceptor
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The template CDN's address is a setting (the system property `templates.cdn.url`, else
 * `R.string.templates_cdn_url`): the catalogue's placeholder host `https://cdn.example` is replaced
 * by it for thumbnails and downloads.
 */
object TemplateCdn {
    private const val CATALOGUE_HOST = "https://cdn.example"

    fun url(context: Context, url: String): String =
        if (url.startsWith(CATALOGUE_HOST)) (System.getProperty("templates.cdn.url") ?: context.getString(R.string.templates_cdn_url)).trimEnd('/') + url.removePrefix(CATALOGUE_HOST) else url

    /** Sends the download client's requests for catalogue files to the configured CDN. */
    fun interceptor(context: Context) = Interceptor { chain ->
        val request = chain.request()
        val url = url(context, request.url.toString())
        chain.proceed(request.newBuilder().url(url.toHttpUrl()).build())
    }
}

/** Space around the items of a list, in pixels. */
class SpacingDecoration(private val space: Int) : androidx.recyclerview.widget.RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: android.graphics.Rect,
        view: android.view.View,
        parent: androidx.recyclerview.widget.RecyclerView,
        state: androidx.recyclerview.widget.RecyclerView.State
    ) {
        outRect.set(space / 4, space / 4, space / 4, space / 4)
    }
}

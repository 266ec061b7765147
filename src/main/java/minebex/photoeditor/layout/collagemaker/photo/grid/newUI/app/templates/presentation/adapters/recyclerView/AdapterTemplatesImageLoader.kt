/*
 * Loads one template image from a URL into an ImageView with Glide, showing the optional progress
 * bar first and passing it to a ProgressRequestListener.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.templates.presentation.adapters.recyclerView

import adapters.AdapterTemplates
import android.widget.ImageView
import android.widget.ProgressBar
import com.bumptech.glide.Glide
import extensions.show
import listeners.ProgressRequestListener

class AdapterTemplatesImageLoader (
    private val item: AdapterTemplates,
    private val imageView: ImageView,
    val imageUrl: String?,
    val progressBar: ProgressBar?
) {
    /**
     * Glide's into() must be called on the main thread, so this method should be called from
     * there.
     */
    fun invokeSuspend () {
        val cache = AdapterTemplates.cache
        // The progress bar is nullable, so the loader also works for rows that have no bar.
        if (progressBar != null) {
            progressBar.show()
        }
        // The listener takes care of the progress bar once loading ends
        Glide.with(imageView).load(imageUrl).listener(ProgressRequestListener(progressBar, 1)).into(imageView)
    }

}

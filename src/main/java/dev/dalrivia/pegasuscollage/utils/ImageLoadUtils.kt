package dev.dalrivia.pegasuscollage.utils

import android.content.res.Resources
import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Loads a frame's picture off the main thread at most about maxSize on its shorter side, and
 * hands it to the callback on the main thread; a file that cannot be decoded gives the broken
 * image picture instead. decodeFileToBitmap and showBrokenImage call this object ImageDecoder.
 */
object ImageLoadUtils {
    @JvmField
    var maxSize = 512
    var resources: Resources? = null
    var callback: ((Bitmap) -> Unit)? = null

    @JvmStatic
    fun loadBitmap(resources: Resources, path: String, callback: (Bitmap) -> Unit) {
        this.resources = resources
        this.callback = callback
        CoroutineScope(Dispatchers.IO).launch {
            try {
                decodeFileToBitmap(path, callback)
            } catch (e: Throwable) {
                launch(Dispatchers.Main) {
                    ImageLoadUtils.resources = resources
                    ImageLoadUtils.callback = callback
                    showBrokenImage(e)
                }
            }
        }
    }
}

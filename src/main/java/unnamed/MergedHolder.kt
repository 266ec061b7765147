package unnamed

import android.graphics.Bitmap

/**
 * The frames' bitmap cache, by picture path (also called ImageCache by the frame code); one
 * instance for the process.
 */
class MergedHolder(@JvmField val mode: Int) {
    @JvmField
    val values: HashMap<String, Bitmap> = HashMap()

    companion object {
        @JvmField
        var instance: MergedHolder? = null

        @JvmStatic
        fun get(): MergedHolder = instance ?: MergedHolder(23).also { instance = it }
    }
}

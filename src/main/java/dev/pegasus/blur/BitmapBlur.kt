package dev.pegasus.blur

import android.graphics.Bitmap

/**
 * Blurs a picture: a box blur of the given radius (1..25) run twice across and down, on a copy;
 * null for a radius out of range.
 */
object BitmapBlur {
    @JvmStatic
    fun blurBitmap(source: Bitmap, radius: Int): Bitmap? {
        if (radius < 1 || radius > 25) return null
        val w = source.width
        val h = source.height
        val pixels = IntArray(w * h)
        source.getPixels(pixels, 0, w, 0, 0, w, h)
        val tmp = IntArray(w * h)
        repeat(2) {
            box(pixels, tmp, w, h, radius, 1, w)
            box(tmp, pixels, h, w, radius, w, 1)
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888)
    }

    /** One pass along lines of length n (step along, stride between lines). */
    private fun box(src: IntArray, dst: IntArray, n: Int, lines: Int, r: Int, step: Int, stride: Int) {
        for (line in 0 until lines) {
            val base = line * stride
            for (i in 0 until n) {
                var a = 0; var red = 0; var g = 0; var b = 0; var count = 0
                for (k in maxOf(0, i - r)..minOf(n - 1, i + r)) {
                    val p = src[base + k * step]
                    a += p ushr 24; red += p shr 16 and 0xff; g += p shr 8 and 0xff; b += p and 0xff; count++
                }
                dst[base + i * step] = (a / count shl 24) or (red / count shl 16) or (g / count shl 8) or (b / count)
            }
        }
    }
}

package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

/**
 * Pictures of views and drawables for the collage and editor screens (also called BitmapConverter
 * and fromView by their callers).
 */
object BitmapUtils {
    /** Draws the view, background and children, into a bitmap of its size (dimension 0: as laid out). */
    @JvmStatic
    fun viewToBitmap(dimension: Int, view: View): Bitmap {
        val width = if (dimension > 0) dimension else view.width
        val height = if (dimension > 0) dimension * view.height / maxOf(1, view.width) else view.height
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.scale(width.toFloat() / maxOf(1, view.width), height.toFloat() / maxOf(1, view.height))
        view.draw(canvas)
        return bitmap
    }

    @JvmStatic
    fun captureView(dimension: Int, view: View): Bitmap = viewToBitmap(dimension, view)

    @JvmStatic
    fun toDrawable(context: Context, bitmap: Bitmap): BitmapDrawable = BitmapDrawable(context.resources, bitmap)

    /** The drawable at its own size (a bitmap drawable's own bitmap unless copy). */
    @JvmStatic
    fun drawableToBitmap(drawable: Drawable, copy: Boolean): Bitmap {
        if (drawable is BitmapDrawable && drawable.bitmap != null && !copy) return drawable.bitmap
        val bitmap = Bitmap.createBitmap(maxOf(1, drawable.intrinsicWidth), maxOf(1, drawable.intrinsicHeight), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /** An image view's picture at its own size, with the colour filter the view puts on it. */
    @JvmStatic
    fun renderDrawable(view: ImageView): Bitmap = drawableToBitmap(view.drawable, true)
}

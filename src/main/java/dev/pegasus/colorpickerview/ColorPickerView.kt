/*
 * Keeps a bitmap copy of the palette drawable beside the ImageView that shows it. Each touch is
 * mapped back through the inverse of that ImageView's image matrix to a bitmap pixel, which
 * becomes color, moves the flag and goes to the listener; until setPaletteDrawable runs, touches
 * are not handled.
 */
package dev.pegasus.colorpickerview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.LifecycleOwner
import dev.pegasus.colorpickerview.listeners.ColorEnvelopeListener

/**
 * Picks a colour from a picture: the palette drawable is shown fitted in the view, a touch reads
 * the picture's pixel under the finger, moves the flag there and tells the listener.
 */
class ColorPickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val palette = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
    private var paletteBitmap: Bitmap? = null
    private var flagView: View? = null
    private var listener: ColorEnvelopeListener? = null
    private var owner: LifecycleOwner? = null
    var color = 0
        private set

    init {
        addView(palette, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setPaletteDrawable(drawable: Drawable) {
        palette.setImageDrawable(drawable)
        // toBitmap renders at the drawable's intrinsic size, the space the image matrix maps from,
        // so points mapped in onTouchEvent index this bitmap's pixels directly.
        paletteBitmap = drawable.toBitmap()
    }

    fun setFlagView(view: View) {
        flagView?.let { removeView(it) }
        flagView = view
        // Hidden until the first touch that lands on the picture.
        view.visibility = View.INVISIBLE
        addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setColorListener(listener: ColorEnvelopeListener) {
        this.listener = listener
    }

    fun setLifecycleOwner(owner: LifecycleOwner) {
        this.owner = owner
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val bitmap = paletteBitmap ?: return false
        if (event.actionMasked == MotionEvent.ACTION_CANCEL) return false
        val inverse = Matrix()
        // The image matrix takes drawable coordinates into the content area, so its inverse, after
        // the padding is removed, takes the touch back to pixels: with the picture drawn at half
        // size and no padding, a touch at (100, 40) reads pixel (200, 80).
        palette.imageMatrix.invert(inverse)
        val point = floatArrayOf(event.x - palette.paddingLeft, event.y - palette.paddingTop)
        inverse.mapPoints(point)
        val x = point[0].toInt()
        val y = point[1].toInt()
        // Touches in the bands FIT_CENTER leaves empty are still consumed but pick nothing.
        if (x !in 0 until bitmap.width || y !in 0 until bitmap.height) return true
        color = bitmap.getPixel(x, y)
        flagView?.let {
            it.visibility = View.VISIBLE
            // Puts the flag's bottom centre on the finger.
            it.x = event.x - it.width / 2f
            it.y = event.y - it.height
        }
        listener?.onColorSelected(ColorEnvelope(color), true)
        return true
    }
}

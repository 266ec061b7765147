/*
 * Draws one collage cell. The bitmap is scaled to cover the frame rectangle and clipped to either
 * a rounded rectangle or the cell's polygon. init, applySpacing and applyBorder recompute the fit
 * and so drop any drag offset, while applyCorner only redraws. One matrix is shared by fitting,
 * dragging and drawing, and the clip path is rebuilt from the polygon on every draw. Taps and
 * drags are told apart by an 8-pixel threshold on touch moves.
 */
package dev.dalrivia.pegasuscollage.frames

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import dev.dalrivia.pegasuscollage.models.PhotoItem

/**
 * One frame of a collage: its picture fills the frame's polygon (the photo item's corners in the
 * frame's 0..1 space), cropped to the centre, inset by half the spacing on each side so that two
 * frames are a whole spacing apart, with rounded corners. A drag moves the picture in its frame;
 * a tap reports the frame.
 */
@SuppressLint("ViewConstructor")
class FrameImageView(context: Context, val photoItem: PhotoItem) : View(context) {
    /**
     * Setting image or imageBmp does not refit. The matrix is fitted only on the next init,
     * spacing change or border change.
     */
    var image: Bitmap? = null
    var viewWidth = 0f
    var viewHeight = 0f
    var scale = 1f
    var horizontalSpace = 0f
    var verticalSpace = 0f
    var corner = 0f
    var border = 0f
    private var originalParams: FrameLayout.LayoutParams? = null
    private var imageClickListener: OnImageClickListener? = null
    /**
     * The path, paint, matrix and point list are created on first use and then reused, so each
     * draw resets the same path and list.
     */
    private val path by lazy(PathProvider)
    private val paint by lazy(PaintProvider)
    private val imgMatrix by lazy(ImgMatrixProvider)
    private val polygon by lazy(PolygonProvider)
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Set once a gesture passes the threshold, which turns it from a tap into a drag for the rest
     * of that gesture.
     */
    private var moved = false

    /** The name FrameImageViewBitmapLoaded gives the picture. */
    var imageBmp: Bitmap?
        get() = image
        set(value) {
            image = value
        }

    fun setOriginalLayoutParams(params: FrameLayout.LayoutParams) {
        originalParams = params
    }

    fun setOnImageClickListener(listener: OnImageClickListener?) {
        imageClickListener = listener
    }

    /** The frame's size is known: fit the picture to it. */
    fun init(width: Float, height: Float, scale: Float) {
        viewWidth = width
        viewHeight = height
        this.scale = scale
        fitImage()
        invalidate()
    }

    fun applySpacing(horizontal: Float, vertical: Float) {
        horizontalSpace = horizontal
        verticalSpace = vertical
        fitImage()
        invalidate()
    }

    fun applyBorder(width: Float) {
        border = width
        fitImage()
        invalidate()
    }

    fun applyCorner(radius: Float) {
        corner = radius
        invalidate()
    }

    /** The frame's area inside the border (collage edges) and half the spacing (between frames). */
    fun frameRect(): RectF {
        val b = photoItem.bound
        // Bound values of exactly 0 or 1 mark collage edges, which get the border; inner edges get
        // half the spacing. For a cell from 0 to 0.5 in a 400-wide view with border 10 and spacing
        // 20, left is 10 and right is 400 - 10 = 390.
        val left = if (b.left == 0f) border else horizontalSpace / 2
        val top = if (b.top == 0f) border else verticalSpace / 2
        val right = viewWidth - if (b.right == 1f) border else horizontalSpace / 2
        val bottom = viewHeight - if (b.bottom == 1f) border else verticalSpace / 2
        // The rectangle is kept at least one pixel wide and tall, so a large spacing or border
        // never turns it inside out.
        return RectF(left, top, maxOf(left + 1, right), maxOf(top + 1, bottom))
    }

    private fun fitImage() {
        val bmp = image ?: return
        val rect = frameRect()
        // The larger of the two ratios makes the picture cover the frame fully. A 200x100 bitmap
        // in a 100x100 frame gets s = max(0.5, 1) = 1, and the translate splits the extra 100
        // pixels of width as 50 on each side.
        val s = maxOf(rect.width() / bmp.width, rect.height() / bmp.height)
        imgMatrix.reset()
        imgMatrix.postScale(s, s)
        imgMatrix.postTranslate(rect.left + (rect.width() - bmp.width * s) / 2, rect.top + (rect.height() - bmp.height * s) / 2)
    }

    private fun buildPath(): Path {
        val rect = frameRect()
        path.reset()
        polygon.clear()
        // Points are fractions of the frame rectangle, so (0.5, 0) maps to the middle of its top
        // edge.
        for (p in photoItem.points as List<PointF>) {
            polygon.add(PointF(rect.left + p.x * rect.width(), rect.top + p.y * rect.height()))
        }
        // Fewer than three points cannot form a polygon, so the rectangle is used. A four-point
        // cell also uses the rounded rectangle once corners are on, so a four-point cell that is
        // not a rectangle is drawn as its bounding rectangle.
        if (polygon.size < 3 || corner > 0f && polygon.size == 4) {
            path.addRoundRect(rect, corner, corner, Path.Direction.CW)
        } else {
            path.moveTo(polygon[0].x, polygon[0].y)
            for (i in 1 until polygon.size) path.lineTo(polygon[i].x, polygon[i].y)
            path.close()
        }
        return path
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bmp = image ?: return
        // A recycled bitmap cannot be drawn, so drawing stops here.
        if (bmp.isRecycled) return
        canvas.save()
        // The clip sits between save and restore, so it does not carry over to later drawing on
        // the same canvas.
        canvas.clipPath(buildPath())
        canvas.drawBitmap(bmp, imgMatrix, paint)
        canvas.restore()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
                moved = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - lastX
                val dy = event.y - lastY
                // Before the threshold, a step must exceed 8 pixels on one axis. lastX and lastY
                // are not updated below it, so small jitters add up until they cross it. After
                // that every move pans, however small.
                if (moved || Math.abs(dx) > 8 || Math.abs(dy) > 8) {
                    moved = true
                    // The translation is added after the fit, in view pixels, and is not limited
                    // to the frame.
                    imgMatrix.postTranslate(dx, dy)
                    lastX = event.x
                    lastY = event.y
                    invalidate()
                }
            }
            // A gesture that never crossed the threshold is reported to the listener as a tap on
            // this frame.
            MotionEvent.ACTION_UP -> if (!moved) imageClickListener?.onImageClick(this)
        }
        // The method always returns true, so this view keeps every gesture that starts on it.
        return true
    }

    /** A tap on a frame. */
    fun interface OnImageClickListener {
        fun onImageClick(view: FrameImageView)
    }
}

package dev.dalrivia.templates

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.View
import dev.dalrivia.templates.models.Template
import dev.dalrivia.templates.utils.ImageUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import unnamed.BitmapLoadListener
import unnamed.TemplateListener

/**
 * A template with the user's photo: the template's background, the photo filling the template's
 * frame (centre-cropped), and the overlay on top, whose transparent window shows the photo. The
 * whole keeps the template's aspect ratio and is centred in the view. The background and overlay
 * are the files downloaded into the cache (named by the last segment of their URLs).
 */
class TemplateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var listener: TemplateListener? = null
    var imageDrawable: BitmapDrawable? = null
    var aspectRatio = 1f
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var template: Template? = null
    private var background: Bitmap? = null
    private var overlay: Bitmap? = null

    fun setErrorListener(listener: TemplateListener) {
        this.listener = listener
    }

    /** Shows the template's background and overlay from the cache. */
    fun setBackgroundFromModel(template: Template) {
        this.template = template
        background = decodeCached(template.imgBackgroundUrl)
        overlay = decodeCached(template.imgOverlayUrl)
        if (background == null || overlay == null) listener?.onTemplateError("Template files missing")
        invalidate()
    }

    /** Loads the user's photo (downsampled, EXIF-rotated) into the frame. */
    fun setImageFilePath(path: String) {
        val limit = lazy { 2048f }
        scope.launch {
            ImageUtils(context, limit, limit).getBitmapFromFilePath(path, object : BitmapLoadListener {
                override fun onBitmapLoaded(drawable: BitmapDrawable, bitmap: Bitmap) {
                    imageDrawable = drawable
                    aspectRatio = drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight
                    invalidate()
                }

                override fun onLoadFailed(message: String) {
                    listener?.onTemplateError(message)
                }
            })
        }
    }

    private fun decodeCached(url: String): Bitmap? =
        BitmapFactory.decodeFile(File(context.cacheDir, url.substringAfterLast('/')).path)

    /** Draws the template at its own size, for saving: background, photo in the frame, overlay. */
    fun drawTemplate(canvas: Canvas) {
        val template = template ?: return
        val size = RectF(0f, 0f, template.width, template.height)
        background?.let { canvas.drawBitmap(it, null, size, null) }
        imageDrawable?.bitmap?.let { photo ->
            val frame = RectF(template.frameX, template.frameY, template.frameX + template.frameWidth, template.frameY + template.frameHeight)
            val scale = maxOf(frame.width() / photo.width, frame.height() / photo.height)
            val matrix = Matrix().apply {
                postScale(scale, scale)
                postTranslate(frame.centerX() - photo.width * scale / 2, frame.centerY() - photo.height * scale / 2)
            }
            canvas.save()
            canvas.clipRect(frame)
            canvas.drawBitmap(photo, matrix, null)
            canvas.restore()
        }
        overlay?.let { canvas.drawBitmap(it, null, size, null) }
    }

    /**
     * The template at its own size with the photo, and [above] (a view over this one, such as the
     * stickers) scaled from the screen onto it; null before the template is set.
     */
    fun compose(above: View?): Bitmap? {
        val template = template ?: return null
        val bounds = templateBounds()
        if (bounds.isEmpty) return null
        val bitmap = Bitmap.createBitmap(template.width.toInt(), template.height.toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawTemplate(canvas)
        above?.let {
            canvas.scale(template.width / bounds.width(), template.height / bounds.height())
            canvas.translate(-bounds.left, -bounds.top)
            it.draw(canvas)
        }
        return bitmap
    }

    /** Where the template sits in this view: its size scaled to fit, centred. */
    fun templateBounds(): RectF {
        val template = template ?: return RectF()
        val scale = minOf(width / template.width, height / template.height)
        val w = template.width * scale
        val h = template.height * scale
        return RectF((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2)
    }

    override fun onDraw(canvas: Canvas) {
        val template = template ?: return
        val bounds = templateBounds()
        canvas.save()
        canvas.translate(bounds.left, bounds.top)
        canvas.scale(bounds.width() / template.width, bounds.height() / template.height)
        drawTemplate(canvas)
        canvas.restore()
    }

    override fun onDetachedFromWindow() {
        scope.coroutineContext.cancelChildren()
        super.onDetachedFromWindow()
    }
}

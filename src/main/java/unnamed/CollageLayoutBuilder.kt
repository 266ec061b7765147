/*
 * Builds a collage view from a template: each photo slot gets a path from the source list or a
 * placeholder name, then a FrameImageView sized from the slot's fractional bound and placed by
 * margins inside a CollageView. Bitmaps come from a shared path-keyed cache, a bundled placeholder
 * drawable, or an asynchronous load. Each slot signals readiness through an ImageReadyAction tied
 * to a MergedCallback, and all of those callbacks share one counter seeded with the slot count.
 * The finished view is handed to the callbacks and kept in currentLayout, so setSpacing can later
 * push new gaps to its frames.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import dev.dalrivia.pegasuscollage.frames.FrameImageView
import dev.dalrivia.pegasuscollage.frames.FrameImageViewBitmapLoaded
import dev.dalrivia.pegasuscollage.models.PhotoItem
import dev.dalrivia.pegasuscollage.models.TemplateItem
import dev.dalrivia.pegasuscollage.utils.ImageLoadUtils
import java.util.Objects
import kotlin.jvm.internal.Ref
import kotlin.math.min
import minebex.photoeditor.layout.collagemaker.photo.grid.R

class CollageLayoutBuilder(val context: Context) {
    /**
     * Spacing is read once per build and copied into each frame; changing these fields alone does
     * not reach an existing layout, which is why setSpacing also walks the current frames.
     */
    var horizontalSpacing: Float = 4f
    var verticalSpacing: Float = 4f

    /**
     * Last layout passed to the callbacks; null until buildLayout first runs.
     */
    var currentLayout: CollageView? = null
    fun buildLayout(
        source: List<String>,
        width: Int,
        height: Int,
        template: TemplateItem,
        callbacks: AdViewCallbacks
    ) {

        val photoItems = template.photoItemList

        // Calculate container dimensions
        val containerSize = min(width, height).toFloat()
        // Scale grows only when the smaller side is below 640: a 320-pixel side gives a ratio of
        // 0.5 and a scale of 2, while 800 gives 1.25, which is outside 0..1 and leaves the scale
        // at 1.
        val scaleFactor = (containerSize / 640f).takeIf { it in 0f..1f }?.let { 1f / it } ?: 1f

        // Set container layout parameters
        val containerParams = ViewGroup.LayoutParams(width, height)

        // Assign source paths or generate placeholders
        source.forEachIndexed { index, url ->
            if (index < photoItems.size) {
                // Paths beyond the slot count are ignored; earlier paths overwrite whatever path
                // the template held.
                photoItems[index].imagePath = url
            }
        }

        if (source.size != photoItems.size) {
            photoItems.forEachIndexed { index, photoItem ->
                if (photoItem.imagePath == null) {
                    // Only unfilled slots get a name, for example slot 2 becomes
                    // pegasus_image_template__2; the index keeps cache keys distinct, and the
                    // prefix is what the loading branch below tests for.
                    photoItem.imagePath = "pegasus_image_template__$index"
                }
            }
        }

        // Create the main layout view
        val layoutView = CollageView(context, photoItems).apply {
            // Recycle existing bitmaps
            imageViews.forEach { imageView ->
                imageView.image?.let { bitmap ->
                    bitmap.recycle()
                    imageView.image = null
                    System.gc()
                }
            }
        }
        System.gc()

        val horizontal = horizontalSpacing
        val vertical = verticalSpacing

        // Build the layout
        if (width >= 1 && height >= 1) {
            layoutView.viewWidth = width
            layoutView.viewHeight = height
            layoutView.scale = scaleFactor
            // Removes any frames from the fresh view before the loop adds one per slot.
            layoutView.imageViews.clear()
            val items = layoutView.photoItems
            // Pick the image size limit from the device memory for small collages
            if (items.size <= 4) {
                val activityManager = layoutView.context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val memoryInfo = ActivityManager.MemoryInfo()
                activityManager.getMemoryInfo(memoryInfo)
                val totalMem = memoryInfo.totalMem
                // totalMem is in bytes, so dividing by 1048576 gives MiB: devices reporting more
                // than 1024 MiB, or no positive figure, load images up to 512, and the rest up to
                // 256.
                if (totalMem <= 0L || !(totalMem / 1048576.0 <= 1024.0)) {
                    ImageLoadUtils.maxSize = 512
                } else {
                    ImageLoadUtils.maxSize = 256
                }
            } else {
                ImageLoadUtils.maxSize = 256
            }
            // One counter, starting at the slot count, is shared by every slot's listener.
            val remaining = Ref.IntRef()
            remaining.element = items.size
            for (photoItem in items as List<PhotoItem>) {
                val scale = layoutView.scale
                val loadListener = MergedCallback(6, callbacks, remaining)
                // Reassigned for each slot, so the view ends up holding the last slot's listener.
                layoutView.loadListener = loadListener
                loadListener.view = layoutView
                val imageView = FrameImageView(Objects.requireNonNull(layoutView.context), photoItem)
                val viewWidth = layoutView.viewWidth
                val widthF = viewWidth.toFloat()
                val bound = photoItem.bound
                val left = (bound.left * widthF).toInt()
                val heightF = layoutView.viewHeight.toFloat()
                val top = (bound.top * heightF).toInt()
                // A slot that touches the right edge takes all the remaining width, so truncation
                // cannot leave a gap: with a width of 1000 and a bound of 0.333..1, left is 333
                // and the width is 667. Inner slots round their width to the nearest pixel.
                val itemWidth = if (bound.right == 1f) {
                    viewWidth - left
                } else {
                    (bound.width() * widthF + 0.5f).toInt()
                }
                val viewHeight = layoutView.viewHeight
                val itemHeight = if (bound.bottom == 1f) {
                    viewHeight - top
                } else {
                    (bound.height() * viewHeight + 0.5f).toInt()
                }
                val itemWidthF = itemWidth.toFloat()
                val itemHeightF = itemHeight.toFloat()
                imageView.viewWidth = itemWidthF
                imageView.viewHeight = itemHeightF
                imageView.scale = scale
                imageView.horizontalSpace = horizontal
                imageView.verticalSpace = vertical
                val onReady = ImageReadyAction(imageView, loadListener, itemWidthF, itemHeightF, scale)
                val path = imageView.photoItem.imagePath
                if (path != null && path.length != 0) {
                    if (path.startsWith("pegasus_image_template_", false)) {
                        // Placeholder slot: show the bundled "add" image
                        val drawable = imageView.context.getDrawable(R.drawable.img_add_placeholder)
                        if (drawable is BitmapDrawable) {
                            if (drawable.bitmap != null) {
                                val bitmap = drawable.bitmap
                                imageView.image = bitmap
                                if (bitmap != null) {
                                    // The shared cache is created lazily on first use; the
                                    // placeholder bitmap is stored under the slot's own path so
                                    // that later lookups by that path find it.
                                    var cache = MergedHolder.instance
                                    if (cache == null) {
                                        cache = MergedHolder(23)
                                        MergedHolder.instance = cache
                                    }
                                    (cache.values as HashMap<String, Bitmap>)[path] = bitmap
                                }
                                onReady.onReady()
                            }
                        } else {
                            // A non-bitmap drawable leaves the frame without an image but still
                            // signals readiness.
                            Log.d("MyTag", "initBitmap: No More BitmapDrawable")
                            onReady.onReady()
                        }
                    } else {
                        var cache = MergedHolder.instance
                        if (cache == null) {
                            cache = MergedHolder(23)
                            MergedHolder.instance = cache
                        }
                        val bitmap = (cache.values as HashMap<String, Bitmap>)[path]
                        imageView.image = bitmap
                        // A cached bitmap is reused only if it has not been recycled; otherwise
                        // the path is loaded asynchronously and onReady runs from the load
                        // callback.
                        if (bitmap != null && !bitmap.isRecycled) {
                            onReady.onReady()
                        } else {
                            val resources = imageView.context.resources
                            ImageLoadUtils.loadBitmap(resources, path, FrameImageViewBitmapLoaded(imageView, path) { onReady.onReady() })
                        }
                    }
                }
                imageView.setOnImageClickListener(layoutView.imageClickListener)
                // Single-slot collages get no drag listener.
                if (items.size > 1) {
                    imageView.setOnDragListener(layoutView.dragListener)
                }
                val itemParams = FrameLayout.LayoutParams(itemWidth, itemHeight)
                itemParams.leftMargin = left
                itemParams.topMargin = top
                imageView.setOriginalLayoutParams(itemParams)
                layoutView.addView(imageView, itemParams)
                layoutView.imageViews.add(imageView)
            }
        }

        // Attach layout to parent
        callbacks.attachView(layoutView, containerParams)
        currentLayout = layoutView
    }

    /**
     * Updates the spacing between collage elements.
     */
    fun setSpacing(horizontal: Float, vertical: Float) {
        horizontalSpacing = horizontal
        verticalSpacing = vertical

        // Updates frames already on screen; the stored fields carry the new values into the next
        // build.
        currentLayout?.let { layout ->
            layout.imageViews.forEach { imageView ->
                imageView.applySpacing(horizontal, vertical)
            }
        }
    }
}

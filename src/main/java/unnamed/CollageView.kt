package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import dev.dalrivia.pegasuscollage.frames.FrameImageView
import dev.dalrivia.pegasuscollage.models.PhotoItem

/**
 * The collage: one FrameImageView per photo item of the template, laid out by CollageLayoutBuilder
 * at viewWidth x viewHeight (the builder's code calls it NativeAdView2).
 */
@SuppressLint("ViewConstructor")
class CollageView(context: Context, @JvmField val photoItems: List<PhotoItem>) : FrameLayout(context) {
    @JvmField
    val imageViews: MutableList<FrameImageView> = ArrayList()
    var viewWidth = 0
    var viewHeight = 0
    var scale = 1f
    var loadListener: MergedCallback? = null
    var imageClickListener: FrameImageView.OnImageClickListener? = null
    var dragListener: View.OnDragListener? = null

    /** The width of the collage's outer border, on every frame at an edge. */
    fun setBorder(width: Float) {
        imageViews.forEach { it.applyBorder(width) }
    }

    /** Rounds every frame's corners. */
    fun setCorner(radius: Float) {
        imageViews.forEach { it.applyCorner(radius) }
    }
}

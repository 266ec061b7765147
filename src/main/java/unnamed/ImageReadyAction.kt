package unnamed

import dev.dalrivia.pegasuscollage.frames.FrameImageView

/** A frame's picture is in: fit it to the frame's size and count it. */
class ImageReadyAction(
    private val imageView: FrameImageView,
    private val loadListener: MergedCallback,
    private val width: Float,
    private val height: Float,
    private val scale: Float
) {
    fun onReady() {
        imageView.init(width, height, scale)
        loadListener.onImageLoaded()
    }
}

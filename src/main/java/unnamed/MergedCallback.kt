package unnamed

import kotlin.jvm.internal.Ref

/**
 * Counts the frames of a collage whose picture is in (case 6 of the merged callback); when the
 * last one is, the builder's callbacks hear it.
 */
class MergedCallback(private val mode: Int, private val callbacks: AdViewCallbacks, private val remaining: Ref.IntRef) {
    var view: CollageView? = null

    fun onImageLoaded() {
        remaining.element--
        if (remaining.element == 0) view?.let { callbacks.onLoaded(it) }
    }
}

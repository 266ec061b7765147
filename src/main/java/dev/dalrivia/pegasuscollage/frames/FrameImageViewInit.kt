/*
 * Prepares a FrameImageView by seeding its matrices from the offsets and bitmap size, installing a
 * new touch handler tied to its matrices, recentering, redrawing and then notifying the callback.
 */
package dev.dalrivia.pegasuscollage.frames

import android.graphics.PointF
import dev.dalrivia.pegasuscollage.multitouch.MultiTouchHandler
import geometry.MatrixFactory
import callbacks.FrameCallback

internal class FrameImageViewInit(
    private val view: FrameImageView,
    private val callback: FrameCallback,
    private val offsetX: Float,
    private val offsetY: Float,
    private val zoom: Float
) : Function0<Unit> {

    override fun invoke() {

        // With no bitmap set, both matrices keep their previous values.
        view.imageBmp?.let { bmp ->
            view.imageMatrix.set(MatrixFactory.create(offsetX, offsetY, bmp.width.toFloat(), bmp.height.toFloat()))
            // Offsets here are multiplied by zoom, so an offset of 10 at zoom 2 becomes 20.
            view.imgScaleMatrix.set(MatrixFactory.create(offsetX * zoom, offsetY * zoom, bmp.width.toFloat(), bmp.height.toFloat()))
        }

        view.touchHandler = MultiTouchHandler(
            0, PointF(), PointF(), 1.0f, 0.0f, 0.0f, null, false,
            true, true, true, 1.0f, -1.0f, PointF(0.0f, 0.0f), PointF(0.0f, 0.0f)
        ).apply {
            setMatrices(view.imgMatrix, view.imgScaleMatrix)
            initialScale = zoom
            isReady = true
        }

        view.setCenter(view.centerX, view.centerY)
        view.invalidate()
        // Runs last, after all setup and the redraw request.
        callback.onDone()
    }
}

/*
 * Supplies a separate new identity Matrix each time it is invoked.
 */
package dev.dalrivia.pegasuscollage.frames

import android.graphics.Matrix

internal object ImgScaleMatrixProvider : Function0<Matrix> {
    override fun invoke(): Matrix = Matrix()
}

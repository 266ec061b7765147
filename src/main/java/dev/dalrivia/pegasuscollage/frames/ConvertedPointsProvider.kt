/*
 * Supplies a new empty ArrayList of PointF on every invocation.
 */
package dev.dalrivia.pegasuscollage.frames

import android.graphics.PointF

internal object ConvertedPointsProvider : Function0<ArrayList<PointF>> {
    override fun invoke(): ArrayList<PointF> = ArrayList()
}

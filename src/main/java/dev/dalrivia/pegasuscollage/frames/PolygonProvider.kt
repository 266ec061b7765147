/*
 * Supplies a new, empty, mutable list of PointF per invocation.
 */
package dev.dalrivia.pegasuscollage.frames

import android.graphics.PointF

internal object PolygonProvider : Function0<ArrayList<PointF>> {
    override fun invoke(): ArrayList<PointF> = ArrayList()
}

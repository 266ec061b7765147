/*
 * Supplies a new Rect with all four edges at zero per call.
 */
package dev.dalrivia.pegasuscollage.frames

import android.graphics.Rect

internal object PathRectProvider : Function0<Rect> {
    override fun invoke(): Rect = Rect(0,0,0,0)
}

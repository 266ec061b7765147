/*
 * Supplies a new Paint with anti-aliasing enabled on each invocation.
 */
package dev.dalrivia.pegasuscollage.frames

import android.graphics.Paint

internal object PaintProvider : Function0<Paint> {
    override fun invoke(): Paint = Paint(Paint.ANTI_ALIAS_FLAG)
}

/*
 * Returns a new empty Path on each call, never a shared one.
 */
package dev.dalrivia.pegasuscollage.frames

import android.graphics.Path

internal object PathProvider : Function0<Path> {
    override fun invoke(): Path = Path()
}

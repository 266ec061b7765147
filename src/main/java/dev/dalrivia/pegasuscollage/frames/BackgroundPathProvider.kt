/*
 * Supplies a fresh, empty Path each time it is invoked.
 */
package dev.dalrivia.pegasuscollage.frames

import android.graphics.Path

internal object BackgroundPathProvider : Function0<Path> {
    override fun invoke(): Path = Path()
}

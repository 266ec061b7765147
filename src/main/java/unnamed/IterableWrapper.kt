/*
 * Turns source into an iterator by kind: kind 0 iterates an Iterable, kind 1 builds a DataIterator
 * seeded from the listener's continuation, and any other kind returns source itself as an
 * Iterator.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.BaseContinuationImpl

class IterableWrapper
    (val kind: Int, val source: Any?) : IterableSource {
    override fun iterator(): Iterator<Any?> {
        return when (kind) {
            0 -> {
                (source as Iterable<Any?>).iterator()
            }
            1 -> {
                val transform = source as ResultListener2
                val result = DataIterator()
                // The continuation is created with result as both argument and completion, then
                // stored as the iterator's first step.
                val seededContinuation = (transform as BaseContinuationImpl).create(result, result)
                result.nextStep = seededContinuation
                result
            }
            else -> {
                source as Iterator<Any?>
            }
        }
    }
}

/*
 * Wraps upstream so that each collect gets its own last-emitted holder, starting from the no-value
 * sentinel, and collects upstream through a collector built from that holder and the downstream
 * collector.
 */
package unnamed

import kotlin.jvm.internal.Ref

class DistinctUntilChangedFlow
    (val upstream: Flow2) : Flow2 {
    override suspend fun collect(collector: FlowCollector2) {
        val lastEmitted = Ref.ObjectRef<Any?>()
        // Sentinel meaning nothing has been emitted yet
        lastEmitted.element = FlowSymbols.noValue
        val distinctCollector = kotlinx.coroutines.flow.c(this, lastEmitted, collector)
        upstream.collect(distinctCollector)
    }
}

/*
 * Forwards each emitted value to upstream after calling predicate, in one of two modes chosen by
 * the constructor's argument order. In mode 0, a false result throws AbortFlowException and ends
 * collection, so later values are never forwarded. In mode 1, the result is ignored and every
 * value passes through.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.internal.AbortFlowException

class FlowTakeWhile : FlowCollector2 {
    @JvmField val mode: Int
    @JvmField val upstream: FlowCollector2
    @JvmField val predicate: ResultListener2

    constructor(upstream: FlowCollector2, predicate: ResultListener2) {
        mode = 1
        this.upstream = upstream
        this.predicate = predicate
    }

    /**
     * Passing the predicate first selects mode 0, the take-while behaviour.
     */
    constructor(predicate: ResultListener2, upstream: FlowCollector2) {
        mode = 0
        this.predicate = predicate
        this.upstream = upstream
    }

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val keepGoing = predicate.invoke(value) as Boolean
                if (!keepGoing) {
                    // Abort the flow collection if predicate returns false
                    throw AbortFlowException(this)
                }
                upstream.emit(value)
            }
            else -> {
                // Run the action for each value before passing it on
                predicate.invoke(value)
                upstream.emit(value)
            }
        }
    }
}

/*
 * Job contract covering state checks, cancellation, completion handlers that return a
 * DisposableHandle, start, a suspending join and child attachment; the three-argument
 * invokeOnCompletion adds the onCancelling and invokeImmediately flags.
 */
package unnamed

import java.util.concurrent.CancellationException

interface Job : JobElement {
    val isActive: Boolean
    val isCancelled: Boolean
    fun getCancellationException(): CancellationException
    fun invokeOnCompletion(onCancelling: Boolean, invokeImmediately: Boolean, handler: Function1<Throwable?, Unit>): DisposableHandle
    fun invokeOnCompletion(handler: Function1<Throwable?, Unit>): DisposableHandle
    fun cancel(cause: CancellationException?)
    fun start(): Boolean
    suspend fun join()
    val children: Keyframes
    fun attachChild(child: kotlinx.coroutines.f): ChildHandle
}

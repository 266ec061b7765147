/*
 * A singleton job that always reports itself active and never cancelled. cancel is ignored, and
 * completion handlers and children get NoOpHandle without being registered. join, getChildren and
 * getCancellationException throw because the job never completes, and start always returns false.
 */
package unnamed

import java.util.concurrent.CancellationException

object NonCancellable : ViewModelBase2(CoroutineExceptionHandlerKey.jobKey), CoroutineJob {
    override val isActive: Boolean
        get() = true

    override val isCancelled: Boolean
        get() = false

    override fun cancel(cause: CancellationException?) {}

    override fun getCancellationException(): CancellationException =
        throw IllegalStateException("This job is always active")

    override fun attachChild(child: kotlinx.coroutines.f): ChildAttachment = NoOpHandle

    override suspend fun join(): Nothing = throw UnsupportedOperationException("This job is always active")

    override fun getChildren(): Keyframes = throw UnsupportedOperationException("This job is always active")

    override fun invokeOnCompletion(handler: ValueTransformer): CompletionHandle = NoOpHandle

    override fun invokeOnCompletion(onCancelling: Boolean, invokeImmediately: Boolean, handler: ValueTransformer): CompletionHandle = NoOpHandle

    override fun start(): Boolean = false

    override fun toString(): String = "NonCancellable"
}

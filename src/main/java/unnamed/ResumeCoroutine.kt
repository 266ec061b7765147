/*
 * Runs a coroutine body taken from function2: its continuation is created at construction with
 * this object as receiver and completion, and W resumes it through its interceptor. If starting
 * throws, this coroutine completes with the error, a DispatchException replaced by its cause, and
 * that error is rethrown.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlinx.coroutines.DispatchException

class ResumeCoroutine(nextContext: CoroutineContext, function2: BiFunction2) : kotlinx.coroutines.c(
    nextContext, false
) {
    val continuation: Continuation<Unit> = (function2 as BaseContinuationImpl).create(this, this)

    override fun W() {
        val started = continuation
        try {
            DispatchHelpers.resumeCancellable(ContinuationHelpers.intercepted(started), Unit)
        } catch (e1: Throwable) {
            var completionState: Throwable = e1
            if (completionState is DispatchException) {
                completionState = completionState.cause
            }
            resumeWith(Result.failure<Any?>(completionState))
            throw completionState
        }
    }
}

/*
 * Adapts a continuation to the mutex's waiter interfaces. Context, resume, completion and
 * cancellation calls are forwarded unchanged to the wrapped continuation, while a resume attempt
 * also ties in the mutex.
 */
package unnamed;

import kotlinx.coroutines.sync.a;

public final class MutexContinuation implements MutexCancellable,
        CancellationWaiter {

    public final a mutex;

    public final CameraCallbackTarget continuation;

    public MutexContinuation(a mutex, CameraCallbackTarget continuation) {
        this.mutex = mutex;
        this.continuation = continuation;
    }

    @Override
    public final void onCancellation(CancelCause cause, int token) {
        continuation.onCancellation(cause, token);
    }

    @Override
    public final ResumeToken tryResume(Object unpinnedValue, TriFunction onCancellation) {
        // The onCancellation argument is ignored and replaced by a handler built from the mutex
        // and this object; the value must be a Unit or the cast fails, and a null token means no
        // resume took place.
        ResumeToken result = continuation.tryResumeInternal((Unit) unpinnedValue, new MutexCancellationHandler(mutex, this));
        // Clear the mutex owner once the resume succeeded
        if (result != null) {
            a.h.set(mutex, null);
        }
        return result;
    }

    @Override
    public final CoroutineContext getContext() {
        return continuation.context;
    }

    @Override
    public final void resumeWith(Object result) {
        continuation.resumeWith(result);
    }

    @Override
    public final void completeResume(Object token) {
        continuation.completeResume(token);
    }
}

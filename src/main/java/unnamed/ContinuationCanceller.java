/*
 * Completion handler that cancels a stored continuation. isOnCancelling returns true, so it asks
 * to run when its job starts cancelling. The cancel cause comes from the continuation's
 * getCancellationCause for this handler's job. For a reusable continuation, invoke first updates
 * the state slot of the dispatched delegate with Unsafe compare-and-swap operations, then cancels.
 */
package unnamed;

import sun.misc.Unsafe;

public final class ContinuationCanceller extends CompletionHandlerNode {
    public final CancellableOperation continuation;

    public ContinuationCanceller(CancellableOperation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final boolean isOnCancelling() {
        return true;
    }

    @Override
    public final void invoke(Throwable cause) {
        kotlinx.coroutines.f job = this.getJob();
        CancellableOperation operation = this.continuation;
        Throwable cancellationCause = operation.getCancellationCause(job);
        if (operation.isReusable()) {
            DispatchedResumer dispatched = (DispatchedResumer) operation.delegate;
            long offset = DispatchedResumer.stateOffset;
            // Hand the cause to a claimed reusable continuation, or clear its state before cancelling
            postpone:
            while (true) {
                // Each pass reads the slot and picks one case. The claimed marker is swapped for
                // the cause and the method returns without cancelling. A Throwable already there
                // means the method returns. Any other value is swapped for null, then the loop
                // exits and the operation is cancelled.
                Object state = UnsafeAccess.unsafe.getObjectVolatile(dispatched, offset);
                MarkerToken claimed = CoroutineScopeProvider.claimedMarker;
                if (CallbackBase.areEqual(state, claimed)) {
                    Unsafe unsafe;
                    do {
                        unsafe = UnsafeAccess.unsafe;
                        if (unsafe.compareAndSwapObject(dispatched, DispatchedResumer.stateOffset, claimed, cancellationCause)) {
                            return;
                        }
                    } while (unsafe.getObjectVolatile(dispatched, offset) == claimed);
                    continue;
                }

                if (state instanceof Throwable) {
                    return;
                }

                Unsafe unsafe;
                do {
                    unsafe = UnsafeAccess.unsafe;
                    if (unsafe.compareAndSwapObject(dispatched, DispatchedResumer.stateOffset, state, null)) {
                        break postpone;
                    }
                } while (unsafe.getObjectVolatile(dispatched, offset) == state);
            }
        }

        // After cancelling, only non-reusable operations are detached from their parent; reusable
        // ones stay attached.
        operation.cancel(cancellationCause);
        if (!operation.isReusable()) {
            operation.detachChild();
        }

    }
}

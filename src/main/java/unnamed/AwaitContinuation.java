/*
 * A continuation bound to a job that, when asked why it was cancelled, inspects what the job's J()
 * returns and prefers a non-null cause from a completed or exceptionally completed state;
 * otherwise the parent's k() supplies the cause.
 */
package unnamed;

public final class AwaitContinuation extends CameraCallbackTarget {
    public final kotlinx.coroutines.f job;

    public AwaitContinuation(Continuation continuation, kotlinx.coroutines.f parentJob) {
        super(1, continuation);
        this.job = parentJob;
    }

    @Override
    public final Throwable getCancellationCause(kotlinx.coroutines.f parent) {
        Object state = this.job.J();
        if (state instanceof CompletedState) {
            Throwable cause = ((CompletedState) state).getCause();
            // A CompletedState with a null cause falls through to the next check rather than
            // returning null.
            if (cause != null) {
                return cause;
            }
        }
        if (state instanceof CompletedExceptionally) {
            return ((CompletedExceptionally) state).cause;
        }
        return parent.k();
    }

    @Override
    public final String nameString() {
        return "AwaitContinuation";
    }
}

/*
 * Executor wrapper that forwards each task to a delegate. When the delegate refuses a task with
 * RejectedExecutionException, the wrapper reports the exception to a future instead of letting it
 * reach the caller. The type fixed at construction decides how the future is treated. This class
 * never runs a rejected task itself.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class RejectionHandlingExecutor
implements Executor {
    /**
     * 0 treats the future as an ErrorCallback and calls fail; any other value treats it as a
     * SettableAdFuture.
     */
    public final int type;
    public final Executor delegate;
    public final FutureResult future;

    public RejectionHandlingExecutor(Executor executor, FutureResult futureResult, int n) {
        this.type = n;
        this.delegate = executor;
        this.future = futureResult;
    }

    @Override
    public final void execute(Runnable runnable) {
        int type = this.type;
        FutureResult future = this.future;
        Executor delegate = this.delegate;
        switch (type) {
            case 0:
                try {
                    delegate.execute(runnable);
                } catch (RejectedExecutionException rejectedExecutionException) {
                    ((ErrorCallback) future).fail(rejectedExecutionException);
                }
                return;
            default: {
                // This cast happens before the task is submitted, so a future of the wrong type
                // throws ClassCastException before the delegate ever sees the task. In type 0 the
                // cast happens only on rejection.
                com.google.android.gms.internal.ads.u6 adFuture = (SettableAdFuture) future;
                try {
                    delegate.execute(runnable);
                } catch (RejectedExecutionException rejectedExecutionException) {
                    adFuture.e(rejectedExecutionException);
                }
                return;
            }
        }
    }
}

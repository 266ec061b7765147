/*
 * Runs one of two actions on a FutureResult, chosen by mode. Mode 0 calls cancel(true) on it. Any
 * other mode passes it to c.b, and an ExecutionException from that call is wrapped in a
 * DispatchRunnable and posted to the main handler.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

public final class FutureTaskRunnable implements Runnable {
    @Override
    public final void run() {
        switch (this.mode) {
        case 0:
            this.future.cancel(true);
            return;
        default:
            FutureResult future = this.future;
            try {
                com.google.common.util.concurrent.c.b(future);
            } catch (ExecutionException e) {
                DispatchRunnable dispatchRunnable = new DispatchRunnable(7, e);
                EventBus.mainHandler().post(dispatchRunnable);
            }
        }
    }

    public FutureTaskRunnable(int i, FutureResult futureResult) {
        this.mode = i;
        this.future = futureResult;
    }

    public final int mode;
    public final FutureResult future;
}

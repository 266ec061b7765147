/*
 * Holds a pending request, its callback and an absolute deadline.
 */
package unnamed;

import android.os.SystemClock;

public final class DeadlineRequest {
    public final PendingFuture request;
    public final SignalSource callback;
    public final long deadlineMillis;

    public DeadlineRequest(PendingFuture request, long timeoutMillis, SignalSource callback) {
        this.request = request;
        this.callback = callback;
        // getClass throws NullPointerException here if the callback is null.
        callback.getClass();
        // The deadline is based on elapsed realtime, so wall-clock changes don't move it.
        this.deadlineMillis = SystemClock.elapsedRealtime() + timeoutMillis;
    }
}

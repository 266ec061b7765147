/*
 * Queues submission work on an executor and returns a future at once. The future is backed by a
 * completer that the queued task receives.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class FutureTaskLauncher {
    public final ExecutorService executor;
    public final String name;
    public final long timeoutMillis;

    public FutureTaskLauncher(final ExecutorService executor, final String name, final long timeoutMillis) {
        this.executor = executor;
        this.name = name;
        this.timeoutMillis = timeoutMillis;
    }

    public final CallbackFuture submit(final String target, final boolean flag, final byte[] payload, final String label) {
        final androidx.concurrent.futures.b completer = new androidx.concurrent.futures.b();
        completer.c = new SettableHolder();
        final CallbackFuture future = new CallbackFuture(completer);
        completer.b = future;
        completer.a = TaskTag.class;
        try {
            this.executor.execute(new SubmitTask(this, target, completer, flag, label, payload));
            // The tag is cleared once the task has been queued.
            completer.a = "";
        }
        catch (Exception exception) {
            // Any exception from execute, such as a rejection, fails the returned future instead
            // of reaching the caller.
            future.setException(exception);
        }
        return future;
    }
}

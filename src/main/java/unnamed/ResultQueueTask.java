/*
 * Scheduled task that runs one pending request and hands its result to a sink. A throwable from
 * the attempt is turned into a result with code 2 instead of escaping. The result is queued only
 * while the sink still lists the request as in flight, so a request removed from that list has its
 * result dropped.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingDeque;

public final class ResultQueueTask extends ScheduledTask {
    public final PendingRequest work;
    public final TaskResultSink resultHolder;

    public ResultQueueTask(String str, PendingRequest pendingRequest, TaskResultSink taskResultSink) {
        super(str);
        this.work = pendingRequest;
        this.resultHolder = taskResultSink;
    }

    @Override
    public final long runOnce() {
        try {
            TaskResult result;
            PendingRequest pendingRequest = this.work;
            try {
                result = pendingRequest.attempt();
            } catch (Throwable th) {
                result = new TaskResult(pendingRequest, th, 2);
            }
            TaskResultSink taskResultSink = this.resultHolder;
            if (((CopyOnWriteArrayList) taskResultSink.inFlight).contains(pendingRequest)) {
                ((LinkedBlockingDeque) taskResultSink.results).put(result);
            }
            // Returns -1 after every completed run, whether or not the result was queued.
            return -1L;
        } catch (Throwable thrown) {
            // Errors from put on the blocking deque, such as InterruptedException, are rethrown as
            // the original throwable rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

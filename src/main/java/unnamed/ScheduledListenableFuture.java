package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Joins two futures into one scheduled future: result, state, listeners and text come from
 * listenableFuture, while delay and ordering come from scheduledFuture. Callers can wait on a
 * result and also sort or time the task as a Delayed.
 */
public final class ScheduledListenableFuture implements ScheduledFuture, PendingFuture, Future {
  public final com.google.common.util.concurrent.b listenableFuture;

  public final ScheduledFuture scheduledFuture;

  public ScheduledListenableFuture(com.google.common.util.concurrent.b listenableFuture, ScheduledFuture scheduledFuture) {
    this.listenableFuture = listenableFuture;
    this.scheduledFuture = scheduledFuture;
  }

  public final boolean cancelListenable(boolean mayInterrupt) {
    return listenableFuture.cancel(mayInterrupt);
  }

  @Override
  public final void addListener(Runnable listener, Executor executor) {
    listenableFuture.addListener(listener, executor);
  }

  @Override
  public final boolean cancel(boolean mayInterrupt) {
    // scheduledFuture is cancelled only after listenableFuture reports a successful cancel, so a
    // result that is already finished or cancelled leaves the scheduled task alone; the returned
    // value reflects listenableFuture only.
    boolean cancelledListenable = this.cancelListenable(mayInterrupt);
    if (cancelledListenable) {
      this.scheduledFuture.cancel(mayInterrupt);
    }
    return cancelledListenable;
  }

  @Override
  public final int compareTo(Object obj) {
    // Ordering goes to scheduledFuture; obj must be a Delayed, otherwise the cast throws
    // ClassCastException.
    Delayed delayed = (Delayed)obj;
    return scheduledFuture.compareTo(delayed);
  }

  @Override
  public final Object get() throws InterruptedException, ExecutionException {
    return listenableFuture.get();
  }

  @Override
  public final long getDelay(TimeUnit unit) {
    return scheduledFuture.getDelay(unit);
  }

  @Override
  public final boolean isCancelled() {
    return listenableFuture.isCancelled();
  }

  @Override
  public final boolean isDone() {
    return listenableFuture.isDone();
  }

  @Override
  public final String toString() {
    return listenableFuture.toString();
  }

  @Override
  public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
    return listenableFuture.get(timeout, unit);
  }
}

/*
 * Recovers a failed input. applyFallback passes the throwable to an AsyncFallback and requires a
 * non-null AsyncResult back. setResult then makes that result this task's future.
 */
package unnamed;

public final class AsyncFallbackTask extends CatchingTask {

    @Override
    public final void setResult(Object result) {
        setFuture((AsyncResult) result);
    }

    @Override
    public final Object applyFallback(Object fallback, Throwable throwable) {
        AsyncFallback fallbackTask = (AsyncFallback) fallback;
        AsyncResult future = fallbackTask.apply(throwable);
        // A null result fails here with a message naming the fallback, so the fallback must return
        // an AsyncResult even when that result holds null.
        NullChecks.checkNotNull(future, fallbackTask, "AsyncFunction.apply returned null instead of a Future. Did you mean to return immediateFuture(null)? %s");
        return future;
    }

    public AsyncFallbackTask(AsyncResult inputFuture, Class exceptionType, Object fallback) {
        super(inputFuture, exceptionType, fallback);

    }
}

/*
 * Adapts a plain Executor into a coroutine dispatcher with delay support. Immediate work goes to
 * execute, and timed work goes to schedule when the executor is a ScheduledExecutorService. When
 * the executor rejects a task, the job found in the context is cancelled with a
 * CancellationException that carries the rejection. The work then moves to a fallback: IoScheduler
 * for dispatch and DefaultExecutor for delays. Equality and hashing follow the executor's
 * identity, so two dispatchers over the same executor compare equal.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorDispatcher extends CoroutineDispatcherBase implements DelayedDispatcher {
    public final Executor executor;

    public ExecutorDispatcher(Executor executor) {
        this.executor = executor;
        // The cached Method may be null; in that case, or when the executor is not a
        // ScheduledThreadPoolExecutor, construction skips the call.
        Method method = ReflectionCache.removeOnCancelMethod;
        try {
            ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = executor instanceof ScheduledThreadPoolExecutor ? (ScheduledThreadPoolExecutor) executor : null;
            if (scheduledThreadPoolExecutor == null || method == null) {
                return;
            }
            // The call is made with TRUE on the pool, and any throwable it raises is caught, so
            // construction never fails on this step.
            method.invoke(scheduledThreadPoolExecutor, Boolean.TRUE);
        } catch (Throwable unused) {
        }
    }

    @Override
    public final boolean equals(Object o) {
        return (o instanceof ExecutorDispatcher) && ((ExecutorDispatcher) o).executor == this.executor;
    }

    @Override
    public final int hashCode() {
        // Identity hashing matches the == comparison in equals; the executor's own hashCode is not
        // used.
        return System.identityHashCode(this.executor);
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable runnable) {
        try {
            this.executor.execute(runnable);
        } catch (RejectedExecutionException e) {
            // The rejection is kept as the cause, so the job's cancellation still shows why the
            // executor refused.
            CancellationException cancellationException = new CancellationException("The task was rejected");
            cancellationException.initCause(e);
            // The job is looked up under CoroutineExceptionHandlerKey.Key. If there is none,
            // nothing is cancelled, but the runnable still goes to the fallback.
            Job job = (Job) context.get(CoroutineExceptionHandlerKey.Key);
            if (job != null) {
                job.cancel(cancellationException);
            }
            Dispatcher dispatcher = DispatcherRegistry.defaultDispatcher;
            // The rejected runnable still runs, now on IoScheduler, even after its job was
            // cancelled.
            IoScheduler.INSTANCE.dispatch(context, runnable);
        }
    }

    @Override
    public final void close() {
        Executor executor = this.executor;
        ExecutorService executorService = executor instanceof ExecutorService ? (ExecutorService) executor : null;
        if (executorService != null) {
            // shutdown lets tasks already queued finish but refuses new ones; executors that are
            // not an ExecutorService are left alone.
            executorService.shutdown();
        }
    }

    @Override
    public final void scheduleResume(long j, CameraCallbackTarget cancellableContinuation) {
        Executor executor = this.executor;
        ScheduledFuture<?> scheduledFuture = null;
        ScheduledExecutorService scheduledExecutorService = executor instanceof ScheduledExecutorService ? (ScheduledExecutorService) executor : null;
        if (scheduledExecutorService != null) {
            // Task kind 5 wraps this dispatcher and the continuation, and the delay j is in
            // milliseconds.
            TaskRunnable2 taskRunnable2 = new TaskRunnable2(5, this, cancellableContinuation);
            CoroutineContext coroutineContext = cancellableContinuation.context;
            try {
                scheduledFuture = scheduledExecutorService.schedule(taskRunnable2, j, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                CancellationException cancellationException = new CancellationException("The task was rejected");
                cancellationException.initCause(e);
                Job job = (Job) coroutineContext.get(CoroutineExceptionHandlerKey.Key);
                if (job != null) {
                    job.cancel(cancellationException);
                }
            }
        }
        if (scheduledFuture != null) {
            // The future is wrapped in a handle that the continuation runs on cancellation.
            cancellableContinuation.invokeOnCancellation(new ScheduledFutureHandle(0, scheduledFuture));
        } else {
            // Reached when the executor cannot schedule, or when it rejected the task (the job was
            // then already cancelled above); DefaultExecutor takes over the delay.
            DefaultExecutor.INSTANCE.scheduleResume(j, cancellableContinuation);
        }
    }

    @Override
    public final String toString() {
        return this.executor.toString();
    }

    @Override
    public final DisposableHandle scheduleDelayed(long j, ScheduledTask task, CoroutineContext coroutineContext) {
        Executor executor = this.executor;
        ScheduledFuture
                <?> schedule = null;
        ScheduledExecutorService scheduledExecutorService = executor instanceof ScheduledExecutorService ? (ScheduledExecutorService) executor : null;
        if (scheduledExecutorService != null) {
            try {
                schedule = scheduledExecutorService.schedule(task, j, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                CancellationException cancellationException = new CancellationException("The task was rejected");
                cancellationException.initCause(e);
                Job job = (Job) coroutineContext.get(CoroutineExceptionHandlerKey.Key);
                if (job != null) {
                    job.cancel(cancellationException);
                }
            }
        }
        // The fallback rule matches scheduleResume: a future becomes a FutureDisposableHandle;
        // otherwise DefaultExecutor schedules the task and returns its own handle.
        return schedule != null ? new FutureDisposableHandle(schedule) : DefaultExecutor.INSTANCE.scheduleDelayed(j, task, coroutineContext);
    }
}

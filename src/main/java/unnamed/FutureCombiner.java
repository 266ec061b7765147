/*
 * Combines a list of db2 futures into one future whose value is a list with one slot per input,
 * kept at that input's index. The constructor gives values one null slot per input and sets
 * remaining to the input count. It builds delegate through FutureFactory and attaches an
 * InputFutureListener, tagged with its index, to every input on the given executor. Completion,
 * cancellation and state queries all go through delegate. cancel reaches the inputs first, and the
 * untimed get blocks on the inputs before reading delegate.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

public final class FutureCombiner implements db2 {
    /**
     * When true, the untimed get stops waiting at the first input that fails instead of waiting on
     * every input.
     */
    public final boolean allMustSucceed;
    public final AtomicInteger remaining;
    public final db2 delegate;

    public ArrayList futures;
    public ArrayList values;
    public androidx.concurrent.futures.b completer;

    public FutureCombiner(ArrayList futures, boolean allMustSucceed, TaskExecutor executor) {
        this.futures = futures;
        // The size here is capacity only; the list stays empty until the loop below adds one null
        // per input, so every index from 0 to size-1 exists before any input listener is attached.
        this.values = new ArrayList(futures.size());
        this.allMustSucceed = allMustSucceed;
        this.remaining = new AtomicInteger(futures.size());
        this.delegate = FutureFactory.create(new StickerOperationListener(20, this));

        // Registered on delegate through addListener, on the default TaskExecutor, before any
        // input listener is attached.
        addListener(new CombinerDoneListener(16, this), TaskExecutor.getDefault());
        // With no inputs no listener would ever fire, so a copy of the empty values list goes to
        // the completer at once and the loops below never run.
        if (this.futures.isEmpty()) {
            this.completer.a(new ArrayList(this.values));
            return;
        }
        for (int i = 0; i < this.futures.size(); i++) {
            this.values.add(null);
        }
        ArrayList futures2 = this.futures;
        for (int i = 0; i < futures2.size(); i++) {
            db2 listenableFuture = (db2) futures2.get(i);
            // Each listener gets its index i, the combiner and the input itself, and runs on the
            // executor passed to the constructor, not the default one.
            listenableFuture.addListener(new InputFutureListener(i, this, listenableFuture, 3), executor);
        }
    }

    @Override
    public final void addListener(Runnable listener, Executor completingExecutor) {
        this.delegate.addListener(listener, completingExecutor);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // futures is read into a local and null-checked; when it is null, only delegate is
        // cancelled.
        ArrayList futures = this.futures;
        if (futures != null) {
            int size = futures.size();
            for (int i = 0; i < size; i++) {
                ((db2) futures.get(i)).cancel(mayInterruptIfRunning);
            }
        }
        return this.delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public final Object get() {
        try {
            ArrayList futures = this.futures;
            Future delegate = this.delegate;
            // Skipped entirely when delegate is already done, so a finished result is returned
            // without touching the inputs.
            if (futures != null && !delegate.isDone()) {
                int size = futures.size();
                // Wait for every input; when all must succeed, the first failure ends the wait.
                outer:
                for (int i = 0; i < size; i++) {
                    db2 listenableFuture = (db2) futures.get(i);
                    while (!listenableFuture.isDone()) {
                        try {
                            listenableFuture.get();
                        } catch (Error | InterruptedException e) {
                            // Errors and interrupts leave get at once; any other failure is
                            // swallowed here and ends the wait only when allMustSucceed is set.
                            throw e;
                        } catch (Throwable th) {
                            if (this.allMustSucceed) {
                                break outer;
                            }
                        }
                    }
                }
            }
            return (List) delegate.get();
        } catch (Throwable th) {
            // Any throwable, checked ones such as ExecutionException included, is rethrown
            // unchanged even though this get declares nothing.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        // Unlike the untimed get, this waits on delegate alone and never walks the inputs.
        return (List) this.delegate.get(j, timeUnit);
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

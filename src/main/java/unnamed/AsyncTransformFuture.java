/*
 * Wraps an input future and a function so that, when run, the input's outcome becomes this
 * future's outcome through transform. A successful input value goes through transform and on to
 * the subclass's setResult. A cancelled or failed input, or a throwing transform, ends this future
 * through cancel, setFuture or setException instead. run, afterDone and pendingToString share the
 * inputFuture and function fields: run clears them as it goes, afterDone clears both for good, and
 * pendingToString only describes whichever are still set.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbup;
import com.google.android.gms.internal.ads.zzcmb;
import com.google.android.gms.internal.ads.zzeqf;

import java.io.IOException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;

public abstract class AsyncTransformFuture extends FutureBase implements Runnable {
    public static final int NO_STATE;
    public PendingFuture inputFuture;
    public Object function;

    static {
        NO_STATE = 0;
    }

    public AsyncTransformFuture(PendingFuture inputFuture, Object function) {
        // Dereferences the input so that a null input fails here with a NullPointerException
        // instead of later inside run.
        inputFuture.getClass();
        this.inputFuture = inputFuture;
        this.function = function;
    }

    @Override
    public final void afterDone() {
        // Passes this future's completion on to the input, then drops both references so the input
        // and function can be collected once this future is done.
        propagateCancellation(this.inputFuture);
        this.inputFuture = null;
        this.function = null;
    }

    @Override
    public final String pendingToString() {
        PendingFuture pendingFuture = this.inputFuture;
        Object function = this.function;
        String superString = super.pendingToString();
        // The capacity is the input's text length plus 16, the length of "inputFuture=[" (13) and
        // "], " (3).
        String prefix = pendingFuture != null ? FileNameUtils.appendAll(new StringBuilder(pendingFuture.toString().length() + 16), "inputFuture=[", pendingFuture.toString(), "], ") : "";
        if (function != null) {
            // The extra 11 covers "function=[" (10) and "]" (1); this text is returned without the
            // superclass's pending string.
            return HashCombiner.appendAll(new StringBuilder(function.toString().length() + prefix.length() + 11), prefix, "function=[", function.toString(), "]");
        } else if (superString != null) {
            // With the function gone, the input prefix is joined to the superclass text; if that
            // text is null the whole result is null and the prefix is dropped.
            return prefix.concat(superString);
        } else {
            return null;
        }
    }

    @Override
    public final void run() {
        PendingFuture pendingFuture = this.inputFuture;
        Object function = this.function;
        // Non-short-circuit ORs test all three conditions; a run after cancellation or after an
        // earlier run (fields already cleared) returns at once.
        if ((this.value instanceof CancelledState) | (pendingFuture == null) | (function == null)) {
            return;
        }
        // Clearing the input before any work means a second call to run finds it null and does
        // nothing.
        this.inputFuture = null;
        if (!pendingFuture.isCancelled()) {
            Object input;
            try {
                input = com.google.android.gms.internal.ads.a6.l0(pendingFuture);
            } catch (CancellationException e) {
                // Cancellation seen while reading the input cancels this future without
                // interrupting.
                cancel(false);
                return;
            } catch (ExecutionException e) {
                // An ExecutionException is unwrapped so this future fails with the input's own
                // cause.
                setException(e.getCause());
                return;
            } catch (Exception e) {
                setException(e);
                return;
            } catch (Error e) {
                setException(e);
                return;
            }
            Object result;
            try {
                result = transform(function, input);
            } catch (Throwable th) {
                try {
                    // The interrupt flag is restored before failing, so code further up the thread
                    // still sees the interruption.
                    if (th instanceof InterruptedException) {
                        Thread.currentThread().interrupt();
                    }
                    setException(th);
                } finally {
                    // The function reference is released in a finally block, so it is dropped even
                    // if setException itself throws.
                    this.function = null;
                }
                return;
            }
            this.function = null;
            setResult(result);
        } else {
            // A cancelled input is adopted whole through setFuture, so this future takes on the
            // input's cancelled state.
            setFuture(pendingFuture);
        }
    }

    /**
     * Receives the transform result on success only; failures never reach it.
     */
    public abstract void setResult(Object obj);

    /**
     * Any checked or unchecked throw from here is caught in run and turned into setException.
     */
    public abstract Object transform(Object function, Object input) throws zzbup, zzcmb, zzeqf, IOException, JSONException;
}

/*
 * Chains an asynchronous step. apply casts the function to AsyncTransform, calls it with e, and
 * requires a non-null AsyncResult back. setValue then completes this task with that result.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbup;
import com.google.android.gms.internal.ads.zzcmb;
import com.google.android.gms.internal.ads.zzeqf;

import java.io.IOException;

import org.json.JSONException;

public final class AsyncFunctionTask extends TransformTask {

    @Override
    public final void setValue(Object output) {
        // output is always the AsyncResult that apply returned, cast back here.
        completeWith((AsyncResult) output);
    }

    @Override
    public final Object apply(Object function, Object e) throws zzbup, zzcmb, zzeqf, IOException, JSONException {
        AsyncTransform asyncFunction = (AsyncTransform) function;
        AsyncResult outputFuture = asyncFunction.apply(e);
        // A null return is reported with a message naming the function, so the transform must
        // return an AsyncResult even when that result holds null.
        if (outputFuture != null) {
            return outputFuture;
        }
        Failures.throwNullPointer(MessageTemplates.format("AsyncFunction.apply returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", asyncFunction));

        return null;
    }

    public AsyncFunctionTask(AsyncResult inputFuture, Object function) {
        super(inputFuture, function);

    }
}

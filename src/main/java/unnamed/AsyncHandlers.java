/*
 * Creates, by reflection, a Handler for a Looper that posts asynchronous messages. On API 28 and
 * up it uses Handler.createAsync. Otherwise it uses the hidden three-argument constructor with
 * async set to true, and falls back to a plain Handler when that constructor is absent. The static
 * initializer builds one such handler on the main looper, and a failure there leaves null.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.lang.reflect.Constructor;

import kotlin.Result;

public abstract class AsyncHandlers {
    private static volatile Choreographer choreographer;

    static {
        Object holder;

        Object result;
        try {
            result = new HandlerHolder(createHandler(Looper.getMainLooper()), false);
        } catch (Throwable th) {
            // Any failure, including an error thrown by createHandler, is captured rather than
            // thrown, so class loading cannot fail here.
            result = new Result.Failure(th);
        }
        if (!(result instanceof Result.Failure)) {
            holder = result;
        } else {
            holder = null;
        }
        HandlerHolder immediate = (HandlerHolder) holder;
    }

    public static final Handler createHandler(Looper looper) {
        try {
            Object builder;
            if (Build.VERSION.SDK_INT >= 28) {
                builder = Handler.class.getDeclaredMethod("createAsync", new Class[]{Looper.class}).invoke((Object) null, new Object[]{looper});
            } else {
                try {
                    Constructor<Handler> declaredConstructor = Handler.class.getDeclaredConstructor(new Class[]{Looper.class, Handler.Callback.class, Boolean.TYPE});
                    builder = declaredConstructor.newInstance(new Object[]{looper, null, true});
                } catch (NoSuchMethodException ignored) {
                    // Reached only when the hidden constructor is missing; this handler posts
                    // ordinary synchronous messages.
                    builder = new Handler(looper);
                }
            }
            return (Handler) builder;
        } catch (Throwable throwable) {
            // Any other reflection failure, including InvocationTargetException, goes out
            // unchecked through rethrow, so callers need no throws clause.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

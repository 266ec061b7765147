/*
 * Builds the shared main-thread dispatcher once, when the class is first loaded. It lists the
 * dispatcher factories, keeps the first, and wraps an async handler on the main looper in a
 * HandlerHolder. If there is no factory or no main looper, it calls throwIllegalState instead.
 */
package unnamed;

import android.os.Looper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class MainDispatcherLoader {
    public static final HandlerHolder MAIN_DISPATCHER;

    static {
        int mode = CoroutineSystemProps.mode;
        Object factory = null;
        String fastLoader = null;
        try {
            // A SecurityException leaves the property unread, and it is treated like an absent
            // one.
            fastLoader = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException e) {
        }
        if (fastLoader != null) {
            Boolean.parseBoolean(fastLoader);
        }
        Iterator iterator;
        try {
            // The list has exactly one factory, so factory is non-null below.
            iterator = Arrays.asList(new HandlerDispatcherFactory[]{new HandlerDispatcherFactory()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        Iterator factories = SequenceUtils.toList(SequenceUtils.asSequence(iterator)).iterator();
        if (factories.hasNext()) {
            factory = factories.next();
            // Any further factories are consumed and ignored, so the first one wins.
            if (factories.hasNext()) {
                do {
                    factories.next();
                } while (factories.hasNext());
            }
        }
        HandlerHolder dispatcher = null;
        if (factory != null) {
            Looper mainLooper = Looper.getMainLooper();
            if (mainLooper != null) {
                dispatcher = new HandlerHolder(AsyncHandlers.createAsync(mainLooper), false);
            } else {
                ArgumentChecker.throwIllegalState("The main looper is not available");
            }
        } else {
            ArgumentChecker.throwIllegalState("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        // MAIN_DISPATCHER stays null only if throwIllegalState returns.
        MAIN_DISPATCHER = dispatcher;
    }
}

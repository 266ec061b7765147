/*
 * Delivers lifecycle events to an observer holder on the main thread, wrapping each in a runnable
 * posted ahead of queued work and keeping the latest so the next dispatch runs it synchronously
 * first.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle$Event;

public final class LifecycleEventDispatcher {
    public final LifecycleObserverHolder lifecycleObserver;
    public final Handler mainHandler;
    public LifecycleEventRunnable pendingEvent;

    public LifecycleEventDispatcher(LifecycleSource lifecycleSource) {
        this.lifecycleObserver = new LifecycleObserverHolder(lifecycleSource);
        // Bound to the main looper whatever thread builds the dispatcher.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public final void dispatchEvent(Lifecycle$Event lifecycle$Event) {
        // Run the previous event first so events are delivered in order.
        LifecycleEventRunnable lifecycleEventRunnable = this.pendingEvent;
        if (lifecycleEventRunnable != null) {
            lifecycleEventRunnable.run();
        }
        LifecycleEventRunnable lifecycleEventRunnable2 = new LifecycleEventRunnable(this.lifecycleObserver, lifecycle$Event);
        this.pendingEvent = lifecycleEventRunnable2;
        // Posting at the front lets this event overtake messages already waiting on the main
        // queue.
        this.mainHandler.postAtFrontOfQueue(lifecycleEventRunnable2);
    }
}

/*
 * Connects back callbacks owned by lifecycle owners to a dispatcher that is created lazily.
 * addCallback puts a disabled handler at the front of the dispatcher's deque and ties the
 * handler's cleanup to the owner's lifecycle. registerCallbacks hooks the platform back dispatcher
 * in twice, with two different priority values.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

import androidx.lifecycle.Lifecycle$State;

import java.util.LinkedHashSet;

public final class BackNavigationRegistry {
    public final Runnable onBackInvoked;
    public final LazyValue dispatcherLazy;

    public BackNavigationRegistry(Runnable onBackInvoked) {
        this.onBackInvoked = onBackInvoked;
        // The dispatcher is built on the first getDispatcher call, not here.
        this.dispatcherLazy = kotlin.a.a(new IndexedFunction(13, this));
    }

    public final void addCallback(LifecycleSource owner, BackCallback callback) {
        LifecycleHandle lifecycle = owner.getLifecycle();
        // An owner that is already destroyed gets no handler at all, so no handler or observer is
        // left behind with nothing to end it.
        if (((LifecycleObserverHolder) lifecycle).state == Lifecycle$State.DESTROYED) {
            return;
        }
        OwnerCallbackPair pair = new OwnerCallbackPair(owner, callback);
        BackEventHandler handler = new BackEventHandler(callback, pair);
        callback.handlers.add(handler);
        handler.setEnabled(false);
        Subscription subscription = getDispatcher().subscription;
        Object obj = subscription.handlers;
        // Only a handler newly added to the set is pushed to the head of the deque and bound to
        // the subscription. update then refreshes the core's state to include it.
        if (((LinkedHashSet) obj).add(handler)) {
            BackDispatcherCore core = (BackDispatcherCore) subscription.core;
            if (handler.subscription != null) {
                CoroutineIntrinsics.failWithMessage(handler, "' is already registered with a dispatcher", "Handler '");
                return;
            }
            core.handlerDeque.addFirst(handler);
            handler.subscription = subscription;
            core.update();
        }
        LifecycleCleanupObserver observer = new LifecycleCleanupObserver(handler, this, lifecycle);
        lifecycle.addObserver(observer);
        AutoCloseable closeable = () -> lifecycle.removeObserver(observer);
        callback.closeables.add(closeable);
    }

    public final BackDispatcher getDispatcher() {
        return (BackDispatcher) this.dispatcherLazy.getValue();
    }

    public final void registerCallbacks(OnBackInvokedDispatcher onBackInvokedDispatcher) {
        getDispatcher().subscription.register(new PredictiveBackHandler(onBackInvokedDispatcher, 0), 1);
        getDispatcher().subscription.register(new PredictiveBackHandler(onBackInvokedDispatcher, 1000000), 0);
    }
}

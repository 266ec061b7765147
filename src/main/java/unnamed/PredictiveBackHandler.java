/*
 * Registers its back callback with an OnBackInvokedDispatcher at a fixed priority when enabled and
 * unregisters it when disabled. On API level 33 exactly the callback is a BackCallbackAdapter,
 * otherwise a BackCallbackLegacy.
 */
package unnamed;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class PredictiveBackHandler extends PredictiveCallback {

    public boolean isRegistered;
    public final OnBackInvokedCallback callback;
    public final OnBackInvokedDispatcher dispatcher;
    public final int priority;

    public PredictiveBackHandler(
        OnBackInvokedDispatcher dispatcher,
        int priority
    ) {
        this.dispatcher = dispatcher;
        this.priority = priority;
        this.callback =
                Build.VERSION.SDK_INT == 33 ?
                new BackCallbackAdapter(2, this) :
                new BackCallbackLegacy(this);
    }

    @Override
    public final void setEnabled(boolean b) {
        final OnBackInvokedCallback callback = this.callback;
        // isRegistered makes repeated calls with the same value no-ops, so the callback is never
        // registered twice or unregistered while absent.
        if (b && !this.isRegistered) {
            this.dispatcher.registerOnBackInvokedCallback(this.priority, callback);
            this.isRegistered = true;
        } else if (!b && this.isRegistered) {
            this.dispatcher.unregisterOnBackInvokedCallback(callback);
            this.isRegistered = false;
        }
    }
}

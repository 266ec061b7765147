/*
 * Wraps a Custom Tabs service binder together with its session callback and component name, and
 * posts messages to the service while holding a per-instance lock, so concurrent posts run one at
 * a time.
 */
package unnamed;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsService;

public final class CustomTabsSessionWrapper {
    public final ICustomTabsService service;
    public final Object lock;
    public final SessionCallbackStub callback;
    public final ComponentName componentName;

    public CustomTabsSessionWrapper(ICustomTabsService service, SessionCallbackStub callback, ComponentName componentName) {
        this.lock = new Object();
        this.service = service;
        this.callback = callback;
        this.componentName = componentName;
    }

    public final void postMessage(String message) {
        Bundle extras = new Bundle();
        synchronized (this.lock) {
            try {
                // Each post sends an empty extras bundle. A RemoteException, as raised when the
                // service process has died, is caught, and the message is dropped with no signal
                // to the caller.
                this.service.postMessage(this.callback, message, extras);
            } catch (RemoteException e) {
                return;
            }
        }
    }
}

/*
 * Base class for handlers attached to a host EventMessage. At construction it captures the host's
 * context and a session id, and it keeps only a weak reference to the host, so precache events
 * sent later are dropped once the host has been collected. Subclasses must supply isAllowed and
 * onStart. Both action entry points default to the isAllowed check, and the numeric setters do
 * nothing.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public abstract class PluginHandler {
    public final Context context;
    /**
     * Weak, so the handler does not keep the host reachable.
     */
    public final WeakReference hostRef;
    public final String sessionId;

    /**
     * The default implementation returns only whether the action is allowed; args are not
     * examined.
     */
    public boolean process(String action, String[] args) {
        return isAllowed(action);
    }

    public void onDestroy() {
    }

    public boolean processWithCallback(String action, String[] args, ResultCallback callbackContext) {
        return isAllowed(action);
    }

    public abstract boolean isAllowed(String action);

    public void setLimit(int value) {
    }

    public void setMinimum(int value) {
    }

    public void setMaximum(int value) {
    }

    public abstract void onStart();

    public void setThreshold(int value) {
    }

    public final void postEvent(final String type, final String action, final String label, final String value) {
        // The four strings go to a ForwardingRunnable that runs later on MainHandler's handler,
        // not on the calling thread.
        MainHandler.handler.post(new ForwardingRunnable(this, type, action, label, value, 1));
    }

    public final void sendPrecacheEvent(HashMap data) {
        // get() returns null once the host has been collected; the event is then skipped without
        // error.
        EventSink callback = (EventMessage) this.hostRef.get();
        if (callback != null) {
            callback.emit("onPrecacheEvent", data);
        }
    }

    public PluginHandler(EventMessage host) {
        this.context = host.getContext();
        // The session id is computed once, from the context and the host's version at this moment.
        // host must be non-null, because its context and version info are read right away.
        this.sessionId = ClockHolder.instance.utils.buildSessionId(this.context, host.getVersionInfo().version);
        this.hostRef = new WeakReference(host);
    }
}

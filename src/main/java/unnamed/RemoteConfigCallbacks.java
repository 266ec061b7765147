/*
 * Forwards task results to RemoteConfigManager's static handlers.
 */
package unnamed;

import com.google.firebase.perf.config.RemoteConfigManager;

public final class RemoteConfigCallbacks implements PageListener, DragListener {
    public final RemoteConfigManager manager;

    public RemoteConfigCallbacks(RemoteConfigManager remoteConfigManager) {
        this.manager = remoteConfigManager;
    }

    @Override
    public void onFailure(Exception exc) {
        RemoteConfigManager.a(this.manager, exc);
    }

    @Override
    public void onSuccess(Object result) {
        // The result is cast to Boolean, so any other result type throws ClassCastException.
        RemoteConfigManager.b(this.manager, (Boolean) result);
    }
}

/*
 * Hands each client event to notifyListeners, wrapped in a ListenerCall tagged 5, for the listener
 * set given to the constructor.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zze;

import java.util.Set;

public final class EventDispatcher extends KoinLogger implements ClientEventListener {
    @Override
    public final void onClientEvent(zze event) {
        notifyListeners(new ListenerCall(5, event));
    }

    public EventDispatcher(Set set) {
        super(set);
    }
}

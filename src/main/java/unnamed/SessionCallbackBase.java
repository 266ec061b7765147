/*
 * Base for session callbacks: every hook except onSessionResult does nothing by default, and
 * onExtraRequest returns null. Subclasses must implement onSessionResult and override only the
 * other hooks they need.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public abstract class SessionCallbackBase {
    public void onSessionEvent(final String s, final Bundle bundle) {
    }

    public Bundle onExtraRequest(final String s, final Bundle bundle) {
        return null;
    }

    public void onSessionCommand(final int n, final int n2, final Bundle bundle) {
    }

    public void onSessionReady(final Bundle bundle) {
    }

    public void onSessionMessage(final String s, final Bundle bundle) {
    }

    public void onSessionMedia(final int n, final Uri uri, final boolean b, final Bundle bundle) {
    }

    public abstract void onSessionResult(final int p0, final Bundle p1);
}

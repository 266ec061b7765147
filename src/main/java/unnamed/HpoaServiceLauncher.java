/*
 * Creates a RemoteServiceConnector named "HpoaService" for the given intent, using the activity's
 * application context. It does so only when ServiceSupport reports availability for the activity;
 * otherwise connector stays null and must be checked before use.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public final class HpoaServiceLauncher implements ServiceClient {

    public final Activity activity;

    public final RemoteServiceConnector connector;

    public HpoaServiceLauncher(Intent intent, Activity activity) {
        this.activity = activity;
        if (ServiceSupport.isAvailable(activity)) {
            this.connector = new RemoteServiceConnector(this.activity.getApplicationContext(), "HpoaService", intent, new BinderAdapter(19));
        } else {
            this.connector = null;
        }
    }
}

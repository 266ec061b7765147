/*
 * Interface pairing a show call on an activity with a listener setter.
 */
package unnamed;

import android.app.Activity;

public interface ActivityHandler {
    void show(Activity activity, SwitchingExecutor executor, ActivityCallback callback);

    void setListener(Consumer listener);
}

package unnamed;

import android.util.Log;

/**
 * The app's analytics events and error reports. With no analytics backend on the class path, what
 * it records goes to the log under "TAG_ANALYTICS", like AnalyticsHolder.
 */
public final class Analytics {
    public static void logEvent(String event) {
        Log.d("TAG_ANALYTICS", "event: " + event);
    }

    public static void reportError(String message, Throwable throwable) {
        Log.e("TAG_ANALYTICS", message, throwable);
    }
}

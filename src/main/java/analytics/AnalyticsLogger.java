package analytics;

import android.util.Log;

/**
 * The app's event and error log. No analytics project is configured for this build, so events
 * and caught exceptions go to the system log under "TAG_ANALYTICS".
 */
public final class AnalyticsLogger {
    private AnalyticsLogger() {
    }

    public static void logEvent(String event) {
        Log.d("TAG_ANALYTICS", "event: " + event);
    }

    public static void logException(String where, Throwable throwable) {
        Log.e("TAG_ANALYTICS", "exception: " + where, throwable);
    }
}

package unnamed;

import android.util.Log;

/**
 * The app-wide analytics state: the mode the Application sets at start, and the screen and trace
 * names error reports carry. With no real Firebase project behind the app, what it records goes
 * to the log under "TAG_ANALYTICS".
 */
public final class AnalyticsHolder {
    private static final AnalyticsHolder INSTANCE = new AnalyticsHolder();
    public static int mode;
    public String screenName = "";

    public static void setMode(int newMode) {
        mode = newMode;
        Log.d("TAG_ANALYTICS", "AnalyticsHolder: setMode: " + newMode);
    }

    public static AnalyticsHolder getInstance() {
        return INSTANCE;
    }

    public final String currentScreen() {
        return screenName;
    }

    // The trace name is the current screen, so a trace can be told apart by where it started.
    public final String getTraceName() {
        String traceName = "trace_" + screenName;
        Log.d("TAG_ANALYTICS", "AnalyticsHolder: getTraceName: " + traceName + " (mode " + mode + ")");
        return traceName;
    }
}

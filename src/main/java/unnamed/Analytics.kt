package unnamed

import android.util.Log

/**
 * The app's event and error log. With no Firebase Analytics/Crashlytics project behind the app
 * (see AnalyticsHolder), events and caught errors go to the log under "TAG_ANALYTICS".
 */
object Analytics {
    @JvmStatic
    fun logEvent(name: String) {
        Log.d("TAG_ANALYTICS", "event: $name (screen ${AnalyticsHolder.getInstance().currentScreen()})")
    }

    @JvmStatic
    fun logException(tag: String, throwable: Throwable) {
        Log.e("TAG_ANALYTICS", tag, throwable)
    }

    @JvmStatic
    fun logError(tag: String, throwable: Throwable) = logException(tag, throwable)
}

package unnamed

import android.util.Log
import androidx.fragment.app.Fragment

/** Records [screen] as the current screen of the analytics state. */
fun Fragment.logScreen(screen: String) {
    AnalyticsHolder.getInstance().screenName = screen
    Log.d("TAG_ANALYTICS", "logScreen: $screen")
}

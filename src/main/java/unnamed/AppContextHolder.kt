package unnamed

import android.app.Application
import android.content.ContentResolver
import android.content.Context

/** The Projects data source: the application (null before the screen is attached). */
class AppContextHolder(val application: Application?) {
    val context: Context? get() = application
    val contentResolver: ContentResolver? get() = application?.contentResolver
}

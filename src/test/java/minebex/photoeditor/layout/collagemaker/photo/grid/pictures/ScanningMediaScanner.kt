package minebex.photoeditor.layout.collagemaker.photo.grid.pictures

import android.content.Context
import android.media.MediaScannerConnection
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The system media scanner as the app meets it: each path is reported scanned to the callback.
 * (Robolectric's own shadow only records the paths and never calls back.)
 */
@Implements(MediaScannerConnection::class)
class ScanningMediaScanner {
    companion object {
        @JvmStatic
        @Implementation
        fun scanFile(context: Context, paths: Array<String>?, mimeTypes: Array<String>?, callback: MediaScannerConnection.OnScanCompletedListener?) {
            paths?.forEach { callback?.onScanCompleted(it, null) }
        }
    }
}

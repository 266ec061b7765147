package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of fragmentCamera (safe-args, written by hand): mode 0 and 1 lead a capture to the
 * save screen (1 also shows the multigrid control), 2 to the editor, 3 to the filters.
 */
data class CameraArgs(val mode: Int = 0) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = CameraArgs(bundle.getInt("mode", 0))
    }
}

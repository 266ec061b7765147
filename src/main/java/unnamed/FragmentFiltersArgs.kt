package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of fragmentFilters (safe-args, written by hand): the picture to filter. The picker's
 * Next hands the picked paths ("paths", one for filters) and the camera hands "filePath"; the
 * collage opens the screen with neither (picture null: the collage's picture is filtered).
 */
data class FragmentFiltersArgs(val picture: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentFiltersArgs {
            bundle.classLoader = FragmentFiltersArgs::class.java.classLoader
            return FragmentFiltersArgs(bundle.getStringArray("paths")?.firstOrNull() ?: bundle.getString("filePath"))
        }
    }
}

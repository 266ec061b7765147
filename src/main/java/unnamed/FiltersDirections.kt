package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import minebex.photoeditor.layout.collagemaker.photo.grid.R

/** fragmentFilters → fragmentShare with the saved picture's path (safe-args, written by hand). */
data class FiltersDirections(val path: String) : NavDirections {
    override val actionId: Int get() = R.id.action_fragmentFilters_to_fragmentShare
    override val arguments: Bundle get() = Bundle().apply { putString("path", path) }
}

package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import minebex.photoeditor.layout.collagemaker.photo.grid.R

/**
 * fragmentCamera → fragmentCameraSave (safe-args, written by hand); [transition] is the kind the
 * camera hands on with its capture (1 from mode 0, 0 from mode 1).
 */
data class TransitionOptions(val transition: Int) : NavDirections {
    override val actionId: Int get() = R.id.action_fragmentCamera_to_fragmentCameraSave
    override val arguments: Bundle get() = Bundle().apply { putInt("transition", transition) }
}

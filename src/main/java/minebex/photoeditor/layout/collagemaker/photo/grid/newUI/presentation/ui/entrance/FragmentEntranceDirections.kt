/*
 * Builds the navigation action from the entrance screen to the menu screen, carrying the
 * onboarding flag as its only argument.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.entrance

import android.os.Bundle
import androidx.navigation.NavDirections
import minebex.photoeditor.layout.collagemaker.photo.grid.R

/** Safe-args directions of fragmentEntrance (hand-written; no code generation runs). */
class FragmentEntranceDirections private constructor() {
    /**
     * Two directions with the same flag compare equal. Each read of arguments builds a new Bundle
     * under the key isOnBoarding.
     */
    private data class ActionToStart(val isOnBoarding: Boolean) : NavDirections {
        override val actionId: Int = R.id.action_fragmentEntrance_to_fragmentMenu
        override val arguments: Bundle
            get() = Bundle().apply { putBoolean("isOnBoarding", isOnBoarding) }
    }

    companion object {
        fun actionToStart(isOnBoarding: Boolean): NavDirections = ActionToStart(isOnBoarding)
    }
}

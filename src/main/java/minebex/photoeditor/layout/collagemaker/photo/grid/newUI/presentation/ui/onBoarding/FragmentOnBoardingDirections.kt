/*
 * Builds the navigation action from onboarding to the frame-count screen. The caller's onboarding
 * flag is the one argument the action carries.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.onBoarding

import android.os.Bundle
import androidx.navigation.NavDirections
import minebex.photoeditor.layout.collagemaker.photo.grid.R

/** Safe-args directions of fragmentOnBoarding (hand-written; no code generation runs). */
class FragmentOnBoardingDirections private constructor() {
    private data class ActionFragmentOnBoardingToFragmentFrameCountScreen(val isOnBoarding: Boolean) : NavDirections {
        override val actionId: Int = R.id.action_fragmentOnBoarding_to_fragmentFrameCountScreen
        /**
         * Each read of arguments gives a new Bundle with the key isOnBoarding, and the frame-count
         * screen must read that same key.
         */
        override val arguments: Bundle
            get() = Bundle().apply { putBoolean("isOnBoarding", isOnBoarding) }
    }

    companion object {
        fun actionFragmentOnBoardingToFragmentFrameCountScreen(isOnBoarding: Boolean): NavDirections =
            ActionFragmentOnBoardingToFragmentFrameCountScreen(isOnBoarding)
    }
}

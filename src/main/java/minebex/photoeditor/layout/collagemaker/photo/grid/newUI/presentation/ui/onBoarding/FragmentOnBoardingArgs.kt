package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.onBoarding

import android.os.Bundle
import androidx.navigation.NavArgs

/** Safe-args arguments of fragmentOnBoarding (hand-written; the destination declares none). */
class FragmentOnBoardingArgs : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentOnBoardingArgs = FragmentOnBoardingArgs()
    }
}

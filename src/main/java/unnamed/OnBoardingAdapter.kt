package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.onBoarding.pager.FragmentOnBoardingDetail

/**
 * The onboarding pager's four pages, one FragmentOnBoardingDetail each, told its position and
 * whether the full-screen native (B) slot replaces its own native ad.
 */
class OnBoardingAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 4

    override fun createFragment(position: Int): Fragment = FragmentOnBoardingDetail().apply {
        arguments = bundleOf(
            "SCREEN_POSITION" to position,
            "NATIVE_SCREEN_ENABLED" to FlagSupplier.nativeOnBoardingB.value
        )
    }
}

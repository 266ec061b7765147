/*
 * Sets up the first onboarding screen as a pager whose dots indicator follows the current page.
 * setUpViews does all the wiring and logs a screen event. The menu view model gets the activity's
 * shared preferences, and each menu state it publishes redraws the pager's pages.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.onBoarding.b

import androidx.fragment.app.viewModels

import aw.EventLogger

import ky.OnBoardingAdapter

import mp.DotsAttacher

import org.slf4j.helpers.f_2

import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentOnBoardingBOneBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.base.fragments.BaseFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.viewModels.menu.MenuViewModel

class FragmentOnBoardingBOne :
    BaseFragment<FragmentOnBoardingBOneBinding>(FragmentOnBoardingBOneBinding::inflate) {

    private val pagerAdapter by lazy { OnBoardingAdapter() }

    private val pageItems by lazy { mutableListOf<OnBoardingBOneItem>() }

    /**
     * Maps a page position to a title: positions 0 to 3 give titles one to four, and any other
     * value, negative ones included, gives title five.
     */
    private val titleProvider by lazy {
        { position: Int ->
            when (position) {
                0 -> getString(R.string.obb_title_1)
                1 -> getString(R.string.obb_title_2)
                2 -> getString(R.string.obb_title_3)
                3 -> getString(R.string.obb_title_4)
                else -> getString(R.string.obb_title_5)
            }
        }
    }

    /**
     * The position is ignored, so every page gets the same subtitle.
     */
    private val subtitleProvider by lazy {
        { _: Int ->
            getString(R.string.obb_subtitle)
        }
    }

    private val menuViewModel: MenuViewModel by viewModels { defaultViewModelProviderFactory }

    override fun setUpViews() {
        EventLogger.logEvent("ON_BOARDING_SCREEN_ONE")
        binding.viewPagerOnBoardingBOne.setAdapter(pagerAdapter)
        DotsAttacher(0).attach(
            binding.dotsIndicatorOnBoardingBOne,
            binding.viewPagerOnBoardingBOne
        )
        f_2.n(binding.viewPagerOnBoardingBOne)
        // The preferences are handed over before the observer is registered below.
        menuViewModel.setPreferences(requireBaseActivity().appPreferences().sharedPreferences())
        menuViewModel.menuState.observe(viewLifecycleOwner) {
            // Any new menu state redraws every page, not just one item. The observer is bound to
            // the view lifecycle, so it stops when the fragment's view is destroyed.
            pagerAdapter.notifyDataSetChanged()
        }

    }

}

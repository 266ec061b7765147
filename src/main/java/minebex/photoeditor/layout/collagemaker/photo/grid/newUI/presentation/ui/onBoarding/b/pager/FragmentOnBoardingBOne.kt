/*
 * Shows the first onboarding page from its inflated binding and, when bindViews runs, reports a
 * screen view under a fixed name.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.onBoarding.b.pager

import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentOnBoardingBOneBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.base.fragments.BaseFragment

import unnamed.trackScreen

class FragmentOnBoardingBOne :
    BaseFragment<FragmentOnBoardingBOneBinding>(FragmentOnBoardingBOneBinding::inflate) {
    override fun bindViews() {
        trackScreen("ON_BOARDING_SCREEN_ONE")
    }
}

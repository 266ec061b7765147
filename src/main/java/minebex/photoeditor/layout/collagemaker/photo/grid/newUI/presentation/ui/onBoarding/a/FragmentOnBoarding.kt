/*
 * Hosts the onboarding pager and decides where onboarding leads. setupViews picks the adapter
 * variant from ad eligibility and a stored preference, preloads the ON_BOARDING interstitial and
 * registers a page change listener built with this fragment. Each emission of the shared loading
 * state's showLoadingLiveData triggers showNextScreen, which picks the navigation target from
 * another preference and navigates away from fragmentOnBoarding.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.onBoarding.a

import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.InterAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentOnBoardingBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.base.fragments.BaseFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.NavigationUtils
import unnamed.DefaultNextScreen
import unnamed.FirstTimeScreen
import unnamed.OnBoardingAdapter
import unnamed.PageChangeListener

class FragmentOnBoarding : BaseFragment<FragmentOnBoardingBinding>(FragmentOnBoardingBinding::inflate) {
    private val pageChangeListener = PageChangeListener(1, this)

    override fun observeData() {
        // The emitted value is ignored, so each emission navigates, including a value the LiveData
        // already holds when observation starts.
        diComponent().loadingState().showLoadingLiveData.observe(viewLifecycleOwner) {
            showNextScreen()
        }
    }

    override fun setupViews() {
        // Adapter variant 1 is used when the full-screen native is enabled by config
        binding.viewPagerOnBoarding.adapter = if (diComponent().preferenceUtils().canShowAds() && diComponent().preferenceUtils().preferences.getInt("PTNativeFullScreen", 0) != 0) {
            OnBoardingAdapter(this, 1)
        } else {
            OnBoardingAdapter(this, 0)
        }
        diComponent().interAdManager().loadInterAd(InterAdKey.ON_BOARDING, null)
        binding.viewPagerOnBoarding.registerOnPageChangeCallback(pageChangeListener)
    }

    fun showNextScreen() {
        val survey = if (diComponent().preferenceUtils().canShowAds()) {
            val randomScreen = diComponent().preferenceUtils().preferences.getInt("PTPremiumFirstTimeA", 0)
            // Only stored values 1 or 2 select FirstTimeScreen. A value of 0 (the default when the
            // key is absent), any other value, or the no-ads branch falls back to
            // DefaultNextScreen.
            if (randomScreen == 1 || randomScreen == 2) {
                FirstTimeScreen(true, true)
            } else {
                DefaultNextScreen(true)
            }
        } else {
            DefaultNextScreen(true)
        }
        NavigationUtils.navigate(this, R.id.fragmentOnBoarding, survey)
    }
}

/*
 * Runs an onboarding screen that shows a view pager and a continue button, and watches the
 * onboarding, banner and native ad view models for updates. initViews sets up the pager and back
 * handling, registers the observers, and wires the button and page callback. The button calls
 * navigateNext, which picks the next destination from stored preferences. When the view is
 * destroyed, this screen's banner is released.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.onBoarding.b

import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections

import org.koin.androidx.viewmodel.ext.android.activityViewModel

import minebex.photoeditor.layout.collagemaker.photo.grid.admob.banner.presentation.enums.BannerAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.banner.presentation.viewModel.ViewModelBanner
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.natives.presentation.viewModel.ViewModelNative
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.base.fragments.BaseFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.viewModels.onBoarding.ViewModelOnBoardingB
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentOnBoardingBBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.R

import unnamed.LiveDataObserver
import unnamed.OnBoardingBBackPressHandler
import unnamed.OnBoardingBDefaultDirection
import unnamed.OnBoardingBObserver
import unnamed.OnBoardingBPageChangeCallback
import unnamed.OnBoardingBPremiumDirection
import unnamed.OnBoardingPagerAdapter

class FragmentOnBoardingB :
    BaseFragment<FragmentOnBoardingBBinding>(FragmentOnBoardingBBinding::inflate) {
    /**
     * Scoped to this fragment, while both ad view models come from Koin at activity scope and so
     * are shared with the host activity.
     */
    private val onBoardingViewModel: ViewModelOnBoardingB by viewModels()
    private val NativeViewModel: ViewModelNative by activityViewModel()
    private val bannerViewModel: ViewModelBanner by activityViewModel()

    /**
     * Every observer is tied to viewLifecycleOwner, so this must run after the view exists, and
     * the observers detach when it is destroyed. Each registration passes a distinct second
     * argument, 0 through 6, to OnBoardingBObserver.
     */
    override fun observeViewModels() {

        onBoardingViewModel.showButtonLiveData.observe(
            viewLifecycleOwner, LiveDataObserver(24, OnBoardingBObserver(this, 0))
        )
        bannerViewModel.adViewLiveData.observe(
            viewLifecycleOwner, LiveDataObserver(24, OnBoardingBObserver(this, 1))
        )
        bannerViewModel.loadFailedLiveData.observe(
            viewLifecycleOwner, LiveDataObserver(24, OnBoardingBObserver(this, 2))
        )
        bannerViewModel.clearViewLiveData.observe(
            viewLifecycleOwner, LiveDataObserver(24, OnBoardingBObserver(this, 3))
        )
        NativeViewModel.adViewLiveData.observe(
            viewLifecycleOwner, LiveDataObserver(24, OnBoardingBObserver(this, 4))
        )
        NativeViewModel.loadFailedLiveData.observe(
            viewLifecycleOwner, LiveDataObserver(24, OnBoardingBObserver(this, 5))
        )
        NativeViewModel.clearViewLiveData.observe(
            viewLifecycleOwner, LiveDataObserver(24, OnBoardingBObserver(this, 6))
        )
    }

    override fun initViews() {
        binding.vpContainerOnBoardingB.adapter = OnBoardingPagerAdapter(this, 2)
        FragmentUtils.onBackPressed(this, OnBoardingBBackPressHandler(this, 0))
        // Called here, once the binding and view lifecycle are available.
        observeViewModels()

        binding.mbContinueOnBoardingB.setOnClickListener {
            navigateNext()
        }
        binding.vpContainerOnBoardingB.registerOnPageChangeCallback(
            onPageChangeCallback
        )

    }

    fun navigateNext() {
        // For example, with the premium flow enabled and a stored value of 1, the premium
        // direction is used with isTryNowFlow set. A stored 0, any other value, or a disabled flow
        // falls back to the default direction.
        val action: NavDirections = if (diComponent.sharedPreferenceUtils.isPremiumFlowEnabled()) {
            // The stored variant decides which screen follows the onboarding
            when (
                diComponent.sharedPreferenceUtils.sharedPreferences.getInt("PTPremiumFirstTimeB", 0)
            ) {
                0 -> OnBoardingBDefaultDirection(shouldNavigateToSplash = true)
                1 -> OnBoardingBPremiumDirection(shouldNavigateToSplash = true, isTryNowFlow = true)
                else -> OnBoardingBDefaultDirection(shouldNavigateToSplash = true)
            }
        } else {
            OnBoardingBDefaultDirection(shouldNavigateToSplash = true)
        }
        // Navigation goes through the helper, which is given this fragment's destination id along
        // with the chosen action.
        FragmentUtils.safeNavigate(
            this@FragmentOnBoardingB, R.id.fragmentOnBoardingB, action
        )
    }

    override fun onDestroyView() {
        // Releases the banner under this screen's key before the base class tears down the view.
        bannerViewModel.destroyBanner(BannerAdKey.ON_BOARDING_B)
        super.onDestroyView()
    }

    /**
     * As a property initializer, this runs when the fragment is constructed, so it is already set
     * when initViews registers it.
     */
    private val onPageChangeCallback = OnBoardingBPageChangeCallback(2, this)

}

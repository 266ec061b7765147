/*
 * Renders one onboarding page, chosen by the position passed in its arguments, inside the parent's
 * ViewPager2. setupViews logs the page view and asks ViewModelOnBoarding for this position's
 * content. It also either hides the native ad or loads it, and wires the continue button. The
 * observers in onViewInitialized bind the emitted texts, image, animation and ad view. The
 * continue button either advances the parent pager or, on the last page, calls the parent's
 * navigateNext.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.onBoarding.pager

import android.view.View
import unnamed.OnBoardingInvoker
import org.koin.androidx.viewmodel.ext.android.viewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.natives.presentation.enums.NativeAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.natives.presentation.viewModel.ViewModelNative
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentOnBoardingDetailBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.base.fragments.BaseFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.onBoarding.FragmentOnBoarding
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.viewModels.onBoarding.ViewModelOnBoarding
import unnamed.Analytics

class FragmentOnBoardingDetail :
    BaseFragment<FragmentOnBoardingDetailBinding>(FragmentOnBoardingDetailBinding::inflate) {

    private val viewModelOnBoarding: ViewModelOnBoarding by viewModel()
    private val viewModelNative: ViewModelNative by viewModel()

    /**
     * Missing arguments fall back to 0, so the page behaves as the first screen.
     */
    private val screenNumberAsPosition: Int by lazy {
        arguments?.getInt("SCREEN_POSITION") ?: 0
    }
    /**
     * Defaults to false, which causes the native ad to be loaded rather than hidden.
     */
    private val isNativeEnabled: Boolean by lazy {
        arguments?.getBoolean("NATIVE_SCREEN_ENABLED") ?: false
    }

    override fun onViewInitialized() {
        viewModelOnBoarding.showButtonLiveData.observe(viewLifecycleOwner) {
            // A null value counts as not enabled, so the button stays disabled until the view
            // model emits true.
            binding.mbContinueOnBoarding.isEnabled = it == true
        }
        viewModelOnBoarding.onBoardingLiveData.observe(viewLifecycleOwner) {
            binding.sivImageOnBoardingDetail.setImageResource(it.imageRes)
            binding.mtvBodyOnBoardingDetail.setText(it.body)
            binding.mtvTitleAOnBoardingDetail.setText(it.titleA)
            binding.mtvTitleBOnBoardingDetail.setText(it.titleB)
            // Only positions 1 and 3 set an animation here; other positions leave the animation
            // view as it is.
            if (screenNumberAsPosition == 1) {
                binding.lavAnimOnBoardingDetail.setAnimation(R.raw.adjusttwo)
            } else if (screenNumberAsPosition == 3) {
                binding.lavAnimOnBoardingDetail.setAnimation(R.raw.beautyfour)
            }


        }

        viewModelNative.loadFailedLiveData.observe(viewLifecycleOwner) {
            binding.nativeAdViewOnBoarding.visibility = View.GONE
        }
        viewModelNative.adViewLiveData.observe(viewLifecycleOwner) {
            binding.nativeAdViewOnBoarding.visibility = View.VISIBLE
            it.let(binding.nativeAdViewOnBoarding::setNativeAd)
        }


    }

    override fun setupViews() {

        // Position 2 has no branch, so it logs no event, and position 3 logs the "THREE" event.
        when (screenNumberAsPosition) {
            0 -> {
                Analytics.logEvent("ON_BOARDING_SCREEN_ONE")
            }

            1 -> {
                Analytics.logEvent("ON_BOARDING_SCREEN_TWO")
            }

            3 -> {
                Analytics.logEvent("ON_BOARDING_SCREEN_THREE")
            }
        }



        // Position 3 is the last page, so its button reads "get started" and leads out of
        // onboarding.
        if (screenNumberAsPosition == 3) {
            binding.mbContinueOnBoarding.setText(R.string.get_started)
        }

        viewModelOnBoarding.fetchList(screenNumberAsPosition)
        // A true flag hides the ad and skips loading; a false flag requests an ON_BOARDING native
        // ad.
        if (isNativeEnabled) {
            binding.nativeAdViewOnBoarding.visibility = View.GONE
        } else {
            viewModelNative.loadNativeAd(NativeAdKey.ON_BOARDING)
        }
        // The next page, or on the last one the end of the onboarding. The cast assumes the
        // parent is FragmentOnBoarding; any other parent throws ClassCastException here.
        binding.mbContinueOnBoarding.setOnClickListener {
            OnBoardingInvoker(parentFragment as FragmentOnBoarding, 0).invoke(screenNumberAsPosition)
        }
    }
}

/*
 * Shows one onboarding page, chosen by a screen index read from the fragment arguments. setupViews
 * logs an analytics event for that page, relabels the continue button on index 3, asks
 * ViewModelOnBoarding for the page's list and loads the ON_BOARDING native ad. observeData sends
 * the two view models' LiveData to the button, content and native ad handlers, and clicks on the
 * continue button go to onContinueClick.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.onBoarding.a.pager

import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.natives.presentation.enums.NativeAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.natives.presentation.viewModel.ViewModelNative
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentOnBoardingDetailBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.base.fragments.BaseFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.viewModels.onBoarding.ViewModelOnBoarding
import unnamed.Analytics

class FragmentOnBoardingDetail : BaseFragment<FragmentOnBoardingDetailBinding>(FragmentOnBoardingDetailBinding::inflate) {
    private val onBoardingViewModel: ViewModelOnBoarding by viewModel()
    private val nativeViewModel: ViewModelNative by viewModel()
    /**
     * Read from the arguments on first access and then cached, so later reads in observeData or
     * setupViews do not parse the arguments again.
     */
    private val screenIndex: Int by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        screenIndexFromArguments()
    }

    override fun observeData() {
        onBoardingViewModel.apply {
            showButtonLiveData.observe(viewLifecycleOwner) { onShowButton(it) }
            onBoardingLiveData.observe(viewLifecycleOwner) { onOnBoarding(it) }
        }
        nativeViewModel.apply {
            loadFailedLiveData.observe(viewLifecycleOwner) { onNativeLoadFailed(it) }
            adViewLiveData.observe(viewLifecycleOwner) { onNativeAdView(it) }
        }
    }

    override fun setupViews() {
        // Index 2 has no branch and logs no event, and any index other than 0, 1 or 3 logs nothing
        // either.
        when (screenIndex) {
            0 -> Analytics.logEvent("ON_BOARDING_SCREEN_ONE")
            1 -> Analytics.logEvent("ON_BOARDING_SCREEN_TWO")
            3 -> Analytics.logEvent("ON_BOARDING_SCREEN_THREE")
        }
        // Index 3 is treated as the last page, so its button shows the get_started string instead
        // of the layout's text.
        if (screenIndex == 3) {
            binding.mbContinueOnBoarding.setText(R.string.get_started)
        }
        onBoardingViewModel.fetchList(screenIndex)
        nativeViewModel.loadNativeAd(NativeAdKey.ON_BOARDING)
        binding.mbContinueOnBoarding.setOnClickListener { onContinueClick() }
    }
}

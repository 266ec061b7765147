/*
 * Shows one onboarding page chosen by the "position" argument. It logs a screen event, passes the
 * page (capped at 2) and the session count to the onboarding view model, and starts loading the
 * onboarding native ad. The continue button is enabled once any of four observed values arrives
 * non-null, and its clicks go to closeBtnClicked. The onboarding view model is scoped to this
 * fragment, while the ad view model is shared through the activity.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.onBoarding.a

import analytics.EventLogger
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentOnBoardingDetailBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.ads.natives.presentation.enums.NativeAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.ads.natives.presentation.viewModel.NativeAdViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.base.fragments.BaseFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.di.Injector
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.viewModels.onBoarding.OnBoardingViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.utils.AppLanguage

class FragmentOnBoardingDetail :
    BaseFragment<FragmentOnBoardingDetailBinding>(FragmentOnBoardingDetailBinding::inflate) {

    /**
     * If the arguments or the key are missing, the result is 0, so the page acts as the first.
     */
    private val position: Int by lazy {
        arguments?.getInt("position", 0) ?: 0
    }

    private val onBoardingViewModel: OnBoardingViewModel by viewModels { factory }

    private val nativeAdViewModel by activityViewModel<NativeAdViewModel>()

    private val appLanguage by lazy {
        AppLanguage()
    }

    /**
     * The device language is read only when the view model is first created through this lazy
     * factory.
     */
    private val factory by lazy {
        viewModelFactory {
            initializer {
                Injector.getOnBoardingViewModel(
                    isHindi = appLanguage.isDeviceLangHindi(),
                    languageCode = appLanguage.getDeviceLanguageCode(),
                )
            }
        }
    }

    override fun setupViews() {
        when (position) {
            0 -> {
                EventLogger.logEvent("ON_BOARDING_SCREEN_ONE")
            }
            1 -> {
                EventLogger.logEvent("ON_BOARDING_SCREEN_TWO")
            }
            3 -> {
                EventLogger.logEvent("ON_BOARDING_SCREEN_THREE")
            }
        }


        // Only page 3 relabels the button; other pages keep the layout's label.
        if (position == 3) {
            binding!!.mbContinueOnBoarding.setText(R.string.get_started)
        }

        // pages past the third share the last step
        onBoardingViewModel.updatePage(
            if (position <= 2) position else 2,
            diComponent().sharedPreferences().sessionCount()
        )

        // Called during each page's setup; all pages share the activity-scoped view model.
        nativeAdViewModel.loadNativeAd(NativeAdKey.ON_BOARDING)

        // Null values are ignored and nothing disables the button again, so the first non-null
        // value from any source keeps it enabled.
        onBoardingViewModel.primaryData.observe(viewLifecycleOwner) {
            if (it != null) {
                binding!!.mbContinueOnBoarding.isEnabled = true
            }
        }
        onBoardingViewModel.secondaryData.observe(viewLifecycleOwner) {
            if (it != null) {
                binding!!.mbContinueOnBoarding.isEnabled = true
            }
        }
        nativeAdViewModel.primaryData.observe(viewLifecycleOwner) {
            if (it != null) {
                binding!!.mbContinueOnBoarding.isEnabled = true
            }
        }
        nativeAdViewModel.secondaryData.observe(viewLifecycleOwner) {
            if (it != null) {
                binding!!.mbContinueOnBoarding.isEnabled = true
            }
        }

        // Every page, the last included, sends this same call to the view model.
        binding!!.mbContinueOnBoarding.setOnClickListener {
            onBoardingViewModel.closeBtnClicked()
        }

    }

}

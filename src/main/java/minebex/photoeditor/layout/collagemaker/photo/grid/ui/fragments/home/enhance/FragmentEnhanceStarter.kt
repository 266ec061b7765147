/*
 * Drives the photo enhancer entry screen: it logs an analytics event, shows the stored credit
 * count and routes each button press through AppUtils.navigate from fragmentEnhanceStarter. Start
 * spends one credit when any remain and opens the gallery enhancer. Otherwise it opens the pro
 * screen, as the credits and pro buttons always do. The lottieEnhance view is adjusted in onPause
 * before super and in onResume after super.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.enhance

import analytics.AnalyticsLogger

import databinding.FragmentEnhanceStarterBinding

import minebex.photoeditor.layout.collagemaker.photo.grid.R

import minebex.photoeditor.layout.collagemaker.photo.grid.helper.extensions.FragmentExtensions

import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.AppUtils

import minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base.BaseFragmentStable

class FragmentEnhanceStarter : BaseFragmentStable<FragmentEnhanceStarterBinding>(R.layout.fragment_enhance_starter) {

    override fun onViewCreated() {

        AnalyticsLogger.logEvent("PHOTO_ENHANCER_SCREEN")

        // The count is read once when the view is created and is not refreshed here after a start
        // press spends a credit.
        binding.creditsButton.text = diComponent().sharedPreferenceUtils().enhanceCredits().toString()

        FragmentExtensions.addBackPressCallback(this) {
            AppUtils.handleBackPress(this, R.id.fragmentEnhanceStarter) {
                // Only when handleBackPress passes false to its callback does this navigate to
                // home explicitly.
                if (!it) {
                    AppUtils.navigate(this, R.id.fragmentEnhanceStarter, R.id.action_fragmentEnhancerStarter_to_fragmentHome)
                }
            }
        }

        binding.startButton.setOnClickListener {
            if (diComponent().sharedPreferenceUtils().enhanceCredits() > 0) {
                // The read, decrement and write happen before navigating, so 3 credits become 2.
                // At 0 the else branch runs and nothing is spent.
                diComponent().sharedPreferenceUtils().setEnhanceCredits(diComponent().sharedPreferenceUtils().enhanceCredits() - 1)
                AnalyticsLogger.logEvent("PHOTO_ENHANCER_CLICK_START_ENHANCING")
                AppUtils.navigate(this, R.id.fragmentEnhanceStarter, R.id.action_fragmentEnhanceStarter_to_fragmentGalleryEnhancer)
            } else {
                AnalyticsLogger.logEvent("PHOTO_ENHANCER_CLICK_GO_PRO")
                AppUtils.navigate(this, R.id.fragmentEnhanceStarter, R.id.action_fragmentEnhanceStarter_to_fragmentProCollage)
            }
        }

        binding.creditsButton.setOnClickListener {
            AnalyticsLogger.logEvent("PHOTO_ENHANCER_CLICK_CREDITS_BUTTON")
            AppUtils.navigate(this, R.id.fragmentEnhanceStarter, R.id.action_fragmentEnhanceStarter_to_fragmentProCollage)
        }

        binding.proButton.setOnClickListener {
            AnalyticsLogger.logEvent("PHOTO_ENHANCER_CLICK_GO_PRO")
            AppUtils.navigate(this, R.id.fragmentEnhanceStarter, R.id.action_fragmentEnhanceStarter_to_fragmentProCollage)
        }
    }

    override fun onPause() {
        with(binding.lottieEnhance) {
            i = false
            e.i()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.lottieEnhance.e()
    }
}

/*
 * Runs a two-step onboarding screen driven by a single continue button. The first tap moves from
 * page 0 to page 1: it swaps the dot indicators and texts, slides the feature view out and back
 * in, and locks the button for one second. The second tap routes by a stored integer config to the
 * premium screen, to an interstitial shown before finishing, or straight to finishing.
 * completeOnboarding stores false under onboardingKey, opens MainActivity and closes this
 * activity. initViews wires the button and, after a one-second delay, preloads the ad only for the
 * ads config.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.activities

import ads.AdsConfig
import analytics.AnalyticsLogger
import android.animation.ObjectAnimator
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import animation.SlideInListener
import extensions.hide
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.InterAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.ActivityOnBoardingBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.AppUtils
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.activities.base.BaseActivity
import resources.ResourceUtils

class ActivityOnBoarding :
    BaseActivity<ActivityOnBoardingBinding>(ActivityOnBoardingBinding::inflate) {
    /**
     * Only 0 and 1 are used, since onContinueClick raises it once; every later tap takes the final
     * branch.
     */
    private var currentPage = INITIAL_PAGE

    private fun onContinueClick() {
        if (currentPage == INITIAL_PAGE) {
            AnalyticsLogger.log("ON_BOARDING_SCREEN_TWO")
            currentPage++
            with(binding) {
                sivDotOneOnBoarding.setImageResource(R.drawable.ic_dot_un_selected)
                sivDotTwoOnBoarding.setImageResource(R.drawable.ic_dot_selected)

                mtvTitleOnBoarding.text =
                    ResourceUtils.getString(this@ActivityOnBoarding, R.string.onboarding_title_two)
                mtvDescriptionOnBoarding.text =
                    ResourceUtils.getString(this@ActivityOnBoarding, R.string.onboarding_description_two)

                val lav = lavFeatureOnBoarding
                // Both animators travel the view's current width along translationX, so a 400 px
                // view goes from 0 to -400 in 100 ms and later from 400 to 0 in 200 ms;
                // slideInAnim is handed to SlideInListener here rather than started directly.
                val slideOutAnim = ObjectAnimator.ofFloat(
                    lav,
                    "translationX",
                    0f,
                    -lav.width.toFloat()
                )
                val slideInAnim = ObjectAnimator.ofFloat(
                    lav,
                    "translationX",
                    lav.width.toFloat(),
                    0f
                )
                slideOutAnim.duration = 100
                slideInAnim.duration = 200
                slideOutAnim.addListener(SlideInListener(lav, slideInAnim))
                slideOutAnim.start()

                progressBarOnBoarding.visibility = View.VISIBLE
                // Disabling the button stops a quick second tap from reaching the else branch and
                // leaving onboarding before the one-second delay re-enables it.
                mbContinueOnBoarding.isEnabled = false
                mbContinueOnBoarding.icon = null
            }
            AppUtils.runDelayed(ONBOARDING_ANIMATION_DELAY) {
                with(binding) {
                    progressBarOnBoarding.hide()
                    mbContinueOnBoarding.isEnabled = true
                    mbContinueOnBoarding.icon =
                        ContextCompat.getDrawable(this@ActivityOnBoarding, R.drawable.ic_next_arrow)
                }
            }
        } else {
            AnalyticsLogger.log("ON_BOARDING_SCREEN_TWO_BUTTON")
            // The premium config skips ads entirely; every other value, including unknown ones,
            // tries the interstitial and finishes directly when none is ready.
            if (configValue == CONFIG_PREMIUM) {
                startActivity(
                    Intent(this, ActivityPremium::class.java)
                )
                finish()
            } else if (app.ads.isReady()) {
                app.ads.show(
                    this,
                    InterAdKey.ON_BOARDING
                ) { completeOnboarding() }
            } else {
                completeOnboarding()
            }
        }
    }

    override fun initViews() {
        AnalyticsLogger.log("ON_BOARDING_SCREEN_ONE")
        AppUtils.registerBackPressDispatcher(this) {}

        AppUtils.runDelayed(ONBOARDING_ANIMATION_DELAY) {
            if (configValue == CONFIG_ADS) {
                AdsConfig.onBoardingAdEnabled = true
                app.ads.preload(InterAdKey.ON_BOARDING)
            }
        }

        binding.mbContinueOnBoarding.setOnClickListener {
            onContinueClick()
        }
    }

    // CONFIG_ADS preloads the interstitial, CONFIG_PREMIUM sends the user to the premium screen
    private val configValue by lazy {
        val preferences = app.preferences
        // This is read once on first use; when no value is stored, the default CONFIG_PREMIUM
        // applies and the premium route is taken.
        preferences.sharedPreferences.getInt(preferences.configKey, CONFIG_PREMIUM)
    }

    private fun completeOnboarding() {
        app.preferences.apply {
            val editor = sharedPreferences.edit()
            // The flag is written with apply, so the write is queued asynchronously before
            // navigation starts.
            editor.putBoolean(onboardingKey, false)
            editor.apply()
        }
        startActivity(
            Intent(this, MainActivity::class.java)
        )
        finish()
    }

    companion object {
        private const val INITIAL_PAGE = 0
        private const val ONBOARDING_ANIMATION_DELAY = 1000L
        private const val CONFIG_ADS = 1
        private const val CONFIG_PREMIUM = 2
    }
}

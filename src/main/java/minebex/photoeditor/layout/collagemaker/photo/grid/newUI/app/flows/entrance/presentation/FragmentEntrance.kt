/*
 * Drives the splash screen. On setup it logs either a first-launch or a returning-launch event,
 * loads the logo animation, starts billing with the product lists from PremiumPackageProvider and
 * passes the back-press callback to the logo view. navigateScreen sends first-time users to
 * onboarding and everyone else to the start destination, with false as its argument. On destroy,
 * the splash holder is marked inactive and then released.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.flows.entrance.presentation

import callbacks.BackPressedCallback

import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentEntranceBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.navigateToAction
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.navigateWithArgs
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.runSafely
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.utilities.base.fragments.BaseFragment

import premium.PremiumPackageProvider

import navigation.FragmentEntranceDirections

import billing.BillingCallback

import analytics.AnalyticsTracker

class FragmentEntrance : BaseFragment<FragmentEntranceBinding>(FragmentEntranceBinding::inflate) {

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Read once per fragment instance. A missing key counts as a first launch because the default
     * is true, and later writes to the preference are not seen.
     */
    private val isFirstTime by lazy {
        val preferences = dependencies().preferences()
        preferences.sharedPreferences.getBoolean(preferences.keyFirstTime, true)
    }

    private val backPressedCallback = BackPressedCallback(1, this)

    override fun initViews() {
        when {
            isFirstTime -> AnalyticsTracker.logEvent("SPLASH_FT")
            else -> AnalyticsTracker.logEvent("SPLASH_ST")
        }

        runSafely {
            binding.lavLogoEntrance.setAnimation(R.raw.anim_splash)
        }
        // The non-consumable ids go to billing twice: once as a product list and once as the ids
        // the callback accepts.
        val purchase = PremiumPackageProvider(globalContext)
        dependencies().billing().m(
            purchase.inAppConsumable,
            purchase.inAppNonConsumable,
            purchase.subscriptions,
            BillingCallback(
                fragment = this,
                purchase = purchase,
                allowedIds = purchase.inAppNonConsumable,
            ),
        )
        // Hooks the callback into the logo animation
        binding.lavLogoEntrance.v0.H.a(backPressedCallback)
    }

    fun navigateScreen() {
        runSafely {
            when {
                isFirstTime -> navigateToAction(
                    R.id.fragmentEntrance,
                    R.id.action_fragmentEntrance_to_fragmentOnBoarding
                )

                !isFirstTime -> {
                    navigateWithArgs(
                        R.id.fragmentEntrance,
                        FragmentEntranceDirections.actionToStart(false)
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        // Cleared before release and before super.onDestroy, so the flag is already false while
        // the splash is released.
        dependencies().splash().isSplashActive = false
        dependencies().splash().release()
        super.onDestroy()
    }
}

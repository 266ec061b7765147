/*
 * Runs the onboarding pager. setupViews picks an adapter variant from config, links a tab
 * indicator to the pager, subscribes to app events, preloads the ON_BOARDING interstitial and
 * registers a page-change callback. showPremiumScreen opens one of three premium screens in
 * homeActivityFragmentContainer. Both methods read config through getController().configManager()
 * and use defaults when isConfigured() is false.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.flows.onBoarding.presentation.ui

import adapter.OnBoardingAdapter
import callback.OnBoardingCallback
import events.EventObserver
import pager.IndicatorAttacher
import pager.PageCallback
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.InterAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentOnBoardingBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.FragmentHelper
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.utilities.base.fragments.BaseFragment
import premium.PremiumScreenDefault
import premium.PremiumScreenOne
import premium.PremiumScreenTwo

class FragmentOnBoarding : BaseFragment<FragmentOnBoardingBinding>(
    FragmentOnBoardingBinding::inflate
) {

    private val pageChangeListener = PageCallback(4, this)

    override fun setupViews() {
        val prefHelper = getController().configManager()

        // Variant 2 is used only when config is loaded and PTNativeFullScreen is nonzero. A
        // missing key reads as 0, so both unloaded config and an unset key give variant 1.
        val adapter = if (prefHelper.isConfigured() && prefHelper.preferences.getInt("PTNativeFullScreen", 0) != 0) {
            OnBoardingAdapter(this, 2)
        } else {
            OnBoardingAdapter(this, 1)
        }

        binding.viewPager.adapter = adapter

        val viewPager = binding.viewPager
        val tabLayout = binding.tabLayoutPager

        val config = IndicatorAttacher(0)
        config.attach(tabLayout, viewPager)

        getController().eventManager().events.observe(
            viewLifecycleOwner,
            EventObserver(16, OnBoardingCallback(27, this))
        )

        getController().interAdManager().loadAd(InterAdKey.ON_BOARDING, null)

        binding.viewPager.registerOnPageChangeCallback(pageChangeListener)
    }

    fun showPremiumScreen() {
        val prefs = getController().configManager()
        // The "PTPremiumFirstTime" value picks the premium screen variant.
        val fragment = if (!prefs.isConfigured()) {
            PremiumScreenDefault(true)
        } else {
            val first = prefs.preferences.getInt("PTPremiumFirstTime", 0)
            // For example, a stored 2 gives PremiumScreenTwo, while 0, a missing key or any value
            // other than 1 or 2 gives PremiumScreenDefault. Every variant is built with true.
            when (first) {
                1 -> PremiumScreenOne(true)
                2 -> PremiumScreenTwo(true)
                else -> PremiumScreenDefault(true)
            }
        }
        FragmentHelper.navigate(this, R.id.homeActivityFragmentContainer, fragment)
    }
}

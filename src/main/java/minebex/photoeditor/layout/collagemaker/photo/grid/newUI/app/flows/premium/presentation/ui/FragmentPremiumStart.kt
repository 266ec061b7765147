/*
 * Runs the premium start screen, logging entry events and sending the user out either directly or
 * through an interstitial ad. Emissions from stateTwo (true) or the session's stateThree go
 * through showOnboardingAd, which shows the ad or calls onboardingAdCallback at once. That
 * callback then schedules the notification, applies the offer price and ends the session. stateTwo
 * false and the back press skip that and remove the session directly. The tab handlers only toggle
 * views and record selectedTab.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.flows.premium.presentation.ui

import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import minebex.photoeditor.layout.collagemaker.photo.grid.ImageApp
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.InterAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentPremiumStartBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.FragmentUtils
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.flows.premium.presentation.viewModels.PremiumViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.utilities.base.fragments.BaseFragment

import He.Helper
import Ke.Analytics
import W2.hide
import W2.show

class FragmentPremiumStart :
    BaseFragment<FragmentPremiumStartBinding>(FragmentPremiumStartBinding::inflate) {

    /**
     * Defaults to 1, but setupUi never calls selectTab, so the first visual state comes from the
     * layout.
     */
    var selectedTab: Int = 1
    /**
     * Read only by tab 1; nothing in this class sets it.
     */
    var hideSecondary: Boolean = false

    // ---------- Dependencies ----------
    val helper by lazy { Helper() }
    private val prefs by lazy { ImageApp.getPrefManager() }
    private val callback by lazy { getManager().callback() }
    /**
     * The factory resolves prefs and callback lazily, on first access of premiumViewModel during
     * setupUi.
     */
    private val premiumViewModel by viewModels<PremiumViewModel> {
        viewModelFactory { initializer { PremiumViewModel(prefs, callback) } }
    }

    // ---------- Lifecycle ----------
    override fun setupUi() {
        Analytics.logEvent("PREMIUM_FT")
        Analytics.logEvent("PREMIUM_ST")
        // Back press ends the session without going through the ad path.
        FragmentUtils.onBackPressed(this) {
            mainViewModel.removeSession()
        }

        // --- Observers ---
        premiumViewModel.stateOne.observe(viewLifecycleOwner) { isRestore ->
            if (isRestore) binding.tvResult.hide() else binding.tvResult.show()
        }

        premiumViewModel.stateTwo.observe(viewLifecycleOwner) { isError ->
            if (isError) {
                showOnboardingAd()
            } else {
                mainViewModel.removeSession()
            }
        }

        // Any emission triggers this, whatever its value: it hides the button and runs the ad path
        // on the UI thread.
        getManager().session().stateThree.observe(viewLifecycleOwner) { _ ->
            binding.button.visibility = View.GONE
            requireActivity().runOnUiThread { showOnboardingAd() }
        }

        binding.button.setOnClickListener { selectTab(0) }
        binding.view6.setOnClickListener { selectTab(0) }
        binding.layout.setOnClickListener { selectTab(1) }
        binding.layout1.setOnClickListener { selectTab(1) }
    }

    fun showOnboardingAd() {
        Analytics.logEvent("PREMIUM_FT_CROSS")
        // With no loaded interstitial, the flow continues directly without showing an ad.
        if (getManager().interstitial().isLoaded()) {
            Analytics.logEvent("PREMIUM_FT_INTERSTITIAL")
            getManager().interstitial().show(
                activity, InterAdKey.ON_BOARDING, onboardingAdCallback
            )
        } else {
            onboardingAdCallback()
        }
    }

    /**
     * The getter builds a new lambda on each access. The isAdded and isVisible guard makes it do
     * nothing if the fragment has gone by the time the ad closes.
     */
    private val onboardingAdCallback: () -> Unit
        get() = {
            if (isAdded && isVisible) {
                helper.setNotification(
                    requireContext(),
                    requireActivity(),
                    mainViewModel.timeUI.value ?: 0
                )
                premiumViewModel.effectiveSpecialOfferPrice =
                    premiumViewModel.tempSpecialOfferPrice
                // The onboarding flag is set only for premium users, but the session is removed
                // either way.
                if (getManager().premium().isPremium()) {
                    getManager().onBoard(true)
                }
                mainViewModel.removeSession()
            }
        }

    // ---------- UI Logic ----------
    fun selectTab(tab: Int) {
        selectedTab = tab
        // Any value other than 0 or 1 only updates selectedTab. For example, selectTab(1) with
        // hideSecondary false makes view2 visible, leaves view3 as it was and shows view5.
        when (tab) {
            0 -> {
                binding.view2.show()
                binding.view3.hide()
                binding.view5.hide()
                binding.layout.setBackgroundResource(R.drawable.premium_layout)
            }

            1 -> {
                binding.view2.visibility = if (hideSecondary) View.GONE else View.VISIBLE
                if (hideSecondary) {
                    binding.view3.show()
                }
                binding.view5.show()
                binding.layout.setBackgroundResource(R.drawable.premium_layout_select)
            }
        }
    }
}

/*
 * Shows a feature menu with a row of page indicators, a native ad and a continue button, and
 * decides where the user goes next. setupViews attaches the adapter and scroll listener,
 * highlights the first indicator and loads the MENU native ad. When opened with isOnBoarding, it
 * also preloads the onboarding interstitial. onViewInitialized feeds the menu list and toggles the
 * ad view on load success or failure. navigateNext picks either a premium destination or the
 * dashboard, based on the onboarding flag and a stored preference.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.menu

import android.view.View
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.InterAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.natives.presentation.enums.NativeAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.natives.presentation.viewModel.ViewModelNative
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentMenuBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.base.fragments.BaseFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.viewModels.menu.ViewModelMenu
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils

import unnamed.Analytics
import unnamed.DefaultPremiumParams
import unnamed.MenuAdapter
import unnamed.PremiumUtils

class FragmentMenu : BaseFragment<FragmentMenuBinding>(FragmentMenuBinding::inflate) {
    private val viewModel by viewModel<ViewModelMenu>()
    private val admobViewModel by lazy(LazyThreadSafetyMode.NONE) { activityViewModel<ViewModelNative>().value }

    private val menuAdapter by lazy { MenuAdapter() }

    override fun setupViews() {
        Analytics.logEvent("MENU_SCREEN")
        binding.rcvFeaturesMenu.adapter = menuAdapter
        binding.rcvFeaturesMenu.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int
                ) {
                    // The indicator is recomputed only when scrolling settles, not on every scroll
                    // frame; passing null derives it from the first visible item.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        updateSelectedIndicator(null)
                    }
                }
            })


        // Before any scroll happens, the first indicator is marked as selected.
        updateSelectedIndicator(0)
        admobViewModel.loadNativeAd(NativeAdKey.MENU)

        if (isOnBoarding)
            diComponent.interstitialAdManager.loadInterstitial(InterAdKey.ON_BOARDING, null)


        binding.mbContinueMenu.setOnClickListener {
            navigateNext()
        }
    }

    override fun onViewInitialized() {
        viewModel.listLiveData.observe(viewLifecycleOwner) {
            menuAdapter.submitList(it)
        }
        admobViewModel.loadFailedLiveData.observe(viewLifecycleOwner) {
            binding.nativeAdViewMenu.visibility = View.GONE
        }

        admobViewModel.adViewLiveData.observe(viewLifecycleOwner) {
            binding.nativeAdViewMenu.visibility = View.VISIBLE
        }
    }

    /**
     * Missing arguments or a missing key both give false.
     */
    private val isOnBoarding by lazy { arguments?.getBoolean("isOnBoarding") ?: false }
    fun navigateNext() {
        // The premium route is only taken outside onboarding, so coming from onboarding always
        // leads to the dashboard.
        val isPremiumWithClicks =
            !isOnBoarding && diComponent.sharedPreferenceUtils
                .shouldShowPremium()
        when (isPremiumWithClicks) {
            true -> {
                // The stored count defaults to 0 when unset and is passed to PremiumUtils to
                // choose the premium directions.
                val clicks = diComponent.sharedPreferenceUtils
                    .sharedPreferences.getInt("PTPremiumSecondTime", 0)
                val premiumParams = PremiumUtils.getPremiumDirections(clicks, false, false)
                // If getPremiumDirections returns null, DefaultPremiumParams(false, false) is used
                // instead.
                FragmentUtils.navigateToDirection(
                    this,
                    R.id.fragmentMenu,
                    premiumParams ?: DefaultPremiumParams(false, false)
                )
            }

            false -> {
                // A global action is used so the dashboard can be reached directly from
                // fragmentMenu.
                FragmentUtils.navigateTo(
                    R.id.fragmentMenu,
                    R.id.action_global_fragmentDashboard,
                    this
                )
            }
        }
    }

    fun updateSelectedIndicator(integer: Int?) {
        // Returns silently if the list has no LinearLayoutManager.
        val lm = binding.rcvFeaturesMenu.layoutManager as? LinearLayoutManager ?: return
        // An empty list gives -1 for the first visible position, which is raised to 0.
        val index = integer ?: lm.findFirstVisibleItemPosition().coerceAtLeast(0)
        // Exactly the child at index is selected. For example, with 3 indicators and index 4, none
        // are selected.
        for (i in 0 until binding.llIndicatorMenu.childCount) {
            binding.llIndicatorMenu.getChildAt(i).isSelected = i == index
        }
    }


}

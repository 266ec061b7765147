/*
 * Hosts the dashboard's bottom navigation over a child nav host, shows a dashboard banner and
 * schedules an in-app update check. setupViews stores the launch argument globally and starts the
 * banner load. It then wires the bottom bar to the nav controller and subscribes to banner and
 * billing LiveData with viewLifecycleOwner, so the observers stop with the view. The update helper
 * gets its manager there, and its check runs after a delay. onDestroyView destroys the same
 * DASHBOARD_ONLY banner that setupViews loads.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.flows.dashboard.presentation.ui

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.postDelayed
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.b0_2
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import banner.BannerAdView
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import dashboard.FragmentDashboardArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentDashboardBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.ads.banner.presentation.enums.BannerAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.ads.banner.presentation.viewModel.BannerViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.utilities.base.fragments.BaseFragment
import state.DashboardState
import update.InAppUpdateHelper

class FragmentDashboard : BaseFragment<FragmentDashboardBinding>(FragmentDashboardBinding::inflate) {

    /**
     * Lazy, so the child nav host is looked up only after the view exists; the cast throws if
     * navHostDashboard is not a NavHostFragment.
     */
    private val navController: NavController by lazy {
        (childFragmentManager.findFragmentById(R.id.navHostDashboard) as NavHostFragment).navController
    }
    /**
     * Built while the fragment is constructed, so the result launcher is registered before the
     * fragment is created, as registerForActivityResult requires.
     */
    var inAppUpdate: InAppUpdateHelper? = InAppUpdateHelper().also { helper ->
        helper.fragment = this
        helper.updateLauncher = registerForActivityResult(b0_2(3)) { result ->
            helper.onUpdateResult(result)
        }
    }
    private val navArgs: FragmentDashboardArgs by navArgs()
    private val bannerViewModel: BannerViewModel by viewModel()

    override fun setupViews() {
        DashboardState.launchArgument = navArgs.launchArgument

        context?.let { bannerViewModel.loadBanner(BannerAdView(it), BannerAdKey.DASHBOARD_ONLY) }

        binding.bottomNavigation.setupWithNavController(navController)

        binding.bottomNavigation.apply {
            // This replaces the selection listener that setupWithNavController installed just
            // above. With no current destination, or when the current tab is reselected, it
            // returns false and the selection is refused. Picking the first menu item pops the
            // current destination before navigating, so going from the second tab back to the
            // first does not stack the first tab on top of the second.
            setOnItemSelectedListener {
                val currentDestinationId = navController.currentDestination?.id
                if (currentDestinationId != null && currentDestinationId != it.itemId) {
                    if (binding.bottomNavigation.menu.getItem(0).itemId == it.itemId) {
                        navController.popBackStack()
                    }
                    navController.navigate(it.itemId)
                    true
                } else false
            }
        }

        bannerViewModel.isAppNeedToBeRemovedLiveData.observe(
            viewLifecycleOwner, ::onIsAppNeedToBeRemovedChanged
        )

        bannerViewModel.isAppNeedToBeClosedLiveData.observe(
            viewLifecycleOwner, ::onIsAppNeedToBeClosedChanged
        )

        bannerViewModel.bannerAdFlowLiveData.observe(
            viewLifecycleOwner, ::onBannerFlowChanged
        )

        controller().billingViewModel().removeAdsLiveData.observe(
            viewLifecycleOwner,
            ::onIsAppHasBeenPurchasedLiveDataChanged
        )

        controller().billingViewModel().subscriptionFeaturesLiveData.observe(
            viewLifecycleOwner,
            ::onSubscriptionFeaturesLiveDataChanged
        )

        controller().billingViewModel().purchaseStateLiveData.observe(
            viewLifecycleOwner,
            ::onPurchaseStateChanged
        )

        controller().billingViewModel().purchaseErrorLiveData.observe(
            viewLifecycleOwner,
            ::onPurchaseErrorChanged
        )

        // The update manager is created only once per helper
        inAppUpdate?.let { helper ->
            val context = globalContext
            // Keeps an existing manager, so repeated setupViews calls reuse it.
            if (helper.appUpdateManager == null) {
                helper.appUpdateManager = AppUpdateManagerFactory.create(context)
            }
        }

        // inAppUpdate is read when the lambda runs, so a helper set to null before the delay ends
        // skips the check.
        val checkForUpdate = { inAppUpdate?.checkForUpdate() }
        // The main-thread Handler is not tied to the view lifecycle, so the isAdded check keeps
        // the update check from running after the fragment is removed within the three seconds.
        Handler(Looper.getMainLooper()).postDelayed({
            if (isAdded) checkForUpdate()
        }, 3000L)
    }

    /**
     * False does nothing. True removes the dashboard banner and clears the bottom bar's bottom
     * margin 100 ms later, through the view's own message queue.
     */
    private fun onIsAppHasBeenPurchasedLiveDataChanged(isAppHasBeenPurchased: Boolean) {
        if (isAppHasBeenPurchased) {
            bannerViewModel.removeBanner(
                BannerAdKey.DASHBOARD_ONLY
            )
            binding.bottomNavigation.apply {
                postDelayed(100) {
                    updateLayoutParams<MarginLayoutParams> {
                        bottomMargin = 0
                    }
                }
            }
        }
    }

    private fun onSubscriptionFeaturesLiveDataChanged(isOfferingsFetchedSuccessfullyAndSubscriptionAvailable: Boolean) {
    }

    private fun onPurchaseStateChanged(purchaseState: Any?) {
    }

    private fun onPurchaseErrorChanged(purchaseError: Any?) {
    }

    private fun onIsAppNeedToBeRemovedChanged(isAppNeedToBeRemoved: Boolean) {
    }

    private fun onIsAppNeedToBeClosedChanged(isAppNeedToBeClosed: Boolean) {
    }

    /**
     * Any non-null flow value clears the bottom margin the same way; null leaves the layout
     * unchanged.
     */
    private fun onBannerFlowChanged(flow: Any?) {
        if (flow != null) {
            binding.bottomNavigation.apply {
                postDelayed(100) {
                    updateLayoutParams<MarginLayoutParams> {
                        bottomMargin = 0
                    }
                }
            }
        }
    }

    /**
     * Paired with loadBanner in setupViews; since this runs at each view teardown, a recreated
     * view loads a fresh banner.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        bannerViewModel.destroyBanner(BannerAdKey.DASHBOARD_ONLY)
    }

}

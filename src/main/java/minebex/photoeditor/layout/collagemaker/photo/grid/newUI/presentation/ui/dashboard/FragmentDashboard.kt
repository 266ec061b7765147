/*
 * Hosts the main dashboard: a bottom navigation bar that switches child fragments in a container,
 * a banner ad, and an in-app update manager held by a consent helper. onViewInitialized ties the
 * banner and shared navigation LiveData to the view lifecycle. setupViews then loads the banner,
 * binds the bar to the navigator and builds the NavigationHelper. It also gives the helper its
 * update manager once and schedules a delayed action. onDestroyView undoes the view-bound parts
 * while the fragment itself keeps the navigator and consent helper.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.dashboard

import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.banner.presentation.enums.BannerAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.banner.presentation.viewModel.ViewModelBanner
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentDashboardBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.base.fragments.BaseFragment
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import com.google.android.gms.ads.AdView
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.ViewUtils
import unnamed.ConsentHelper
import unnamed.DashboardActionHandler
import unnamed.DestinationSyncListener
import unnamed.NavigationHelper
import unnamed.Navigator

class FragmentDashboard : BaseFragment<FragmentDashboardBinding>(FragmentDashboardBinding::inflate) {

    var navigationHelper: NavigationHelper? = null
    private var syncListener: DestinationSyncListener? = null
    /**
     * Created on first access and kept for the fragment's whole life, so it
     * outlives each view and its listeners must be removed when the view goes.
     */
    val navigator: Navigator by lazy { Navigator() }
    /**
     * Built during property initialization, so registerForActivityResult runs while the fragment
     * is being constructed, which Android requires before the fragment is started.
     */
    private var consentHelper: ConsentHelper? = ConsentHelper().also { helper ->
        helper.fragment = this
        helper.launcher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { helper.onUpdateResult(it) }
    }

    /** The dashboard's view model (the program's DashboardViewModel), held by this fragment: the automatic premium offer. */
    private val viewModelProvider by lazy { androidx.lifecycle.ViewModelProvider(this)[minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.viewModels.dashboard.ViewModelDashboard::class.java] }
    /**
     * The activity's banner view model (Koin), the one MainActivity's destination listener uses.
     */
    private val bannerViewModel: ViewModelBanner by activityViewModel()

    /**
     * Observing with viewLifecycleOwner stops these observers in onDestroyView, so a recreated
     * view does not add a second set on top of the old ones.
     */
    override fun onViewInitialized() {
        bannerViewModel.adViewLiveData.observe(
            viewLifecycleOwner, Observer { DashboardActionHandler(this, 0).invoke(it) }
        )
        bannerViewModel.loadFailedLiveData.observe(
            viewLifecycleOwner, Observer { DashboardActionHandler(this, 1).invoke(it) }
        )
        bannerViewModel.clearViewLiveData.observe(
            viewLifecycleOwner, Observer { DashboardActionHandler(this, 2).invoke(it) }
        )

        diComponent.sharedViewModel.navigateTo.observe(
            viewLifecycleOwner, Observer { DashboardActionHandler(this, 3).invoke(it) }
        )
        diComponent.sharedViewModel.navigateWithAction.observe(
            viewLifecycleOwner, Observer { DashboardActionHandler(this, 4).invoke(it) }
        )
        diComponent.sharedViewModel.navigateWithArgs.observe(
            viewLifecycleOwner, Observer { DashboardActionHandler(this, 5).invoke(it) }
        )
        diComponent.sharedViewModel.hideBottomNavigation.observe(
            viewLifecycleOwner, Observer { DashboardActionHandler(this, 6).invoke(it) }
        )
    }

    override fun setupViews() {
        // The program hands the view model's LiveData to the global AppSettings.isActiveSubs, which
        // nothing in this version reads. The view model offers premium 2 s after start to a user
        // who has not bought, once; the one-shot flag delivers it once, not again to the view
        // recreated on return from the premium screen.
        viewModelProvider.navigatePremiumLiveData.observe(viewLifecycleOwner) { ViewUtils.navigateTo(minebex.photoeditor.layout.collagemaker.photo.grid.R.id.fragmentDashboard, minebex.photoeditor.layout.collagemaker.photo.grid.R.id.action_fragmentDashboard_to_fragmentPremium, this) }
        diComponent.prefs.let { viewModelProvider.navigatePremium(!it.isFreeUser(), it.canShowAds(), it.shouldShowPremium()) }
        // The banner is only requested while the fragment has a context. If it is detached, the
        // load is skipped and nothing retries it here.
        context?.let {
            bannerViewModel.loadBannerAd(
                AdView(it),
                BannerAdKey.DASHBOARD_ONLY
            )
        }

        // Binds the bottom navigation to the navigator and keeps its selection in sync
        val bottomNavigation = binding.bnvContainerDashboard
        bottomNavigation.setOnItemSelectedListener { navigator.navigate(it) }
        // A weak reference lets the destination listener, held by the longer-lived navigator,
        // avoid keeping a destroyed view's bottom bar in memory.
        val reference = WeakReference(bottomNavigation)
        navigator.addDestinationListener(DestinationSyncListener(reference, navigator).also { syncListener = it })

        // The dashboard handles item selection itself
        binding.bnvContainerDashboard.setOnItemSelectedListener { navigator.navigate(it) }

        // Released in onDestroyView, after its destination listener is taken off the navigator.
        navigationHelper = NavigationHelper(
            binding.bnvContainerDashboard,
            childFragmentManager,
            binding.fcvContainerDashboard.id,
            navigator
        )

        consentHelper?.let { helper ->
            val appContext = requireContext()
            // The manager is set only once per helper, and the helper lives as long as the
            // fragment, so a recreated view reuses it.
            if (helper.manager == null) {
                // The Play library keeps one update component per process, built on the
                // application context, so the manager does not hold this fragment's context.
                helper.manager = AppUpdateManagerFactory.create(appContext.applicationContext ?: appContext)
            }
        }

        // Runs the action on the main thread 3000 ms after setup.
        Handler(Looper.getMainLooper()).postDelayed(
            { ViewUtils.post(this) { consentHelper?.checkForUpdate() } },
            3000L
        )
    }

    /**
     * The navigator outlives the view, so the helper's listener is removed before release, and
     * everything tied to the view is torn down before super.onDestroyView.
     */
    override fun onDestroyView() {
        navigationHelper?.let { helper ->
            navigator.impl.destinationListeners.remove(helper.destinationListener)
            helper.release()
        }
        navigationHelper = null
        syncListener?.let { navigator.impl.destinationListeners.remove(it) }
        syncListener = null
        bannerViewModel.destroyBanner(BannerAdKey.DASHBOARD_ONLY)
        super.onDestroyView()
    }

}

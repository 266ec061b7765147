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
import kotlin.LazyThreadSafetyMode
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.banner.presentation.enums.BannerAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.banner.presentation.viewModel.ViewModelBanner
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentDashboardBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.base.fragments.BaseFragment
import unnamed.AdRequest
import unnamed.AppSettings
import unnamed.ArgumentsLazy
import unnamed.CallbackLambda
import unnamed.ConsentHelper
import unnamed.DashboardActionLambda
import unnamed.DashboardObserverLambda
import unnamed.DashboardProducerLambda
import unnamed.DashboardViewModel
import unnamed.DelayedRunnable
import unnamed.DestinationSyncListener
import unnamed.FactoryLambda
import unnamed.InAppUpdateManager
import unnamed.ItemSelectedLambda
import unnamed.NavigationHelper
import unnamed.Navigator
import unnamed.ObserverAdapter
import unnamed.ResultContract
import unnamed.UpdateComponent
import unnamed.UpdateComponentHolder
import unnamed.UpdateModule

class FragmentDashboard : BaseFragment<FragmentDashboardBinding>(FragmentDashboardBinding::inflate) {

    private var navigationHelper: NavigationHelper? = null
    /**
     * Created on first access by the action lambda and kept for the fragment's whole life, so it
     * outlives each view and its listeners must be removed when the view goes.
     */
    val navigator: Navigator by lazy(DashboardActionLambda(this, 1))
    /**
     * Built during property initialization, so registerForActivityResult runs while the fragment
     * is being constructed, which Android requires before the fragment is started.
     */
    private var consentHelper: ConsentHelper? = ConsentHelper().also { helper ->
        helper.fragment = this
        helper.launcher = registerForActivityResult(ResultContract(3), CallbackLambda(10, helper))
    }

    private val viewModelProvider: DashboardViewModel by ArgumentsLazy(
        DashboardViewModel::class,
        DashboardProducerLambda(this, 0)
    )
    /**
     * NONE skips synchronization, so this must only be touched from one thread, here the main
     * thread in lifecycle callbacks.
     */
    private val bannerViewModel: ViewModelBanner by lazy(
        LazyThreadSafetyMode.NONE,
        FactoryLambda(26, this, DashboardProducerLambda(this, 1))
    )

    /**
     * Observing with viewLifecycleOwner stops these observers in onDestroyView, so a recreated
     * view does not add a second set on top of the old ones.
     */
    override fun onViewInitialized() {
        bannerViewModel.adViewLiveData.observe(
            viewLifecycleOwner, ObserverAdapter(6, DashboardObserverLambda(this, 0))
        )
        bannerViewModel.loadFailedLiveData.observe(
            viewLifecycleOwner, ObserverAdapter(6, DashboardObserverLambda(this, 1))
        )
        bannerViewModel.clearViewLiveData.observe(
            viewLifecycleOwner, ObserverAdapter(6, DashboardObserverLambda(this, 2))
        )

        sharedViewModel.navigationEvents.navigationHelperLiveData.observe(
            viewLifecycleOwner, ObserverAdapter(6, DashboardObserverLambda(this, 3))
        )
        sharedViewModel.navigationEvents.navigationHelperLiveData2.observe(
            viewLifecycleOwner, ObserverAdapter(6, DashboardObserverLambda(this, 4))
        )
        sharedViewModel.navigationEvents.navigationHelperLiveData3.observe(
            viewLifecycleOwner, ObserverAdapter(6, DashboardObserverLambda(this, 5))
        )
        sharedViewModel.navigationEvents.navigationHelperLiveData4.observe(
            viewLifecycleOwner, ObserverAdapter(6, DashboardObserverLambda(this, 6))
        )
    }

    override fun setupViews() {
        // Hands the view model's LiveData object to the global settings rather than a snapshot of
        // its current value.
        AppSettings.isActiveSubs = viewModelProvider.isActiveSubsLiveData
        // The banner is only requested while the fragment has a context. If it is detached, the
        // load is skipped and nothing retries it here.
        context?.let {
            bannerViewModel.loadBannerAd(
                AdRequest(it),
                BannerAdKey.DASHBOARD_ONLY
            )
        }

        // Binds the bottom navigation to the navigator and keeps its selection in sync
        val bottomNavigation = binding.bnvContainerDashboard
        bottomNavigation.setOnItemSelectedListener(CallbackLambda(8, navigator))
        // A weak reference lets the destination listener, held by the longer-lived navigator,
        // avoid keeping a destroyed view's bottom bar in memory.
        val reference = WeakReference(bottomNavigation)
        navigator.addDestinationListener(DestinationSyncListener(reference, navigator))

        // The dashboard handles item selection itself
        binding.bnvContainerDashboard.setOnItemSelectedListener(ItemSelectedLambda(22, this))

        // Released in onDestroyView, after its destination listener is taken off the navigator.
        navigationHelper = NavigationHelper(
            binding.bnvContainerDashboard,
            childFragmentManager!!,
            binding.fcvContainerDashboard.id,
            navigator
        )

        consentHelper?.let { helper ->
            val appContext = globalContext
            // The manager is set only once per helper, and the helper lives as long as the
            // fragment, so a recreated view reuses it.
            if (helper.manager == null) {
                // The update component is created once per process
                val component = synchronized(UpdateComponentHolder::class.java) {
                    // The synchronized check-then-create stops two callers from each building a
                    // component. The application context is preferred so the cached component does
                    // not hold this fragment's context.
                    UpdateComponentHolder.component ?: UpdateComponent(
                        UpdateModule(appContext.applicationContext ?: appContext, false)
                    ).also { UpdateComponentHolder.component = it }
                }
                helper.manager = component.managerProvider.provide() as InAppUpdateManager
            }
        }

        // Runs the action on the main thread 3000 ms after setup.
        Handler(Looper.getMainLooper()).postDelayed(
            DelayedRunnable(this, DashboardActionLambda(this, 0), 0),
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
        bannerViewModel.destroyBanner(BannerAdKey.DASHBOARD_ONLY)
        super.onDestroyView()
    }

}

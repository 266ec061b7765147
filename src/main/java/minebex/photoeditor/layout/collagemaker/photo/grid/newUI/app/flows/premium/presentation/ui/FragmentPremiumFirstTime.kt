/*
 * Shows a first-time premium offer screen: a list filled from a view model, a close button whose
 * visibility the view model controls, and a footer priced from billing product details. The lazy
 * fields chain together, so the first use of the view model builds the factory, then the use case,
 * then the repository. All observers are registered in setupViews against the view lifecycle.
 * Closing logs analytics, then shows an interstitial ad if one is loaded, or otherwise navigates
 * straight to the next destination.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.flows.premium.presentation.ui

import analytics.AnalyticsTracker
import android.view.View
import androidx.fragment.app.viewModels
import com.belberen.billing.dataClasses.ProductType
import listeners.BillingUpdateListener
import navigation.DirectionsPremiumFirstTime
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.InterAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentPremiumFirstTimeBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.NavigationHelper
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.flows.premium.presentation.bottomSheet.BottomSheetNoInternet
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.flows.premium.presentation.viewModels.ViewModelPremiumStart
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.utilities.base.fragments.BaseFragment
import premiumadapter.AdapterPremiumStart
import premiumadapter.PremiumStartDiffCallback
import premiumdata.PremiumPackageProvider
import premiumfactory.ViewModelPremiumStartFactory
import premiumrepository.RepositoryPremiumStart
import premiumusecase.UseCasePremiumStart

class FragmentPremiumFirstTime : BaseFragment<FragmentPremiumFirstTimeBinding>(FragmentPremiumFirstTimeBinding::inflate) {
    companion object {
        const val DEFAULT_ARG = 0
    }

    /**
     * Provides the premium product and plan ids
     */
    private val dpPremium by lazy { PremiumPackageProvider(globalContext) }

    /**
     * Used to bind the premium data to the view
     */
    private val adapterPremiumStart by lazy { AdapterPremiumStart(PremiumStartDiffCallback) }

    /**
     * Repository for the premium start data
     */
    private val repositoryPremiumStart by lazy { RepositoryPremiumStart() }

    /**
     * Performs the business logic for fetching premium data
     */
    private val useCasePremiumStart by lazy { UseCasePremiumStart(repositoryPremiumStart) }

    /**
     * Provides the view model for the premium screen
     */
    private val viewModel by viewModels<ViewModelPremiumStart> {
        // The factory receives the lazily built use case, so neither the use case nor the
        // repository exists until the view model is first requested.
        ViewModelPremiumStartFactory(useCasePremiumStart)
    }

    /**
     * Sets up the views for the premium screen.
     */
    override fun setupViews() {
        AnalyticsTracker.logEvent("PREMIUM_FT")
        with(binding) {
            rcvListPremiumFirstTime.adapter = adapterPremiumStart
            // Observing with viewLifecycleOwner ties each observer to the fragment's view, so
            // updates stop when the view is destroyed and are not delivered twice after it is
            // recreated.
            viewModel.premiumListLiveData.observe(viewLifecycleOwner) {
                adapterPremiumStart.submitList(it)
            }
            viewModel.closeVisibilityLiveData.observe(viewLifecycleOwner) {
                // GONE, unlike INVISIBLE, also removes the button from layout.
                binding.mbClosePremiumFirstTime.visibility = if (it) View.VISIBLE else View.GONE
            }
            diComponent.billingViewModel.productDetailsLiveData.observe(viewLifecycleOwner) { list ->
                val isListIsEmpty = list.isEmpty()
                // An empty product list makes a no-internet bottom sheet whose dismissal closes
                // the screen with false, so the cross-tap analytics event is not logged.
                if (isListIsEmpty) {
                    BottomSheetNoInternet().apply {
                        onDismiss = { closePremium(false) }
                    }
                } else if (!isListIsEmpty) {
                    // Only a subscription whose product id and plan id both match the third entry
                    // (index 2) of the provider's lists sets the footer; the provider lists need
                    // at least three entries, and with no match the footer keeps its current text.
                    list.firstOrNull { it.productType == ProductType.subs && (it.productId == dpPremium.productIdList[2] && it.planId == dpPremium.planIdList[2]) }
                        ?.let {
                            // Footer text depends on whether the plan offers free trial days
                            val footerText = if (it.freeTrialDays > 0) {
                                // For example, freeTrialDays = 7 selects the trial string
                                // formatted with 7 and the price, while 0 selects the string
                                // without trial; if the fragment is detached, context is null and
                                // the footer text becomes null.
                                context?.getString(R.string.premium_start_footer, it.freeTrialDays, it.price)
                            } else {
                                context?.getString(R.string.premium_start_footer_without_trial, it.price)
                            }
                            binding.mtvFooterPremiumFirstTime.text = footerText
                        }
                }
            }
            mbClosePremiumFirstTime.setOnClickListener {
                closePremium(true)
            }
            mbPolicyPremiumFirstTime.setOnClickListener {
            }
            lavAnimPremiumSecondTime.setOnClickListener {
            }
        }
    }

    /**
     *  Navigates away from the first-time premium screen.
     */
    fun navigateNext() {
        // The fragment's own destination id is passed along with the action, which carries true as
        // its argument.
        NavigationHelper.navigateTo(this, R.id.fragmentPremiumFirstTime, DirectionsPremiumFirstTime.actionNext(true))
    }

    /**
     * Closes the premium screen, showing an interstitial ad first when one is ready
     */
    fun closePremium(isFromCross: Boolean) {
        // Only a tap on the close button passes true, so only that path logs the cross event.
        if (isFromCross) {
            AnalyticsTracker.logEvent("PREMIUM_FT_CROSS")
        }
        diComponent.interstitialAds.isInterstitialLoaded().let { isInterstitialAdReady ->
            if (isInterstitialAdReady) {
                AnalyticsTracker.logEvent("PREMIUM_FT_INTERSTITIAL")
                // Here navigateNext is not called directly; the fragment and the value 1 are
                // handed to BillingUpdateListener, which is given to the ad call.
                diComponent.interstitialAds.showInterstitial(activity, InterAdKey.ON_BOARDING, BillingUpdateListener(this, 1))
            } else if (!isInterstitialAdReady) {
                navigateNext()
            }
        }
    }
}

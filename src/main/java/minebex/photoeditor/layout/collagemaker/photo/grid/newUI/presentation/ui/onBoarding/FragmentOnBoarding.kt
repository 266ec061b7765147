/*
 * Hosts the onboarding pager, whose pages come from OnBoardingAdapter, and manages the banner,
 * native and interstitial ads around it according to flags from FlagSupplier. setupViews starts
 * the ad loads that the flags allow. The observers in onViewInitialized then add, show, hide or
 * clear the ad views as the view models report results. onDestroyView destroys the banner under
 * the same flag that loaded it. Child pages call navigateNext to leave onboarding for the frame
 * count screen.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.onBoarding

import android.view.View
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.banner.presentation.enums.BannerAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.banner.presentation.viewModel.ViewModelBanner
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.InterAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.natives.presentation.enums.NativeAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.natives.presentation.viewModel.ViewModelNative
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentOnBoardingBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.base.fragments.BaseFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.navigateSafe
import com.google.android.gms.ads.AdView
import unnamed.OnBoardingInvoker
import unnamed.FlagSupplier
import unnamed.OnBoardingAdapter

class FragmentOnBoarding :
    BaseFragment<FragmentOnBoardingBinding>(FragmentOnBoardingBinding::inflate) {

    /**
     * The flag is read on first access and then kept for the life of this fragment instance, so
     * later flag changes do not affect it.
     */
    private val isInterAdsEnabledOnBoarding: Boolean by lazy {
        FlagSupplier.interOnBoarding.value
    }

    private val args: FragmentOnBoardingArgs by navArgs()
    private val isNativeAdsEnabledBOnBoarding: Boolean by lazy {
        FlagSupplier.nativeOnBoardingB.value
    }

    private val isBannerAdsEnabledB: Boolean by lazy {
        FlagSupplier.bannerOnBoardingB.value
    }

    /** Premium is offered after the last page while the remote PTPremiumFirstTime switch is on. */
    val isPremiumScreenEnabled: Lazy<Boolean> = lazy {
        diComponent.prefs.shouldShowPremium() &&
            diComponent.prefs.preferences.getInt("PTPremiumFirstTime", 0) != 0
    }

    val isInterAdEnabled: Lazy<Boolean> = lazy { isInterAdsEnabledOnBoarding }
    private val viewModelNative: ViewModelNative by viewModel()
    private val viewModelBanner: ViewModelBanner by viewModel()

    override fun onViewInitialized() {
        diComponent.adsLoadingTracker.isAnyAdMobLoading
            .observe(viewLifecycleOwner) {
                // The small native view is shown when the tracker reports false, which means no ad
                // is loading, and only while the banner flag is on.
                if (it == false && isBannerAdsEnabledB) {
                    binding.nativeAdViewSmallOnBoarding.visibility = View.VISIBLE
                }
            }
        // Each banner view the view model emits is appended to the top container;
        // clearViewLiveData is what empties it again.
        viewModelBanner.adViewLiveData.observe(viewLifecycleOwner) { OnBoardingInvoker(this, 1).invoke(it) }
        viewModelBanner.loadFailedLiveData.observe(viewLifecycleOwner) { OnBoardingInvoker(this, 2).invoke(it) }
        viewModelBanner.clearViewLiveData.observe(viewLifecycleOwner) { OnBoardingInvoker(this, 3).invoke(it) }
        viewModelNative.loadFailedLiveData.observe(viewLifecycleOwner) { OnBoardingInvoker(this, 4).invoke(it) }
        // A loaded native ad makes the view visible again, which undoes an earlier hide from a
        // load failure or the initial state.
        viewModelNative.adViewLiveData.observe(viewLifecycleOwner) { OnBoardingInvoker(this, 5).invoke(it) }

    }

    override fun setupViews() {
        binding.viewPagerOnBoarding.adapter = OnBoardingAdapter(this)
        // The interstitial is preloaded only when its flag is on and the nativeOnBoardingB flag is
        // off. For example, true and false loads it, while true and true skips it.
        if (isInterAdsEnabledOnBoarding && !isNativeAdsEnabledBOnBoarding) {
            diComponent.interstitialAdManager.loadInterstitial(InterAdKey.ON_BOARDING, null)
        }

        if (isBannerAdsEnabledB) {
            // With no attached context, the banner request is skipped, but the native load below
            // still runs.
            context?.let {
                val adRequest = AdView(it)
                viewModelBanner.loadBannerAd(adRequest, BannerAdKey.ON_BOARDING_B)
            }
            // This native load is gated by the banner flag, not by isNativeAdsEnabledBOnBoarding.
            viewModelNative.loadNativeAd(NativeAdKey.ON_BOARDING_B)
        }

    }

    /**
     * Called from the last onboarding page; the true argument is passed to the frame count screen.
     */
    fun navigateNext() {
        navigateSafe(
            R.id.fragmentOnBoarding,
            FragmentOnBoardingDirections.actionFragmentOnBoardingToFragmentFrameCountScreen(true)
        )
    }

    override fun onDestroyView() {
        // The same flag that controlled loadBannerAd decides the teardown, so a banner that was
        // never requested is never destroyed.
        if (isBannerAdsEnabledB) {
            viewModelBanner.destroyBanner(BannerAdKey.ON_BOARDING_B)
        }
        super.onDestroyView()
    }

}

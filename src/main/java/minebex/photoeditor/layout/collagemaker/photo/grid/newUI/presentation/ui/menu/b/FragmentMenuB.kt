/*
 * Runs the alternate menu screen, where a native ad and a banner share one area. initViews
 * requests a banner, a native ad and an interstitial for the ON_BOARDING_B slot, registers the
 * observers that place each result, and wires the continue button. The banner container is hidden
 * while a native ad is shown and becomes visible again when the native ad is cleared. The banner
 * is destroyed together with the view.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.menu.b

import androidx.core.view.isVisible
import org.koin.androidx.viewmodel.ext.android.viewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.banner.presentation.enums.BannerAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.banner.presentation.viewModel.ViewModelBanner
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.InterAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.natives.presentation.enums.NativeAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.natives.presentation.viewModel.ViewModelNative
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentMenuBBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.base.fragments.BaseFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.NavigationUtils
import unnamed.AdDestination
import unnamed.BannerAd
import unnamed.PlainDestination

class FragmentMenuB : BaseFragment<FragmentMenuBBinding>({ inflater ->
    FragmentMenuBBinding.inflate(inflater)
}) {
    override fun observeViewModels() {
        nativeViewModel.adViewLiveData.observe(viewLifecycleOwner) { adView ->
            binding.nativeAdMenuB.apply {
                setupNativeView(
                    adView, R.color.primary,
                    R.color.white,
                    false
                )
                // A shown native ad takes the space, so the banner container is hidden beneath it.
                binding.flAdContainerMenuB.isVisible = false
            }

        }

        nativeViewModel.loadFailedLiveData.observe(viewLifecycleOwner) {
            binding.nativeAdMenuB.loadFailedUI()
        }

        // Clearing the native ad empties its view and reveals the banner container again, so a
        // loaded banner can take the area.
        nativeViewModel.clearViewLiveData.observe(viewLifecycleOwner) {
            binding.nativeAdMenuB.removeAllViews()
            binding.flAdContainerMenuB.isVisible = true
        }

        bannerViewModel.adViewLiveData.observe(viewLifecycleOwner) { adView ->
            binding.flAdContainerMenuB.addView(adView)
        }

        // A failed banner hides its container instead of leaving an empty area on screen.
        bannerViewModel.loadFailedLiveData.observe(viewLifecycleOwner) {
            binding.flAdContainerMenuB.isVisible = false
        }

        bannerViewModel.clearViewLiveData.observe(viewLifecycleOwner) {
            binding.flAdContainerMenuB.removeAllViews()
        }
    }

    private val nativeViewModel by viewModel<ViewModelNative>()
    private val bannerViewModel by viewModel<ViewModelBanner>()

    override fun initViews() {
        // Building a banner needs a Context, so without an attached context no banner is
        // requested.
        context?.let { c ->
            val bannerAd = BannerAd(c)
            bannerViewModel.loadBannerAd(bannerAd, BannerAdKey.ON_BOARDING_B)
        }
        nativeViewModel.loadNativeAd(NativeAdKey.ON_BOARDING_B)
        // The interstitial is only preloaded here; nothing in this file shows it.
        diComponent.interstitialAdManager.loadInterAd(InterAdKey.ON_BOARDING_B, null)
        observeViewModels()
        binding.mbContinueMenuB.setOnClickListener { openNextScreen() }
    }

    // Picks the next screen from the stored premium screen variant
    fun openNextScreen() {
        val destination = when (diComponent.sharedPreferenceUtils.isPremiumScreenEnabled) {
            true -> {
                // Unlike menu A, only 1 gives an ad destination. 0, 2 and any other value give a
                // plain one, and 0 is the default when the value is unset.
                when (diComponent.sharedPreferenceUtils.sharedPreferences.getInt("PTPremiumSecondTimeB", 0)) {
                    0 -> PlainDestination(false)
                    1 -> AdDestination(false, true)
                    else -> PlainDestination(false)
                }
            }

            false -> PlainDestination(false)
        }
        NavigationUtils.navigateTo(this, R.id.fragmentMenuB, destination)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the ON_BOARDING_B banner once the base view teardown has run.
        bannerViewModel.destroyBanner(BannerAdKey.ON_BOARDING_B)
    }


}

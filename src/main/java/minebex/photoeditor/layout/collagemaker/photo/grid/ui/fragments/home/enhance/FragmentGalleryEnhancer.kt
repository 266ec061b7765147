/*
 * Shows the device's photos in a grid and opens the preview screen for a tapped image, with a
 * native ad slot and a premium badge for non-premium users. setupViews starts the photo fetch,
 * binds the adapter and requests the GALLERY ad from the activity-scoped NativeAdViewModel. It
 * then observes the photos, the ad status and the ad itself. Both ad observers share two flags:
 * once either flag becomes true, neither observer touches the ad container again.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.enhance

import adapters.GalleryEnhancerAdapter
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import databinding.FragmentGalleryEnhancerBinding
import extensions.showIf
import kotlin.LazyThreadSafetyMode
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.models.ImageItem
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.FragmentUtils
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.ads.natives.presentation.enums.NativeAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.ads.natives.presentation.viewModel.NativeAdViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base.BaseFragmentStable
import providers.IndexedProvider

class FragmentGalleryEnhancer : BaseFragmentStable<FragmentGalleryEnhancerBinding>(R.layout.fragment_gallery_enhancer) {
    /**
     * Set from adStatus emissions; together with isAdLoaded it latches the ad container's
     * visibility once it turns true.
     */
    var isPhotosLoaded: Boolean = false
    var isAdLoaded: Boolean = false

    /**
     * Lazy, so the adapter is built on first use in setupViews, after onImageSelected (declared
     * below) has been initialized.
     */
    val galleryAdapter by lazy { GalleryEnhancerAdapter(onImageSelected) }

    val enhancerViewModel: GalleryEnhancerViewModel by viewModels()
    val premiumHelper by lazy(IndexedProvider(29))
    val adsHelper by lazy { AdsHelper() }

    /**
     * Scoped to the activity, so the ad state outlives this fragment; because of requireActivity
     * it must not be read before the fragment is attached.
     */
    val nativeAdViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity())[NativeAdViewModel::class.java]
    }

    val photoLoader by lazy { GalleryPhotoLoader(requireActivity().application) }

    /**
     * Passes the picked image's URI as the navigation argument to the preview screen.
     */
    val onImageSelected: (ImageItem) -> Unit = { imageItem ->
        val directions = FragmentGalleryEnhancerDirections
            .actionFragmentGalleryEnhancerToFragmentPreviewEnhance(imageItem.uri)
        findNavController().navigate(directions)
    }

    override fun setupViews() {
        binding!!.sivProGalleryEnhancer.showIf(!mainViewModel().prefs().isPremium())

        FragmentUtils.runSafely(this) { enhancerViewModel.fetchPhotos() }

        binding!!.rvGallery.adapter = galleryAdapter

        nativeAdViewModel.loadAd(NativeAdKey.GALLERY)

        enhancerViewModel.photos.observe(viewLifecycleOwner) { list ->
            galleryAdapter.setList(list)
        }

        nativeAdViewModel.adStatus.observe(viewLifecycleOwner) { isPremium ->
            if (!mainViewModel().prefs().isPremium() && !isAdLoaded && !isPhotosLoaded) {
                // The emitted value is stored as it is, so false keeps both observers active and
                // the container hidden.
                isPhotosLoaded = isPremium
                binding!!.adFL.isVisible = isPhotosLoaded
            }
        }

        nativeAdViewModel.nativeAd.observe(viewLifecycleOwner) { nativeAd ->
            if (!mainViewModel().prefs().isPremium() && !isAdLoaded && !isPhotosLoaded) {
                isAdLoaded = nativeAd != null
                binding!!.adFL.isVisible = isAdLoaded
            }
        }

        binding!!.ivBack.setOnClickListener { findNavController().navigateUp() }
        binding!!.sivProGalleryEnhancer.setOnClickListener { navigateToPremium() }
    }

    fun navigateToPremium() {
        // 1 and 2 select the seasonal premium screens, anything else the regular one
        val premiumToOpen = mainViewModel().prefs().premiumScreenType()

        // Every branch navigates through navigateSafe from fragmentGalleryEnhancer; only the
        // global action id differs.
        when (premiumToOpen) {
            1 -> {
                FragmentUtils.navigateSafe(
                    R.id.fragmentGalleryEnhancer,
                    R.id.action_global_fragmentPremiumChristmas,
                    this
                )
            }
            2 -> {
                FragmentUtils.navigateSafe(
                    R.id.fragmentGalleryEnhancer,
                    R.id.action_global_fragmentPremiumNewYear,
                    this
                )
            }
            else -> {
                FragmentUtils.navigateSafe(
                    R.id.fragmentGalleryEnhancer,
                    R.id.action_global_fragmentPremium,
                    this
                )
            }
        }
    }
}

package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.colorPop

import adapters.GalleryAdapter
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import colorpop.GalleryColorPopViewModel
import databinding.FragmentGalleryColorPopBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.handleBackPress
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.navigateSafe
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.ads.natives.presentation.enums.NativeAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.ads.natives.presentation.viewModel.NativeAdViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.dialogs.DialogProgress
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base.BaseFragmentStable
import viewutils.visibleIf

class FragmentGalleryColorPop :
    BaseFragmentStable<FragmentGalleryColorPopBinding>(R.layout.fragment_gallery_color_pop) {

    // Opens the color pop screen for the picked image
    private val clickHandler: (String) -> Unit = { imagePath ->
        findNavController().navigate(R.id.fragmentColorPop, bundleOf("uri" to imagePath))
    }
    /**
     * clickHandler sends the path under the key "uri", which FragmentColorPop reads as
     * navArgs.uri. Renaming either side breaks the hand-off.
     */
    private val galleryAdapterLazy by lazy { GalleryAdapter(clickHandler) }
    private val viewModel by viewModels<GalleryColorPopViewModel>()
    private val dialogLazy by lazy { DialogProgress() }
    private val bannerLazy by lazy { DialogProgress() }
    /**
     * Koin's viewModel() returns a Lazy that is held directly rather than used as a delegate. Each
     * use reads .value, and the first read resolves it.
     */
    private val nativeAdViewModelLazy = viewModel<NativeAdViewModel>()
    private val secondaryLazy by lazy { GalleryAdapter(clickHandler) }
    private var isNativeAdLoaded = false
    private var isProVisible = false

    override fun setupViews() {
        // Pro button
        binding!!.sivProGalleryColorPop.visibleIf(!diComponent.premiumManager.isPremium())

        // System back pops the stack, the same as the back button below.
        handleBackPress(this) { findNavController().popBackStack() }

        // The adapter is attached before the gallery observer, so the first submitList has a list
        // to fill.
        binding!!.rvGalleryColorPop.adapter = galleryAdapterLazy
        // The load starts before the observers below are attached. LiveData delivers its latest
        // value to a new observer, so an early result still arrives.
        nativeAdViewModelLazy.value.loadNativeAd(NativeAdKey.GALLERY)

        // Handle Observer
        viewModel.galleryImages.observe(viewLifecycleOwner) { galleryAdapterLazy.submitList(it) }
        // Holds the latest outcome: a failure after a success sets it back to false.
        nativeAdViewModelLazy.value.nativeAdLoaded.observe(viewLifecycleOwner) { isNativeAdLoaded = true }
        nativeAdViewModelLazy.value.nativeAdFailed.observe(viewLifecycleOwner) { isNativeAdLoaded = false }

        // Handle Actions
        binding!!.ibBackGalleryColorPop.setOnClickListener { findNavController().popBackStack() }
        binding!!.sivProGalleryColorPop.setOnClickListener { navigatePremium() }
    }

    fun navigatePremium() {
        when (diComponent.premiumManager.offerType) {
            1 -> navigateSafe(R.id.fragmentGalleryColorPop, R.id.action_global_fragmentPremiumChristmas, this)
            2 -> navigateSafe(R.id.fragmentGalleryColorPop, R.id.action_global_fragmentPremiumNewYear, this)
            else -> navigateSafe(R.id.fragmentGalleryColorPop, R.id.action_global_fragmentPremium, this)
        }
    }
}

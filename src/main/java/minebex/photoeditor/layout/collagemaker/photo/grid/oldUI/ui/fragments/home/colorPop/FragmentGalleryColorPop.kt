package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.colorPop

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.natives.presentation.enums.NativeAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.natives.presentation.viewModel.ViewModelNative
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.ImageItem
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.onBackPressed
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseFragmentStable
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.sheets.BottomSheetColorPopPremium
import unnamed.ColorPopCallback
import unnamed.FragmentGalleryColorPopBinding
import unnamed.GalleryAdapter

/*
 * The colour pop gallery: the device's pictures in a grid (asked for after the storage
 * permission) and a GALLERY native ad. Its callbacks are ColorPopCallback's cases: 1 permission,
 * 3 picture tap (premium sheet for a free user, else the colour pop screen), 4 pictures, 5-7 ad.
 */
class FragmentGalleryColorPop :
    BaseFragmentStable<FragmentGalleryColorPopBinding>(R.layout.fragment_gallery_color_pop) {

    // Opens the color pop screen for the picked image
    private val clickHandler: (ImageItem) -> Unit = { ColorPopCallback(this, 3).invoke(it) }
    @JvmField
    val adapterLazy = lazy { GalleryAdapter(clickHandler) }
    @JvmField
    val viewModelLazy = viewModels<GalleryColorPopViewModel>()
    @JvmField
    val premiumSheetLazy = lazy { BottomSheetColorPopPremium() }
    /**
     * Koin's activityViewModel() returns a Lazy that is held directly rather than used as a
     * delegate. Each use reads .value, and the first read resolves it.
     */
    private val nativeAdViewModelLazy = activityViewModel<ViewModelNative>()
    @JvmField
    var isPremiumSheetShown = false
    @JvmField
    var isDialogShown = false

    override fun setupViews() {
        val binding = binding as FragmentGalleryColorPopBinding
        // Pro button
        binding.sivProGalleryColorPop.visibility = if (editSession().prefs.isFreeUser) android.view.View.VISIBLE else android.view.View.GONE

        // System back pops the stack, the same as the back button below.
        onBackPressed { findNavController().popBackStack() }

        // The adapter is attached before the gallery observer, so the first submitList has a list
        // to fill.
        binding.rvGalleryColorPop.adapter = adapterLazy.value
        requestStoragePermission(ColorPopCallback(this, 1))
        // The load starts before the observers below are attached. LiveData delivers its latest
        // value to a new observer, so an early result still arrives.
        nativeAdViewModelLazy.value.loadNativeAd(NativeAdKey.GALLERY)

        // Handle Observer
        viewModelLazy.value.galleryImages.observe(viewLifecycleOwner) { ColorPopCallback(this, 4).invoke(it) }
        nativeAdViewModelLazy.value.adViewLiveData.observe(viewLifecycleOwner) { ColorPopCallback(this, 5).invoke(it) }
        nativeAdViewModelLazy.value.loadFailedLiveData.observe(viewLifecycleOwner) { ColorPopCallback(this, 6).invoke(it) }

        // Handle Actions
        binding.ibBackGalleryColorPop.setOnClickListener { findNavController().popBackStack() }
        binding.sivProGalleryColorPop.setOnClickListener { navigatePremium() }
    }

    /** The seasonal offers (offer types 1 and 2) are not kept by this version: the premium screen. */
    fun navigatePremium() {
        FragmentUtils.navigate(R.id.fragmentGalleryColorPop, R.id.action_global_fragmentPremium, this)
    }
}

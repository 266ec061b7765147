/*
 * Lists the device's images from GalleryEnhancerViewModel in a recycler view and hosts a gallery
 * banner ad from the activity-scoped ViewModelBanner. setupViews schedules a guarded photo fetch
 * through onReady, attaches the adapter, requests the banner, and observes the image list and
 * three banner LiveData streams, each with its own callback (GalleryCallback cases 4-7). The public flags isBannerShown
 * and isLoadingImages gate the fetch. onDestroyView releases the banner.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.enhance

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.gms.ads.AdView
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.banner.presentation.enums.BannerAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.banner.presentation.viewModel.ViewModelBanner
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.ImageItem
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.onReady
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseFragmentStable
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.sheets.BottomSheetEnhancerPremium
import unnamed.Analytics
import unnamed.EnhancerDirections
import unnamed.FragmentGalleryEnhancerBinding
import unnamed.GalleryAdapter

class FragmentGalleryEnhancer :
    BaseFragmentStable<FragmentGalleryEnhancerBinding>(R.layout.fragment_gallery_enhancer) {
    /**
     * Lazy, so the adapter is built in setupViews, after imageClickCallback (declared below) has been
     * initialized. An eager initializer here would run first and read that property before it is
     * set.
     */
    private val adapter by lazy { GalleryAdapter(imageClickCallback) }
    private val viewModel: GalleryEnhancerViewModel by viewModels()
    private val premiumSheet by lazy { BottomSheetEnhancerPremium() }
    /**
     * Fetched from the host activity's Koin scope, so its state is shared beyond this fragment's
     * view.
     */
    private val bannerViewModel: ViewModelBanner by activityViewModel()

    /**
     * GalleryCallback case 3: a free user is offered the premium sheet for the picture (premium,
     * or a rewarded ad through EnhancerCallbacks); a buyer goes straight to the enhancer.
     */
    private val imageClickCallback: (ImageItem) -> Unit = { image ->
        val path = image.uri.toString()
        if (editSession().prefs.shouldShowPremium()) {
            Analytics.logEvent("PHOTO_ENHANCER_BOTTOM_SHEET_SHOWN")
            premiumSheet.imagePath = path
            premiumSheet.callback = Pair(this, path)
            if (!premiumSheet.isAdded) premiumSheet.show(childFragmentManager, "BottomSheetEnhancerPremium")
        } else {
            FragmentUtils.navigate(this, R.id.fragmentGalleryEnhancer, EnhancerDirections(path))
        }
    }
    var isLoadingImages = false
    var isBannerShown = false


    override fun setupViews() {
        val binding = binding as FragmentGalleryEnhancerBinding
        val offlineView = binding.offlineView
        if (editSession().networkInfo.isConnected.not()) {
            offlineView.visibility = View.GONE
        }
        // The fetch is skipped entirely while a banner is shown or images are already loading.
        onReady {
            if (isBannerShown) {
                return@onReady
            }

            if (isLoadingImages) {
                return@onReady
            }

            viewModel.fetchPhotos()
        }

        binding.recyclerView.adapter = adapter
        // With no attached context, no banner is requested.
        context?.let {

            val adRequest = AdView(it)
            bannerViewModel.loadBannerAd(adRequest, BannerAdKey.GALLERY)
        }

        // All four observers are tied to viewLifecycleOwner. The adapter attached above is in
        // place before any image list arrives. Their bodies are GalleryCallback cases 4-7.
        viewModel.imagesLiveData.observe(viewLifecycleOwner) { adapter.submitList(it) }
        bannerViewModel.adViewLiveData.observe(viewLifecycleOwner) { adView ->
            binding.adContainer.removeAllViews()
            (adView.parent as? ViewGroup)?.removeView(adView)
            binding.adContainer.addView(adView)
            isBannerShown = true
        }
        bannerViewModel.loadFailedLiveData.observe(viewLifecycleOwner) { isBannerShown = false }
        bannerViewModel.clearViewLiveData.observe(viewLifecycleOwner) { binding.adContainer.removeAllViews() }
        // GalleryClickListener cases 0 (back) and 1: offlineView is the gallery's pro button, hidden
        // offline as above, as the other galleries' pro buttons open the premium offer.
        binding.backButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.offlineView.setOnClickListener { FragmentUtils.navigate(R.id.fragmentGalleryEnhancer, R.id.action_global_weeklyPremiumFragment, this) }


    }


    /**
     * Destroys only the GALLERY banner requested in setupViews; the activity-scoped view model itself
     * stays alive.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        bannerViewModel.destroyBanner(BannerAdKey.GALLERY)
    }

}

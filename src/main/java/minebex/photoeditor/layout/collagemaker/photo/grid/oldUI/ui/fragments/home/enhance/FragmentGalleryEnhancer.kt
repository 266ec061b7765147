/*
 * Lists the device's images from GalleryEnhancerViewModel in a recycler view and hosts a gallery
 * banner ad from the activity-scoped ViewModelBanner. setUpUi schedules a guarded photo fetch
 * through onReady, attaches the adapter, requests the banner, and observes the image list and
 * three banner LiveData streams, each with its own callback index. The public flags isBannerShown
 * and isLoadingImages gate the fetch. onDestroyView releases the banner.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.enhance

import android.view.View
import androidx.fragment.app.viewModels
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.qualifier.named
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.banner.presentation.enums.BannerAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.banner.presentation.viewModel.ViewModelBanner
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.onReady
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogProgress
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.PermissionDeniedDialog
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseFragmentStable
import unnamed.AdRequest
import unnamed.GalleryAdapter
import unnamed.GalleryBinding
import unnamed.GalleryCallback
import unnamed.GalleryClickListener
import unnamed.LiveDataObserver

class FragmentGalleryEnhancer :
    BaseFragmentStable<GalleryBinding>(R.layout.fragment_gallery_enhancer) {
    /**
     * Lazy, so the adapter is built in setUpUi, after imageClickCallback (declared below) has been
     * initialized. An eager initializer here would run first and read that property before it is
     * set.
     */
    private val adapter by lazy { GalleryAdapter(imageClickCallback) }
    private val viewModel: GalleryEnhancerViewModel by viewModels()
    private val progressDialog by lazy { DialogProgress.newInstance() }
    private val permissionDialog by lazy { PermissionDeniedDialog.newInstance() }
    /**
     * Fetched from the host activity's Koin scope by the "ViewModelBanner" qualifier, so its state
     * is shared beyond this fragment's view.
     */
    private val bannerViewModel: ViewModelBanner by activityViewModel(named("ViewModelBanner"))

    private val imageClickCallback = GalleryCallback(this, 3)
    var isLoadingImages = false
    var isBannerShown = false


    override fun setUpUi() {
        val offlineView = binding.offlineView
        if (dependencies.connectivity.isOnline().not()) {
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

            // In online app mode a fetch also needs connectivity, so online mode with no
            // connection fetches nothing. Any other mode always fetches.
            if (dependencies.appData.isAppModeOnline()) {
                if (dependencies.connectivity.isOnline()) {
                    viewModel.fetchPhotos()

                }
            } else {
                viewModel.fetchPhotos()
            }
        }

        binding.recyclerView.adapter = adapter
        // With no attached context, no banner is requested.
        context?.let {

            val adRequest = AdRequest(it)
            bannerViewModel.loadBannerAd(adRequest, BannerAdKey.GALLERY)
        }

        // All four observers are tied to viewLifecycleOwner. The adapter attached above is in
        // place before any image list arrives.
        viewModel.imagesLiveData.observe(viewLifecycleOwner, LiveDataObserver(17, GalleryCallback(this, 4)))
        bannerViewModel.adViewLiveData.observe(viewLifecycleOwner, LiveDataObserver(17, GalleryCallback(this, 5)))
        bannerViewModel.loadFailedLiveData.observe(viewLifecycleOwner, LiveDataObserver(17, GalleryCallback(this, 6)))
        bannerViewModel.clearViewLiveData.observe(viewLifecycleOwner, LiveDataObserver(17, GalleryCallback(this, 7)))
        binding.backButton.setOnClickListener(GalleryClickListener(this, 0))
        binding.offlineView.setOnClickListener(GalleryClickListener(this, 1))


    }


    /**
     * Destroys only the GALLERY banner requested in setUpUi; the activity-scoped view model itself
     * stays alive.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        bannerViewModel.destroyBanner(BannerAdKey.GALLERY)
    }

}

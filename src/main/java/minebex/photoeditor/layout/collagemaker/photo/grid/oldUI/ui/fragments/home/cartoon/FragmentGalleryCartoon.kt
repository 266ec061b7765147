/*
 * Lists the device's images in a grid, shows a one-time tip and a banner ad, and opens the cartoon
 * screen for a tapped image. setupViews hides the ad container when ads are off, fetches photos
 * only after the storage-permission callback, attaches the adapter, requests the GALLERY banner
 * and wires the observers. Photos flow from GalleryCartoonViewModel's LiveData into the adapter,
 * and banner views flow from ViewModelBanner's LiveData into adContainer. onDestroyView destroys
 * the GALLERY banner and dismisses the tip.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.cartoon

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.gms.ads.AdView
import com.google.android.material.snackbar.Snackbar
import org.koin.androidx.viewmodel.ext.android.viewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.banner.presentation.enums.BannerAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.banner.presentation.viewModel.ViewModelBanner
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.ImageItem
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.checkStoragePermission
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseFragmentStable
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.sheets.BottomSheetCartoonPremium
import unnamed.Analytics
import unnamed.CartoonArgs
import unnamed.FragmentGalleryCartoonBinding
import unnamed.GalleryAdapter
import unnamed.SharedState

class FragmentGalleryCartoon :
    BaseFragmentStable<FragmentGalleryCartoonBinding>(R.layout.fragment_gallery_cartoon) {
    /**
     * Built lazily, so onImageClick, declared below, is already initialized when setupViews first
     * reads the adapter.
     */
    private val galleryAdapter by lazy { GalleryAdapter(onImageClick = onImageClick) }
    private val viewModel by viewModels<GalleryCartoonViewModel>()
    private val premiumSheet by lazy { BottomSheetCartoonPremium() }
    private var tipSnackbar: Snackbar? = null
    private var tipShown = false
    private val bannerViewModel by viewModel<ViewModelBanner>()
    /**
     * True only while the last posted adView was non-null; a load failure sets it back to false.
     */
    private var bannerLoaded = false
    /**
     * Passes the image URI as a string; FragmentCartoon turns it back into a Uri with Uri.parse.
     * A free user is first offered the premium sheet (premium, or a rewarded ad through
     * PremiumSheetClickListener), as the colour pop gallery does (ColorPopCallback case 3).
     */
    private val onImageClick: (ImageItem) -> Unit = { image ->
        if (editSession().prefs.shouldShowPremium()) {
            Analytics.logEvent("PHOTO_CARTOON_BOTTOM_SHEET_SHOWN")
            premiumSheet.imagePath = image.uri.toString()
            premiumSheet.callback = Pair(this, image.uri.toString())
            if (!premiumSheet.isAdded) premiumSheet.show(childFragmentManager, "BottomSheetCartoonPremium")
        } else {
            findNavController().navigate(R.id.cartoon_process, CartoonArgs(image.uri.toString()).toBundle())
        }
    }

    override fun setupViews() {
        val binding = binding as FragmentGalleryCartoonBinding
        // Only the container is hidden; the banner request below still runs.
        if (!editSession().prefs.isAdsAllowed) {
            binding.adContainer.visibility = View.GONE
        }

        // The flag is cleared before the tip is shown, so it appears once until showGalleryTip is
        // set again.
        if (SharedState.showGalleryTip) {
            SharedState.showGalleryTip = false
            val anchorView = binding.recyclerView
            // LENGTH_INDEFINITE keeps the tip until Ok is tapped or onDestroyView dismisses it.
            tipSnackbar = Snackbar
                .make(anchorView, "Tip: Use a clear portrait image for best results.", Snackbar.LENGTH_INDEFINITE)
                .setAnchorView(anchorView)
            tipSnackbar?.setAction("Ok") { tipSnackbar?.dismiss() }
            // Lets the tip text wrap onto a second line.
            tipSnackbar?.view?.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.maxLines = 2
            tipSnackbar?.show()

        }
        // Photos are fetched only inside the permission callback; without permission the list
        // stays empty.
        checkStoragePermission {
            viewModel.fetchPhotos()
        }

        binding.recyclerView.adapter = galleryAdapter
        // A null context skips the banner request.
        context?.let {
            bannerViewModel.loadBannerAd(AdView(it), BannerAdKey.GALLERY)
        }
        setupObservers()

        binding.backButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.adContainer.setOnClickListener { }
    }

    private fun setupObservers() {
        val binding = binding as FragmentGalleryCartoonBinding
        viewModel.imagesLiveData.observe(viewLifecycleOwner) { images ->
            galleryAdapter.submitList(images)
        }
        // Observe banner state
        bannerViewModel.adViewLiveData.observe(viewLifecycleOwner) { adView ->
            adView?.let {
                // Clears any earlier banner, then detaches the ad view from its old parent,
                // because a view can have only one parent and addView throws otherwise.
                binding.adContainer.removeAllViews()
                it.parent?.let { parent -> (parent as? ViewGroup)?.removeView(it) }

                binding.adContainer.addView(it)
            }
            // A null adView leaves the container untouched but still marks bannerLoaded false.
            bannerLoaded = adView != null
        }
        bannerViewModel.loadFailedLiveData.observe(viewLifecycleOwner) {
            bannerLoaded = false
        }
        bannerViewModel.clearViewLiveData.observe(viewLifecycleOwner) {
            // Empties the container without changing bannerLoaded.
            binding.adContainer.removeAllViews()
        }
    }



    override fun onDestroyView() {
        super.onDestroyView()
        // Runs with the view because adContainer holds the ad view; the tip is dismissed so it
        // does not outlive the view.
        bannerViewModel.destroyBanner(BannerAdKey.GALLERY)
        tipSnackbar?.dismiss()
    }
}

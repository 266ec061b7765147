/*
 * Shows the device photos for the cartoon feature and opens the cartoon editor for the chosen
 * image. setupViews wires everything: the adapter is fed from the view model's photos LiveData, a
 * native ad is requested or skipped according to remote config and handed to the same adapter, and
 * the pro badge opens a premium screen through a navigation helper that receives the latest
 * ad-loaded state. A tap on a photo records a tracking event. Non-premium users may then pass
 * through an interstitial before navigating, while premium users navigate directly. A one-time tip
 * snackbar is kept in a field so onDestroyView can dismiss it.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.cartoon

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.google.android.material.snackbar.Snackbar
import gv.FragmentGalleryCartoonBinding
import k6.setVisibleIf
import kv.GalleryCartoonAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.slf4j.helpers.f_2
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.FragmentUtils
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.ads.natives.presentation.enums.NativeAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.ads.natives.presentation.viewModel.NativeAdViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base.BaseFragmentStable
import sz.GalleryCartoonViewModel
import td.CrashReporter

class FragmentGalleryCartoon :
    BaseFragmentStable<FragmentGalleryCartoonBinding>(R.layout.fragment_gallery_cartoon) {
    /**
     * The lazy body runs only on first access in setupViews, after construction has initialized
     * onClickListener, which is declared further down.
     */
    private val galleryAdapter by lazy {
        GalleryCartoonAdapter(
            onClickListener
        )
    }
    private val viewModel: GalleryCartoonViewModel by viewModels()
    private val nativeAdAdapter by lazy { NativeAdAdapter() }
    private val tipAdapter by lazy { TipNativeAdapter() }
    private var hasLoadedAds : Boolean = false
    private val nativeAdViewModel: NativeAdViewModel by viewModel()
    private val navigationHelper by lazy {
        AdAwareNavigationHelper(this) {
            navigateToPremium()
        }
    }
    private var snackbar: Snackbar? = null

    private var hasPendingNavigation : Boolean= false

    /**
     * A failed tracking call is caught and reported so it can never stop the navigation that
     * follows.
     */
    private val onClickListener = OnItemClickListener {position, imageItem ->

        try {
            SingleCardinalityTracker.trackAtMostOnce(
                context,
                TrackingEvent("single_cartoon_click_grid")
            )
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }

        // The editor receives the image URI under the key "selectedImage".
        val bundle = Bundle().apply {
        putParcelable("selectedImage", imageItem.uri)
    }

        // Every path below ends in the same navigate call to the editor: ad shown, ad not shown,
        // ad cancelled, or an exception thrown. The ad outcome therefore never blocks opening the
        // editor.
        if (!getPermissionHelper().premiumManager().isPremium()) {
            try {
                InterUtils().clickWithFrequency(
                    context = requireActivity(),
                    adId = getInterConfig()?.single_photo ?: "",
                    interLiveKey = "gallery",
                    callback = { hasClicked ->
                        if (hasClicked) {
                            // The ad was shown, so the flag is set and the editor is opened.
                            hasPendingNavigation = hasClicked
                            FragmentUtils.navigate(
                                R.id.fragmentGalleryCartoon, R.id.fragmentCartoonEdit, bundle,this
                            )
                        } else {
                            FragmentUtils.navigate(
                                R.id.fragmentGalleryCartoon, R.id.fragmentCartoonEdit, bundle,this
                            )
                        }
                    }, cancelCallback = {
                        FragmentUtils.navigate(
                            R.id.fragmentGalleryCartoon, R.id.fragmentCartoonEdit, bundle,this
                        )
                    }
                )
            } catch (e: Exception) {
                FragmentUtils.navigate(
                    R.id.fragmentGalleryCartoon, R.id.fragmentCartoonEdit, bundle,this
                )
            }
        } else {
            FragmentUtils.navigate(
                R.id.fragmentGalleryCartoon, R.id.fragmentCartoonEdit, bundle,this
            )
        }
    }


    override fun setupViews() {
        // The pro badge is visible only to non-premium users.
        binding.sivProGalleryCartoon.setVisibleIf(!getPermissionHelper().premiumManager().isPremium())

        // The tip is shown only once
        if (f_2.e) {
            // The flag is cleared before the snackbar is built, so later passes through setupViews
            // skip the tip unless it is set true again.
            f_2.e = false
            // LENGTH_INDEFINITE keeps the tip on screen until the Ok action or onDestroyView
            // dismisses it, which is why the reference is stored.
            snackbar = Snackbar.make(
                binding.rvListGalleryCartoon,
                "Tip: Use a clear portrait image for best results.",
                Snackbar.LENGTH_INDEFINITE
            ).apply {
                setAnchorView(binding.rvListGalleryCartoon)
                setAction("Ok") { dismiss() }
                view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.maxLines =
                    2
                show()
            }
        }

        // The check compares against false, so a null config or a null entity still requests the
        // ad. Only an explicit false just reattaches the plain adapter.
        FragmentUtils.onReady(this)
        {
            if(getRemoteConfigHelper().configRepository().nativeConfigMap
                    ?.homeScreenEntities?.showGalleryNative() == false){
                binding.rvListGalleryCartoon.adapter = galleryAdapter
            } else {
                nativeAdViewModel.loadAd(NativeAdKey.GALLERY)
            }
        }

        // The adapter is attached immediately so photos can appear before onReady fires; the
        // onReady branch reassigns the same instance.
        binding.rvListGalleryCartoon.adapter = galleryAdapter

        viewModel.photos.observe(viewLifecycleOwner) { images ->
            // Update the RecyclerView with the new images
            galleryAdapter.submitList(images)
        }

        // Null ad results are ignored; a loaded ad is given to galleryAdapter to be shown among
        // the photos.
        nativeAdViewModel.nativeAd.observe(viewLifecycleOwner) { adResult ->
            if(adResult == null) {
                return@observe
            } else {

                galleryAdapter.setAd(adResult)
            }
        }

        // Only the latest state is kept, and it is read when the pro badge is tapped.
        nativeAdViewModel.adState.observe(viewLifecycleOwner) {
            hasLoadedAds = it
        }

        binding.btnGalleryCartoon.setOnClickListener {
            SingleCardinalityTracker.trackAtMostOnce(
                context,
                TrackingEvent("single_gallery_home_arrow_click")
            )
            onBackPressed()
        }

        binding.sivProGalleryCartoon.setOnClickListener {
            navigationHelper.trySafeNavigation(hasLoadedAds)
        }

    }

    fun navigateToPremium() {
        // Type 0 and any unrecognized value open the standard premium screen, while 1 and 2 open
        // the seasonal screens.
        when(getPermissionHelper().premiumManager().premiumScreenType()) {
            0 -> {
                FragmentUtils.navigate(
                    R.id.fragmentGalleryCartoon, R.id.action_global_fragmentPremium,this
                )
            }
            1 -> {   // Christmas Screen
                FragmentUtils.navigate(
                    R.id.fragmentGalleryCartoon, R.id.action_global_fragmentPremiumChristmas,this
                )
            }
            2 -> {   // New Year Screen
                FragmentUtils.navigate(
                    R.id.fragmentGalleryCartoon, R.id.action_global_fragmentPremiumNewYear,this
                )
            }
            else -> {
                FragmentUtils.navigate(
                    R.id.fragmentGalleryCartoon, R.id.action_global_fragmentPremium,this
                )
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissing here keeps the indefinite snackbar from outliving the RecyclerView it is
        // anchored to.
        snackbar?.dismiss()
    }


}

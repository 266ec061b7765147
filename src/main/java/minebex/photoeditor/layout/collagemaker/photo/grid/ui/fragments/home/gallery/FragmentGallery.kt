/*
 * Hosts the gallery home screen. It logs a gallery event, shows the premium icon only when the
 * premium manager asks for it, embeds a FragmentPicture child in the fcvGallery container and
 * loads the GALLERY native ad through the activity-scoped NativeAdViewModel. Its two icons
 * navigate to the picture-selection and premium destinations through a lazily found NavController.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.gallery

import analytics.EventLogger
import android.view.View
import androidx.navigation.fragment.findNavController
import databinding.FragmentGalleryBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.ads.natives.presentation.enums.NativeAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.ads.natives.presentation.viewModel.NativeAdViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base.BaseFragmentStable

class FragmentGallery : BaseFragmentStable<FragmentGalleryBinding>(R.layout.fragment_gallery) {

    override fun setupViews() {
        EventLogger.logEvent("GALLERY")
        binding.ifvPremiumGallery.visibility = if (permissionHelper.premiumManager().shouldShowPremium()) View.VISIBLE else View.GONE



        try {
            // Committing a transaction after state is saved throws IllegalStateException, so the
            // child is added only while state is not saved; any other failure is logged instead of
            // crashing the screen.
            if (!childFragmentManager.isStateSaved){
                // Gallery shows all pictures (type 0) for feature type 7
                val picturesFragment = FragmentPicture.newInstance(0, 7)
                childFragmentManager.beginTransaction()
                    .replace(binding.fcvGallery.id, picturesFragment)
                    .commit()
            }
        }catch (e:Exception){
            EventLogger.logException("FragmentGallery",e)
        }

        nativeAd.loadAd(NativeAdKey.GALLERY)


        nativeAd.adLoaded.observe(viewLifecycleOwner) { showNativeAd(it) }
        nativeAd.adFailed.observe(viewLifecycleOwner) { hideNativeAd() }
        binding.ifvSelectGallery.setOnClickListener { navController.navigate(R.id.fragmentSelectPictures) }
        binding.ifvPremiumGallery.setOnClickListener { navController.navigate(R.id.fragmentPremium) }

    }



    val navController by lazy { findNavController() }

    /**
     * Scoped to the activity, so the ad state is shared with other fragments that obtain the same
     * view model, such as FragmentSelectPictures.
     */
    val nativeAd: NativeAdViewModel by activityViewModel()

}

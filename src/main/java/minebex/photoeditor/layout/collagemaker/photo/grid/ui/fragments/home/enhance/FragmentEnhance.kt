/*
 * Runs the photo-enhancement step for one chosen image and moves on to the result screen when it
 * finishes. setupViews shows the source image, observes the view model's imageManager output, and
 * starts an enhancement right away. The Enhance button runs it again, but only behind a premium
 * gate. enhanceImage checks for a connection, shows a progress dialog, and launches the view-model
 * work on an IO coroutine. When that work posts a non-empty result path, the observer navigates on
 * with the original and result paths.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.enhance

import analytics.EventLogger
import android.net.Uri
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import bindings.FragmentEnhanceBinding
import dialogs.DialogHelper
import enhancer.EnhanceFragmentArgs
import extensions.showSnackbar
import images.FormatUtils
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.dialogs.DialogProgress
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base.BaseFragmentStable
import views.ViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FragmentEnhance : BaseFragmentStable<FragmentEnhanceBinding>(R.layout.fragment_enhance) {

    private val navArgs by navArgs<EnhanceFragmentArgs>()
    private val enhanceViewModel by viewModels<EnhanceViewModel>()
    /**
     * Holds whether the progress dialog is showing. DialogHelper.show reads it and writes it back
     * through its callback.
     */
    private var isProcessing = false
    private val progressDialog by lazy { DialogProgress() }

    override fun setupViews() {
        EventLogger.logEvent("PHOTO_ENHANCER_CREDIT_SCREEN")
        navArgs.imagePath?.let { imagePath ->
            FormatUtils.loadImage(binding.ifvImageEnhance, Uri.parse(imagePath))
        }

        enhanceViewModel.imageManager.observe(viewLifecycleOwner) { resultPath ->
            // Navigation waits until both the chosen and the enhanced path are non-empty; a result
            // with either path missing is ignored.
            val imagePath = navArgs.imagePath.orEmpty()
            if (imagePath.isNotEmpty() && !resultPath.isNullOrEmpty()) {
                val action =
                    FragmentEnhanceDirections.actionFragmentEnhanceToFragmentEnhanceResult(
                        imagePath,
                        resultPath
                    )
                nav().navigate(action)
            }
        }

        // Enhancement starts as soon as the screen is set up, without waiting for a button press.
        enhanceImage()

        binding.btnCancel.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        binding.btnEnhance.setOnClickListener {
            // The first press by a non-premium user sets the shown flag and opens the premium
            // screen instead. Any later press then enhances, because isPremiumDialogShown now
            // returns true.
            if (permissionHelper.premium.isPremium() || ViewUtils.isPremiumDialogShown()) {
                enhanceImage()
            } else {
                ViewUtils.setPremiumDialogShown(true)
                val action = FragmentEnhanceResultDirections.actionGlobalFragmentPremium()
                nav().navigate(action)
            }
        }
    }

    fun enhanceImage() {
        // With no connection a snackbar is shown, and neither the progress dialog nor the
        // coroutine starts.
        if (!permissionHelper.connectivity.isConnected()) {
            view?.let { 
                it.showSnackbar(it.context.getString(R.string.no_internet_found), 0)
            }
            return
        }
        DialogHelper.show(progressDialog, this, isProcessing) {
            isProcessing = it
        }
        // The coroutine belongs to the view lifecycle scope, so it is cancelled when the
        // fragment's view is destroyed. The result comes back only through the imageManager
        // observer above.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO + enhanceViewModel.helper) {
            enhanceViewModel.enhanceImage(navArgs.imagePath)
        }
    }
}

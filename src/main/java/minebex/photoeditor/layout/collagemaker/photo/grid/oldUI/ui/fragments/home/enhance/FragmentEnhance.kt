/*
 * Shows the image passed in through the navigation arguments and starts an enhancement request as
 * soon as the UI is set up. setUpUi loads the preview, subscribes to the view model's
 * filePathEnhanced result and then calls enhance. enhance checks connectivity, shows the progress
 * dialog and hands args.filePath to the view model. The enhance and save buttons share one
 * listener type and are told apart by the second argument.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.enhance

import android.net.Uri
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogProgress
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseFragmentStable
import unnamed.Analytics
import unnamed.EnhanceArgs
import unnamed.EnhanceBinding
import unnamed.EnhanceCallback
import unnamed.EnhanceClickListener
import unnamed.ObserverCallback
import unnamed.loadImage
import unnamed.resolveString
import unnamed.showProgress
import unnamed.showSnackbar

class FragmentEnhance :
    BaseFragmentStable<EnhanceBinding>(R.layout.fragment_enhance) {
    private val args: EnhanceArgs by navArgs()
    private val viewModel: EnhanceViewModel by viewModels()
    private val progressDialog by lazy { DialogProgress.newInstance() }
    var progressShown: Boolean = false


    override fun setUpUi() {
        Analytics.logEvent("PHOTO_ENHANCER_CREDIT_SCREEN")
        // A null path skips only the preview; enhance below still runs with that same null path.
        if (args.filePath != null) {
            val uri: Uri = Uri.parse(args.filePath)
            binding.imageView.loadImage(uri)
        }

        // Bound to viewLifecycleOwner, so the observer is removed when the fragment's view is
        // destroyed.
        viewModel.filePathEnhanced.observe(viewLifecycleOwner, ObserverCallback(13, EnhanceCallback(this, 1)))

        enhance()

        binding.enhanceButton.setOnClickListener(EnhanceClickListener(this, 0))
        binding.saveButton.setOnClickListener(EnhanceClickListener(this, 1))
    }

    private fun enhance() {
        // When offline, the method returns before the progress dialog is shown or the view model
        // is called. The snackbar is skipped if the view is already gone.
        if (!dependencies.networkMonitor.isOnline()) {
            view?.let { showSnackbar(it, resolveString(R.string.no_internet_found, it), 0) }
            return
        }

        // The dialog gets the current progressShown flag and a callback on this fragment, and
        // appears before the request starts.
        progressDialog.showProgress(
            this,
            progressShown,
            EnhanceCallback(this, 0)
        )
        viewModel.enhanceImage(args.filePath)
    }


}

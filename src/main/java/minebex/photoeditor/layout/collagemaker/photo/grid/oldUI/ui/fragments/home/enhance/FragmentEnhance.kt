/*
 * Shows the image passed in through the navigation arguments and starts an enhancement request as
 * soon as the UI is set up. setupViews loads the preview, subscribes to the view model's
 * filePathEnhanced result and then calls enhance. enhance checks connectivity, shows the progress
 * dialog and hands args.imagePath to the view model. The enhance and save buttons share one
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
import unnamed.EnhanceFragmentCallback
import unnamed.FragmentEnhanceBinding
import unnamed.loadImage
import unnamed.resolveString
import unnamed.showProgress
import unnamed.showSnackbar

class FragmentEnhance :
    BaseFragmentStable<FragmentEnhanceBinding>(R.layout.fragment_enhance) {
    val args: EnhanceArgs by navArgs()
    private val viewModel: EnhanceViewModel by viewModels()
    val progressDialog by lazy { DialogProgress() }
    var progressShown: Boolean = false


    override fun setupViews() {
        val binding = binding as FragmentEnhanceBinding
        Analytics.logEvent("PHOTO_ENHANCER_CREDIT_SCREEN")
        // A null path skips only the preview; enhance below still runs with that same null path.
        if (args.imagePath != null) {
            val uri: Uri = Uri.parse(args.imagePath)
            binding.imageView.loadImage(uri)
        }

        // Bound to viewLifecycleOwner, so the observer is removed when the fragment's view is
        // destroyed.
        viewModel.filePathEnhanced.observe(viewLifecycleOwner, EnhanceFragmentCallback(this, 1)::invoke)

        enhance()

        // EnhanceClickListener: 0 asks again, 1 has nothing to save before the result screen.
        binding.enhanceButton.setOnClickListener { enhance() }
        binding.saveButton.setOnClickListener { }
    }

    private fun enhance() {
        // When offline, the method returns before the progress dialog is shown or the view model
        // is called. The snackbar is skipped if the view is already gone.
        if (!editSession().networkInfo.isConnected) {
            view?.let { showSnackbar(it, resolveString(R.string.no_internet_found, it), 0) }
            return
        }

        // The dialog gets the current progressShown flag and a callback on this fragment, and
        // appears before the request starts.
        progressDialog.showProgress(
            this,
            progressShown,
            EnhanceFragmentCallback(this, 0)
        )
        viewModel.enhanceImage(args.imagePath)
    }


}

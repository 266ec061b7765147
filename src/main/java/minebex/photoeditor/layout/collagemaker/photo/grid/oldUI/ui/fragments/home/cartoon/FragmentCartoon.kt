/*
 * Shows the chosen image, asks CartoonViewModel to cartoonize it, and swaps in the result when the
 * view model publishes a file path. setupViews logs the screen event, loads the argument image as
 * a preview, subscribes to filePathCartoon, then starts processing. Processing runs only when
 * online; otherwise a snackbar is shown and nothing is requested.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.cartoon

import android.net.Uri
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogProgress
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseFragmentStable
import unnamed.Analytics
import unnamed.CartoonArgs
import unnamed.CartoonResultDirections
import unnamed.FragmentCartoonBinding
import unnamed.dismissIfShown
import unnamed.loadImage
import unnamed.show
import unnamed.showSnackbar

class FragmentCartoon : BaseFragmentStable<FragmentCartoonBinding>(R.layout.fragment_cartoon) {
    private val argsHolder by navArgs<CartoonArgs>()
    private val viewModel by viewModels<CartoonViewModel>()
    private val progressDialog by lazy { DialogProgress() }
    /**
     * Written only by the progress dialog's callback and passed back into show, so the fragment
     * keeps the dialog's shown state.
     */
    private var progressShown = false

    override fun setupViews() {
        val binding = binding as FragmentCartoonBinding
        Analytics.logEvent("PHOTO_CARTOON_CREDIT_SCREEN")

        // A null path skips the preview, and the result observer can still fill the image later.
        argsHolder.imagePath?.let { path ->
            val imageUri = Uri.parse(path)
            binding.cartoonImage.loadImage(imageUri)
        }

        // Bound to viewLifecycleOwner so updates stop with the view; each posted path replaces the
        // current preview and opens the result screen, as the enhancer does
        // (EnhanceFragmentCallback). A null path is a failed request: the user is told.
        viewModel.filePathCartoon.observe(viewLifecycleOwner) {
            progressDialog.dismissIfShown()
            if (it == null) {
                view?.showSnackbar(message = getString(R.string.something_went_wrong_try_again_later), length = 0)
                return@observe
            }
            binding.cartoonImage.loadImage(Uri.parse(it))
            argsHolder.imagePath?.let { original ->
                FragmentUtils.navigate(this, R.id.fragmentCartoon, CartoonResultDirections(original, it))
            }
        }

        // Started after the observer is attached, so the result path already has a subscriber.
        startCartoonizing()

        binding.creditButton.setOnClickListener { }

        binding.saveButton.setOnClickListener { }
    }

    private fun startCartoonizing() {
        // When offline, returns before the dialog or the request, so neither is started.
        if (!editSession().networkInfo.isConnected) {
            view?.showSnackbar(
                message = getString(R.string.no_internet_found),
                length = 0
            )
            return
        }

        progressDialog.show(this, progressShown) {
            progressShown = it
        }
        // The nullable imagePath is passed unchanged.
        viewModel.cartoonize(argsHolder.imagePath)
    }
}

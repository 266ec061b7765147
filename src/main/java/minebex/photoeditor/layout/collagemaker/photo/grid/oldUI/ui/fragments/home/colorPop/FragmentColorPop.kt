/*
 * Shows the image passed in the navigation arguments and replaces it with the color-pop result
 * once ColorPopViewModel posts a saved file path. setupViews registers the observer before
 * processImage starts the first request, so the observer receives the first result. The progress
 * dialog is dismissed on every posted value. That includes null for a failed request, which leaves
 * the original image in place.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.colorPop

import android.net.Uri
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogProgress
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseFragmentStable
import unnamed.Analytics
import unnamed.ColorPopBinding
import unnamed.ColorPopFragmentArgs
import unnamed.ColorPopResultDirections
import unnamed.ViewUtils
import unnamed.dismissIfShown
import unnamed.setImageUri
import unnamed.show

class FragmentColorPop : BaseFragmentStable<ColorPopBinding>(R.layout.fragment_color_pop) {

    /**
     * imagePath may be null; the preview then stays empty and the view model's requireNotNull
     * stops the request.
     */
    private val navArgs by navArgs<ColorPopFragmentArgs>()
    private val viewModel by viewModels<ColorPopViewModel>()
    private var progressShown = false
    /**
     * Lazy, so the dialog shown by processImage is the same instance the observer later dismisses.
     */
    private val progressDialog by lazy { DialogProgress() }

    override fun setupViews() {
        val binding = binding as ColorPopBinding

        Analytics.logEvent("PHOTO_COLOR_POP_CREDIT_SCREEN")

        navArgs.imagePath?.let { binding.imageView.setImageUri(Uri.parse(it)) }

        // A result opens the result screen with the picture and the result, as the enhancer does
        // (EnhanceFragmentCallback).
        viewModel.filePathColorPop.observe(viewLifecycleOwner, Observer { filePath ->
            progressDialog.dismissIfShown()
            filePath?.let { binding.imageView.setImageUri(Uri.parse(it)) }
            val imagePath = navArgs.imagePath
            if (filePath != null && imagePath != null) {
                FragmentUtils.navigate(this, R.id.fragmentColorPop, ColorPopResultDirections(imagePath, filePath))
            }
        })

        processImage()

        binding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }

        // Starts a new request directly, without the network check or progress dialog used by
        // processImage.
        binding.retryButton.setOnClickListener {
            viewModel.colorPopImage(navArgs.imagePath)
        }
    }

    private fun processImage() {
        when {
            // With no network the request is never sent; view is null-checked because the snackbar
            // needs a view to anchor to.
            !editSession().networkInfo.isConnected -> view?.let {
                ViewUtils.showSnackbar(it, ViewUtils.getString(R.string.no_internet_found, it), 0)
            }
            else -> {
                // The lambda passed to the dialog navigates back up; progressShown is only read
                // here.
                progressDialog.show(
                    this, progressShown
                ) {
                    findNavController().navigateUp()
                }

                viewModel.colorPopImage(navArgs.imagePath)
            }
        }
    }
}

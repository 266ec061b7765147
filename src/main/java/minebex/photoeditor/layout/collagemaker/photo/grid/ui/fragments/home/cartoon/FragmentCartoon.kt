/*
 * Shows the photo passed in the navigation arguments and asks CartoonViewModel to cartoonize it,
 * behind a progress dialog. When the view model's success LiveData fires, it opens the result
 * screen with both the original path and the cartoonized path. The success observer is registered
 * before startCartoonize is called.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.cartoon

import analytics.logEvent
import android.net.Uri
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import arguments.FragmentCartoonArgs
import arguments.FragmentCartoonResultArgs
import databinding.FragmentCartoonBinding
import images.loadUrl
import messages.showSnackbar
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.dialogs.DialogProgress
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base.BaseFragmentStable
import progress.showProgress

class FragmentCartoon : BaseFragmentStable<FragmentCartoonBinding>(R.layout.fragment_cartoon) {

    private val args: FragmentCartoonArgs by navArgs()
    private val cartoonViewModel: CartoonViewModel by viewModels()
    private var cancelable: Boolean = false

    private val progressDialog by lazy {
        DialogProgress()
    }

    override fun setupViews() {
        logEvent("PHOTO_CARTOON_CREDIT_SCREEN")

        // The !! requires cartoonizeImagePath to be set before success emits; if it is still null,
        // this navigation throws.
        cartoonViewModel.success.observe(viewLifecycleOwner) {
            findNavController().navigate(
                R.id.action_fragmentCartoon_to_fragmentCartoonResult,
                FragmentCartoonResultArgs(
                    args.imagePath,
                    cartoonViewModel.cartoonizeImagePath!!
                ).toBundle()
            )
        }

        // imagePath is nullable, so the preview is skipped when it is null, but cartoonize is
        // still called with that null path.
        if (args.imagePath != null) {
            val imgUri = Uri.parse(args.imagePath)
            binding.ifvImageCartoon.loadUrl(imgUri)
        }

        startCartoonize()
        binding.layoutHome.setOnClickListener { requireActivity().finish() }

        binding.menuHelp.setOnClickListener {
            TutorialDialog.builder(R.layout.layout_cartoon_tut)
                .setContentType(TutorialDialog.ContentType.ImageFromRes(R.drawable.ic_cartoon_tut))
                .setTitle("You can cartoon your image or video. Let's see")
                .show(requireActivity(), childFragmentManager)
        }
    }

    /**
     * Start cartoonizing the image, or tell the user when there is no internet
     */
    fun startCartoonize() {

        // When offline, the snackbar is shown and the method returns before the dialog and the
        // view model call. Nothing else happens until startCartoonize runs again. view?.let skips
        // the snackbar if the view is already gone.
        if (!permissionHelper.connectivity.isConnected()) {
            view?.let {
                it.showSnackbar(it.context.getString(R.string.no_internet_found), 0)
            }

            return
        }

        // cancelable stays false within this class, so the dialog is shown non-cancelable, and its
        // callback does nothing.
        progressDialog.showProgress(this, cancelable) {

        }

        cartoonViewModel.cartoonize(args.imagePath)
    }
}

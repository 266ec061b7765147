/*
 * Shows the picked image, then runs the colour pop job for it. The job is started from the first
 * load and from the retry button, and both go through the same internet check. While the job runs,
 * a progress dialog is up, and it is dismissed when the view model's imageManager emits.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.colorPop

import analytics.logEvent
import android.net.Uri
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import colorpop.FragmentColorPopArgs
import databinding.FragmentColorPopBinding
import dialogutils.showDialog
import imageloader.loadUri
import messages.showMessage
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.dialogs.DialogProgress
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base.BaseFragmentStable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FragmentColorPop :
    BaseFragmentStable<FragmentColorPopBinding>(R.layout.fragment_color_pop) {

    private val navArgs by navArgs<FragmentColorPopArgs>()
    private val viewModel by viewModels<ColorPopViewModel>()
    private val progressDialog by lazy { DialogProgress() }
    private var isDialogShown = false

    override fun setupViews() {
        // Log event
        logEvent("PHOTO_COLOR_POP_CREDIT_SCREEN")

        // Show input image
        navArgs.uri?.let { binding!!.ifvImageColorPop.loadUri(Uri.parse(it)) }

        // Handle Observer
        viewModel.imageManager.observe(viewLifecycleOwner) {
            // The dialog is dismissed on every emission of imageManager, and the emitted value is
            // not read here.
            progressDialog.dismiss()
        }

        // Load color pop image
        loadColorPopImage()

        // Handle Actions
        binding!!.ibBackColorPop.setOnClickListener { findNavController().popBackStack() }
        binding!!.btnRetryColorPop.setOnClickListener { loadColorPopImage() }
    }

    fun loadColorPopImage() {
        // When offline, only a message is shown: no dialog opens and no job starts.
        if (!diComponent.internetManager.isInternetConnected()) {
            view?.let { it.showMessage(it.context.getString(R.string.no_internet_found), 0) }
        } else {
            showDialog(progressDialog, this, isDialogShown) { isDialogShown = true }
            // The job runs in the view's lifecycle scope, so it is cancelled when the view is
            // destroyed. The view model's helper is added to the coroutine context alongside the
            // IO dispatcher. The uri is passed on even when it is null.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO + viewModel.helper) { viewModel.colorPopImage(navArgs.uri) }
        }
    }
}

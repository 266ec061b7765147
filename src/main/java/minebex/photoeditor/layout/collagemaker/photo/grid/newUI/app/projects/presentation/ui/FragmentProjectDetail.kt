/*
 * Shows one saved project image from the URI string in the navigation arguments. Button clicks and
 * view model streams go to handler objects built from this fragment and an index. setupObservers
 * sets the pro badge visibility, loads the image with Glide behind a progress bar, attaches five
 * observers and sets five click listeners. Deletion depends on the API level. On Android 11 and
 * later, the system delete dialog is launched through deleteRequestLauncher. Below that, a bottom
 * sheet asks for confirmation and the view model deletes the file.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.projects.presentation.ui

import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import callbacks.DeleteResultCallback
import com.bumptech.glide.Glide
import databinding.FragmentProjectDetailBinding
import imageloading.ProgressRequestListener
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.projects.presentation.bottomSheets.BottomSheetProjectDelete
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.projects.presentation.viewModels.ProjectDetailViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.base.fragments.BaseFragment
import projectdetail.ProjectDetailAction
import projectdetail.ProjectDetailArgs
import projectdetail.ProjectDetailClickListener
import projectdetail.ProjectDetailObserver
import viewutils.visibleIf

class FragmentProjectDetail : BaseFragment<FragmentProjectDetailBinding>(FragmentProjectDetailBinding::inflate) {

    val navArgs by navArgs<ProjectDetailArgs>()
    val dataSource by lazy(ProjectDetailAction(this, 0))
    val repository by lazy(ProjectDetailAction(this, 5))
    val useCase by lazy(ProjectDetailAction(this, 6))
    val viewModel by viewModels<ProjectDetailViewModel>(factoryProducer = ProjectDetailAction(this, 7))

    /**
     * registerForActivityResult must run before the fragment is created, so it sits in a property
     * initializer. The result goes to DeleteResultCallback.
     */
    private val deleteRequestLauncher =
        registerForActivityResult(StartIntentSenderForResult(), DeleteResultCallback(21, this))

    override fun setupObservers() {
        with(binding) {

            // The pro badge is shown only to users without a premium subscription.
            sivProProjectDetail.visibleIf(!premiumManager.subscription().isPremium)

            // Images
            Glide.with(sivImageProjectDetail)
                .load(navArgs.uriString)
                .listener(ProgressRequestListener(progressBarProjectDetail, 0))
                .into(sivImageProjectDetail)

            with(viewModel) {

                // The observers are bound to viewLifecycleOwner, so they are removed when the view
                // is destroyed and never touch a stale binding.
                projectInfo.observe(viewLifecycleOwner, ProjectDetailObserver(this@FragmentProjectDetail, 0))

                deleteRequest.observe(viewLifecycleOwner, ProjectDetailObserver(this@FragmentProjectDetail, 1))

                deleteSuccess.observe(viewLifecycleOwner, ProjectDetailObserver(this@FragmentProjectDetail, 2))

                deleteFailure.observe(viewLifecycleOwner, ProjectDetailObserver(this@FragmentProjectDetail, 3))

                isLoading.observe(viewLifecycleOwner, ProjectDetailObserver(this@FragmentProjectDetail, 4))

            }

            // Nav Buttons
            mbBackProjectDetail.setOnClickListener(ProjectDetailClickListener(this@FragmentProjectDetail, 0))

            sivProProjectDetail.setOnClickListener(ProjectDetailClickListener(this@FragmentProjectDetail, 1))

            // Detail
            mbDetailProjectDetail.setOnClickListener(ProjectDetailClickListener(this@FragmentProjectDetail, 2))

            // Delete
            mbDeleteProjectDetail.setOnClickListener(ProjectDetailClickListener(this@FragmentProjectDetail, 3))

            // Share
            mbShareProjectDetail.setOnClickListener(ProjectDetailClickListener(this@FragmentProjectDetail, 4))
        }
    }


    fun deleteProject() {
        // This is the same URI the image was loaded from.
        val uri = Uri.parse(navArgs.uriString)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            // createDeleteRequest exists only from API 30. It returns a PendingIntent whose system
            // dialog asks the user, and the view model is not involved on this path.
            val pi = MediaStore.createDeleteRequest(
                /* resolver = */ requireActivity().contentResolver,

                /* uris = */ listOf(uri),
            )
            deleteRequestLauncher.launch(IntentSenderRequest.Builder(pi.intentSender).build())
            return
        }

        // The button is disabled before the sheet opens, so repeated taps cannot stack sheets.
        // This method does not re-enable it.
        binding.mbDeleteProjectDetail.isEnabled = false

        // Below API 30 the deletion is confirmed in a bottom sheet
        BottomSheetProjectDelete().apply {
            // This runs only when Confirm is tapped. Cancel just closes the sheet and leaves the
            // file in place.
            onConfirm = {
                viewModel.deleteProject(uri)
            }
            show(childFragmentManager, "BottomSheetProjectDetail")
            // This is assigned after show(). show only schedules the fragment transaction, so the
            // handler is in place before the user can close the sheet.
            onDismiss = ProjectDetailAction(this@FragmentProjectDetail, 1)
        }
    }
}

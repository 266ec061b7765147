/*
 * Shows the user's projects in a list, gated on storage read permission, and relays taps to a view
 * model. Permission state enters the view model through one method from two places: the check in
 * setupViews and the system permission result. Button clicks and pull-to-refresh call view model
 * actions. The results come back as LiveData, which onViewInitialized writes into the views and
 * into four adapters. When the view is destroyed, the view model is told to release its work.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.projects.presentation.ui

import android.Manifest
import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri
import android.text.format.Formatter
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels

import com.google.android.material.button.MaterialButton

import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentProjectsBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.base.fragments.BaseFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.projects.presentation.bottomSheets.BottomSheetProjectDetail
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.projects.presentation.viewModels.ViewModelProjects
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.activities.MainActivity

import unnamed.Analytics
import unnamed.DeleteResultCallback
import unnamed.AppContextHolder
import unnamed.ProjectRepository
import unnamed.ProjectViewModelFactory
import unnamed.ProjectsClickListener
import unnamed.ProjectsAdapter
import unnamed.ProjectsUseCase

class FragmentProjects : BaseFragment<FragmentProjectsBinding>(
    FragmentProjectsBinding::inflate
) {
    /**
     * Scoped to this fragment; its factory builds the use case on the application (the chain of
     * ProjectDetailCallback cases 4-7), so it needs an attached activity when first read.
     */
    val viewModel: ViewModelProjects by viewModels {
        ProjectViewModelFactory(ProjectsUseCase(ProjectRepository(AppContextHolder(requireActivity().application))))
    }

    /**
     * This is the adapter bound to the list in setupViews. It is fed by imagesLiveData,
     * refreshLiveData and selectionLiveData, so whichever emits last decides what the list shows.
     */
    val projectsAdapter by lazy { ProjectsAdapter(false, 1) }

    private val selectionAdapter by lazy { ProjectsAdapter(true, 2) }

    private val detailsAdapter by lazy { ProjectsAdapter(true, 3) }

    private val shareAdapter by lazy { ProjectsAdapter(true, 4) }

    /**
     * Registered as a field initializer because permission launchers must be registered before the
     * fragment is created. A denial also disables pull-to-refresh, matching the startup check.
     */
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            binding.srlRefreshProjects.isEnabled = granted
            viewModel.onPermissionResult(granted)
        }

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.dismissSelection()
        }
    }

    /**
     * Android 11 and later: the system asks the user to confirm the delete; a confirmed one
     * (RESULT_OK) reloads the list.
     */
    val deleteRequestLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), DeleteResultCallback(this))

    override fun onViewInitialized() {
        with(viewModel) {
            // Each emission opens the system permission prompt; the result returns through
            // permissionLauncher.
            askPermissionLiveData.observe(viewLifecycleOwner) {
                if (it) permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
            // and are attached again on the next onViewInitialized.
            errorLiveData.observe(viewLifecycleOwner) { message ->
                binding.mbDetailsProjects.isEnabled = true
                Toast.makeText(requireContext(), getString(message), Toast.LENGTH_SHORT).show()
            }
            // A new image list ends any pull-to-refresh spinner, so refreshProjects relies on this
            // observer to stop it. The adapter gets a fresh mutable copy rather than the observed
            // list itself.
            imagesLiveData.observe(viewLifecycleOwner) { images ->
                if (binding.srlRefreshProjects.isRefreshing) binding.srlRefreshProjects.isRefreshing = false
                projectsAdapter.submitList(images.toMutableList())
            }
            showDetailUILiveData.observe(viewLifecycleOwner) { show ->
                binding.clFooterProjects.visibility =
                    if (show) View.VISIBLE else View.GONE
            }
            // Outside selection mode a tap opens the picture's details.
            navigateDetailLiveData.observe(viewLifecycleOwner) { uri ->
                viewModel.onDetailClick(Uri.parse(uri))
            }
            projectDetailLiveData.observe(viewLifecycleOwner) { details ->
                binding.mbDetailsProjects.isEnabled = true
                BottomSheetProjectDetail().apply { project = details }
                    .show(childFragmentManager, "BottomSheetProjectDetail")
            }
            // True after a delete: the list is loaded again.
            refreshLiveData.observe(viewLifecycleOwner) { refresh ->
                if (refresh) refreshProjects()
            }
            // The pair carries the total size first and the count second; a count of 3 shows "3
            // Selected".
            selectionDetailsLiveData.observe(viewLifecycleOwner) {
                val selectedCount = it.second
                binding.mtvSelectedProjects.text =
                    "$selectedCount Selected"
                binding.mtvSizeProjects.text = Formatter.formatFileSize(requireContext(), it.first)
            }
            selectionLiveData.observe(viewLifecycleOwner) {
                // State 0 (not selecting) hides the selection controls, and any other state shows
                // them.
                binding.groupSelectionProjects.visibility =
                    if (it != 0) View.VISIBLE else View.GONE
                // Back ends the selection while selecting; otherwise it leaves the tab.
                backPressedCallback.isEnabled = it != 0
            }
            shareLiveData.observe(viewLifecycleOwner) {
                startActivity(it)
            }
        }
    }

    override fun setupViews() {
        Analytics.logEvent("PROJECT_SCREEN")
        binding.mtvHeadingProjects.setTypeface(binding.mtvHeadingProjects.typeface, Typeface.BOLD)

        // Keep the content below the activity's top inset, or 48dp when it is unknown
        val contentTopMargin = ((activity as? MainActivity)
            ?.topMargin)
            ?: TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                48f,
                Resources.getSystem().displayMetrics
            ).toInt()

        // Assumes the root's layout params are margin params; reassigning them makes the new top
        // margin take effect. At density 2.0 the 48dp fallback becomes 96px.
        binding.root.layoutParams =
            (binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(
                    0,
                    contentTopMargin,
                    0,
                    0
                )
            }

        // Reports the current permission once at setup, so the view model knows the state before
        // the user acts.
        val permissionGranted = hasStoragePermission()
        binding.srlRefreshProjects.isEnabled = permissionGranted
        viewModel.onPermissionResult(permissionGranted)

        binding.rcvListProjects.adapter = projectsAdapter
        // A tap opens the details outside selection mode and toggles the picture in it; a long
        // press starts selecting with that picture.
        projectsAdapter.onItemClick = { viewModel.itemClick(it) }
        projectsAdapter.onItemLongClick = { viewModel.selectImage(it) }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        binding.mbDismissProjects.setOnClickListener(ProjectsClickListener(this, 0))

        binding.mbSelectAllProjects.setOnClickListener(ProjectsClickListener(this, 1))

        // Refresh goes through refreshProjects, so permission is checked again on every pull.
        binding.srlRefreshProjects.setOnRefreshListener {
            refreshProjects()
        }

        binding.mbDetailsProjects.setOnClickListener(ProjectsClickListener(this, 2))

        binding.mbDeleteProjects.setOnClickListener(ProjectsClickListener(this, 3))

        binding.mbShareProjects.setOnClickListener(ProjectsClickListener(this, 4))

        (binding.incPermissionDenialProjects.permissionButton as MaterialButton).setOnClickListener(ProjectsClickListener(this, 5))
    }

    /**
     * Public, so it can also be called from outside the fragment. If permission has been lost,
     * refresh is disabled and the view model still gets the false flag.
     */
    fun refreshProjects() {
        val permissionGranted = hasStoragePermission()
        binding.srlRefreshProjects.isEnabled = permissionGranted
        viewModel.refresh(permissionGranted)
    }

    override fun onDestroyView() {
        // The base class teardown runs first, then the view model is told the view is gone.
        super.onDestroyView()
        viewModel.destroy()
    }
}

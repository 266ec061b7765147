/*
 * Shows the user's saved projects in a grid fed by ProjectsViewModel, which reads them through the
 * content resolver. initViews checks storage permission, records the result in permissionDenied,
 * fetches only when permitted, then binds each view-model LiveData to a view and routes button
 * clicks back to the view model. The current selection lives in viewModel.selection.selectedUris,
 * and clearSelection resets it and reloads after a pull-to-refresh, a dismiss or a confirmed
 * system delete. Deletion asks for system confirmation on Android 11 and above, and uses an in-app
 * bottom sheet on older versions.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.projects.presentation.ui

import adapters.ProjectsAdapter
import analytics.EventLogger
import android.app.Activity
import android.content.res.Resources
import android.os.Build
import android.provider.MediaStore
import android.util.TypedValue
import android.view.ViewGroup
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import extensions.applyHeadingStyle
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentProjectsBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.projects.presentation.bottomSheets.BottomSheetProjectDelete
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.projects.presentation.viewModels.ProjectsViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.projects.presentation.viewModels.ProjectsViewModelFactory
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.base.fragments.BaseFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.activities.MainActivity

class FragmentProjects :
    BaseFragment<FragmentProjectsBinding>(FragmentProjectsBinding::inflate) {

    /**
     * Item clicks go to viewModel.onProjectClick with the tapped URI; creating the adapter also
     * creates the Glide request manager tied to this fragment.
     */
    private val adapter by lazy { ProjectsAdapter(thumbnailLoader) { uri -> viewModel.onProjectClick(uri) } }
    private val thumbnailLoader by lazy { Glide.with(this) }
    private val layoutManager by lazy { GridLayoutManager(requireContext(), 3) }
    private val itemDecoration by lazy { DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL) }
    /**
     * The factory needs requireContext, so the view model can only be first accessed once the
     * fragment is attached.
     */
    val viewModel: ProjectsViewModel by viewModels { ProjectsViewModelFactory(requireContext().contentResolver) }

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment is started; only RESULT_OK clears and reloads, so cancelling the system dialog
     * keeps the selection.
     */
    private val deleteRequestLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) clearSelection()
        }
    private val deleteDialogCallback: () -> Unit = { clearSelection() }

    override fun initViews() {
        EventLogger.logEvent("PROJECT_SCREEN")

        binding.mtvHeadingProjects.applyHeadingStyle()

        // The top margin uses MainActivity's inset when available, otherwise 48dp in pixels, e.g.
        // 96px at density 2.0.
        val paddingTop = (activity as? MainActivity)?.topInset ?: TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 48f, Resources.getSystem().displayMetrics
        ).toInt()

        binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> { setMargins(0, paddingTop, 0, 0) }

        // The value is the storage-permission result; refresh works only with permission, and
        // permissionDenied is set before its observer is added so the denial overlay shows on the
        // first observation.
        val selectionMode = hasStoragePermission()
        binding.srlRefreshProjects.isEnabled = selectionMode
        viewModel.permissionDenied.value = !selectionMode
        if (selectionMode) viewModel.fetchProjects()

        viewModel.permissionDenied.observe(viewLifecycleOwner) { binding.incPermissionDenialProjects.root.isVisible = it }
        viewModel.isLoading.observe(viewLifecycleOwner) { binding.srlRefreshProjects.isRefreshing = it }
        viewModel.projects.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.isEmpty.observe(viewLifecycleOwner) { binding.incImageLessProjects.root.isVisible = it }
        viewModel.isSelectionMode.observe(viewLifecycleOwner) { binding.groupSelectionProjects.isVisible = it }
        viewModel.isFooterVisible.observe(viewLifecycleOwner) { binding.clFooterProjects.isVisible = it }
        viewModel.subHeading.observe(viewLifecycleOwner) { binding.mtvSubHeadingProjects.text = it }
        viewModel.totalSize.observe(viewLifecycleOwner) { binding.mtvSizeProjects.text = it }
        viewModel.selectedCount.observe(viewLifecycleOwner) { binding.mtvSelectedProjects.text = it.toString() }
        viewModel.isDetailsEnabled.observe(viewLifecycleOwner) { binding.mbDetailsProjects.isEnabled = it }

        binding.rcvListProjects.adapter = adapter
        binding.mbDismissProjects.setOnClickListener { clearSelection() }
        binding.mbSelectAllProjects.setOnClickListener { viewModel.selectAll() }
        // Pull-to-refresh reloads through clearSelection, so any selection is dropped at the same
        // time.
        binding.srlRefreshProjects.setOnRefreshListener { clearSelection() }

        binding.mbDetailsProjects.setOnClickListener { viewModel.onDetailsClick() }
        binding.mbDeleteProjects.setOnClickListener { deleteSelectedProjects() }
        binding.mbShareProjects.setOnClickListener { viewModel.onShareClick() }
        binding.incPermissionDenialProjects.mbGrantAccessNoPermissionGranted.setOnClickListener { requestStoragePermission() }
    }

    fun deleteSelectedProjects() {
        // The selection collection itself is passed on, not a copy, so the delete request and the
        // bottom sheet act on the URIs selected at tap time.
        val list = viewModel.selection.selectedUris
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From Android 11 the user has to confirm deleting media the app does not own
            val intent = MediaStore.createDeleteRequest(requireActivity().contentResolver, list).intentSender
            deleteRequestLauncher.launch(IntentSenderRequest.Builder(intent).build())
        } else {
            // Disabled while the sheet is open so a second tap cannot stack another sheet;
            // dismissListener turns it back on.
            binding.mbDeleteProjects.isEnabled = false
            BottomSheetProjectDelete().apply {
                onConfirm = { this@FragmentProjects.viewModel.deleteProjects(list) }
                show(this@FragmentProjects.childFragmentManager, "BottomSheetProjectDetail")
                dismissListener = { this@FragmentProjects.binding.mbDeleteProjects.isEnabled = true }
            }
        }
    }

    fun clearSelection() {
        val selectionMode = hasStoragePermission()
        binding.srlRefreshProjects.isEnabled = selectionMode
        val viewModel = this.viewModel
        // Without permission the list is emptied instead of queried, so no stale projects stay on
        // screen.
        viewModel.selection.selectedUris.clear()
        viewModel.selectedCount.value = 0
        if (selectionMode) viewModel.fetchProjects() else viewModel.projects.value = emptyList()
    }

    /**
     * The view model outlives the view, so the selection is reset here and a recreated view starts
     * with nothing selected.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val viewModel = this.viewModel
        viewModel.selection.selectedUris.clear()
        viewModel.selectedCount.value = 0
    }

}

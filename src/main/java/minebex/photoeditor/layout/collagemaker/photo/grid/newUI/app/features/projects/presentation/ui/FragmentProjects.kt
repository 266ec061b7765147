/*
 * Runs the projects screen. setupViews sets the top margin, checks storage permission, records the
 * result in the shared ProjectDetailViewModel and loads projects only when permission is granted.
 * It then binds the view model's LiveData to the views and wires the buttons. resetProjects
 * repeats the permission check, clears the selection and either reloads or empties the list;
 * swipe-to-refresh and the activity-result callback both call it. onDestroyView clears the
 * selection, since the view model outlives the view.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.features.projects.presentation.ui

import adapters.ProjectsAdapter
import analytics.Analytics
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.b0_2
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import helpers.FragmentHelper
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentProjectsBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.features.projects.presentation.viewModels.ProjectDetailViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.utilities.base.fragments.BaseFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.activities.MainActivity
import utils.applyInsets

class FragmentProjects : BaseFragment<FragmentProjectsBinding>(FragmentProjectsBinding::inflate) {

    private val adapter: ProjectsAdapter by lazy {
        ProjectsAdapter(this)
    }
    private val emptyStateAdapter: ProjectsEmptyStateAdapter by lazy {
        ProjectsEmptyStateAdapter()
    }
    private val headerAdapter: ProjectsHeaderAdapter by lazy {
        // The bundle is empty, so the result key alone carries the request to whoever listens for
        // it on the fragment manager.
        ProjectsHeaderAdapter { setFragmentResult("DRAWER_RESULT_KEY_START_NEW_PROJECT", Bundle.EMPTY) }
    }
    private val footerAdapter: View by lazy {
        FrameLayout(requireContext()).apply {
            // The height is 120dp converted with the system display metrics and truncated by
            // toInt; at density 2.0 that is 240 px.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 120f, Resources.getSystem().displayMetrics
                ).toInt()
            )
        }
    }

    /**
     * The view model is scoped to this fragment and built by the application factory, so it
     * survives view recreation but not the fragment itself.
     */
    val projectsViewModel: ProjectDetailViewModel by viewModels {
        ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
    }

    /**
     * Registered in a property initializer so registration happens while the fragment is being
     * created. The callback ignores the returned result and always refreshes.
     */
    private val activityLauncher =
        registerForActivityResult(b0_2(3)) { resetProjects() }

    private val loadProjectsPermissionsRequestHelper = FragmentHelper(this)

    override fun setupViews() {
        Analytics.logEvent("PROJECT_SCREEN")

        binding.titleText.applyInsets()

        // Below the main activity's top bar, or 48dp when hosted elsewhere
        val topMargin = (activity as? MainActivity)?.topMargin ?: TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            48f,
            Resources.getSystem().displayMetrics
        ).toInt()

        // All four margins are replaced, so any left, right or bottom margin from the layout
        // becomes zero.
        binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> { setMargins(0, topMargin, 0, 0) }

        val hasPermission = hasStoragePermission()
        // Refresh is disabled without permission, so the user cannot start a load that would need
        // it.
        binding.swipeRefresh.isEnabled = hasPermission

        val model = projectsViewModel
        // This is set before the observer below is attached; LiveData still delivers the current
        // value when that observer attaches.
        model.noPermission.value = !hasPermission
        if (hasPermission) {
            model.loadProjects()
        }
        model.noPermission.observe(viewLifecycleOwner) { binding.permissionLayout.root.isVisible = it }
        // The empty state follows projects, while the list adapter is fed from projectList, a
        // separate LiveData.
        model.projects.observe(viewLifecycleOwner) { binding.emptyState.root.isVisible = it.isEmpty() }
        model.projectList.observe(viewLifecycleOwner) { adapter.submitList(it) }
        model.loading.observe(viewLifecycleOwner) { binding.swipeRefresh.isRefreshing = it }
        model.selectionMode.observe(viewLifecycleOwner) { binding.selectionGroup.isVisible = it }
        model.deleting.observe(viewLifecycleOwner) { binding.deleteButton.isEnabled = !it }
        model.title.observe(viewLifecycleOwner) { binding.titleText.text = it }
        // Each emitted error is shown as its own short toast.
        model.error.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }
        model.selectedCount.observe(viewLifecycleOwner) { binding.selectedCountText.text = it.toString() }
        model.allSelected.observe(viewLifecycleOwner) { binding.selectAllButton.isChecked = it }

        binding.projectsRecycler.adapter = adapter

        binding.closeSelectionButton.setOnClickListener { projectsViewModel.deselectAll() }
        binding.selectAllButton.setOnClickListener { projectsViewModel.selectAll() }
        binding.swipeRefresh.setOnRefreshListener(::resetProjects)
        // These four listeners only log an analytics event.
        binding.shareButton.setOnClickListener { Analytics.logEvent("SHARE_PROJECT_BTN") }
        binding.deleteButton.setOnClickListener { Analytics.logEvent("DELETE_PROJECT_BTN") }
        binding.editButton.setOnClickListener { Analytics.logEvent("PIP_PROJECT_BTN") }
        binding.emptyState.startProjectButton.setOnClickListener { Analytics.logEvent("START_FIRST_PROJECT_BTN") }
    }

    fun resetProjects() {
        val hasPermission = hasStoragePermission()
        binding.swipeRefresh.isEnabled = hasPermission

        val model = projectsViewModel
        model.noPermission.value = !hasPermission
        // selectedIds is changed directly, so selectedCount has to be zeroed by hand to keep the
        // counter text in step.
        model.selection.selectedIds.clear()
        model.selectedCount.value = 0
        if (hasPermission) {
            model.loadProjects()
        } else {
            // Without permission the list is emptied, so projects from an earlier load do not stay
            // on screen.
            model.projectList.value = emptyList()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val model = projectsViewModel
        // The selection lives in the view model, so without this a recreated view would start with
        // the old selection and count.
        model.selection.selectedIds.clear()
        model.selectedCount.value = 0
    }

}

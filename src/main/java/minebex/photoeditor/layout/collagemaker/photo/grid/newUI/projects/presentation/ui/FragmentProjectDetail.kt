/*
 * Shows one saved project's preview image with back, pro, detail, delete and share buttons, and
 * runs the storage-permission flow those actions may need. Each button click becomes a
 * ProjectIntent sent to the shared view model, and its answers come back on LiveData streams that
 * open dialogs, request permission, share the project or navigate back. The permission result is
 * sent back to the view model as a success or failure intent, so a stalled delete or detail
 * request can go on. Every intent carries the same projectData taken from the navigation
 * arguments.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.projects.presentation.ui

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.activity.result.launch
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentProjectDetailBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.base.fragments.BaseFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.projects.presentation.viewModels.ViewModelProjects

class FragmentProjectDetail :
    BaseFragment<FragmentProjectDetailBinding>(FragmentProjectDetailBinding::inflate) {

    private val navArgs by navArgs<ProjectDetailArgs>()

    /**
     * Lazy, so the navigation arguments are read only after the fragment has them.
     */
    private val projectData by lazy { navArgs.projectData }

    /**
     * Takes the text after the last slash of the uri, e.g. "a/b/img.jpg" gives "img.jpg". A uri
     * with no slash is used whole, since split always returns at least one element.
     */
    private val imageName by lazy { projectData.uri.split('/').last() }

    private val viewModelFactory by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
    }

    /**
     * Scoped to this fragment and built with the application-backed factory, so it lives across
     * configuration changes but not past this fragment.
     */
    private val viewModel: ViewModelProjects by viewModels { viewModelFactory }

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment is started. The Boolean result is forwarded to the view model, and a
     * refusal also shows a toast.
     */
    private val resultLauncher = registerForActivityResult(PermissionContract()) {
        when (it) {
            true -> {
                viewModel.handleIntent(
                    ProjectIntent.DeleteOrDetailedPermissionSuccess(
                        projectData
                    )
                )
            }

            false -> {
                viewModel.handleIntent(
                    ProjectIntent.DeleteOrDetailedPermissionFailure
                )

                showToast(str(R.string.storage_permission_denied))
            }
        }
    }

    override fun setupViews() {

        binding.apply {
            // The pro badge is only kept when the app asks for it
            if (!appComponent().proStatus().shouldShowPro()) {
                sivProProjectDetail.visibility = View.GONE
            }

            // The progress bar is hidden on both success and failure. Each listener returns false,
            // so Glide still puts the loaded image or the error state into the view itself.
            Glide.with(sivImageProjectDetail)
                .`as`(Drawable::class.java)
                .load(navArgs.imageUrl)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        progressBarProjectDetail.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        progressBarProjectDetail.visibility = View.GONE
                        return false
                    }
                })
                .into(sivImageProjectDetail)

            mbBackProjectDetail.setOnClickListener {
                findNavController().navigateUp()
            }

            sivProProjectDetail.setOnClickListener {
                viewModel.handleIntent(ProjectIntent.ProClick)
            }

            mbDetailProjectDetail.setOnClickListener {
                viewModel.handleIntent(ProjectIntent.DetailClicked(projectData))
            }

            mbDeleteProjectDetail.setOnClickListener {
                viewModel.handleIntent(ProjectIntent.DeleteClicked(projectData))
            }

            mbShareProjectDetail.setOnClickListener {
                viewModel.handleIntent(ProjectIntent.ShareClicked(projectData))
            }
        }

    }

    override fun onViewInitialized() {
        // All observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and are not added twice when it is recreated.
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            requireActivity().showToast(it)
        }

        viewModel.projectDetailLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is ProjectDetailLiveData.MessageAndOpenPermission -> {
                    // A non-empty message first shows an explanation dialog. An empty one skips
                    // the dialog and goes straight to the permission check.
                    if (it.message.isNotEmpty()) {
                        showMessageAndRequestStoragePermission(it.message)
                        return@observe
                    } else {
                        openStoragePermissionScreen()
                        return@observe
                    }
                }

                is ProjectDetailLiveData.Message -> {
                    showMessage(it.message)
                    return@observe
                }
            }
        }

        // Only true navigates back, for example after a delete. False is ignored.
        viewModel.refreshLiveData.observe(viewLifecycleOwner) {
            if (it) {
                findNavController().navigateUp()
            }
        }

        viewModel.shareLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is ShareLiveData.MessageAndOpenPermission -> {
                    if (it.message.isNotEmpty()) {
                        showMessageAndRequestStoragePermission(it.message)
                        return@observe
                    } else {
                        openStoragePermissionScreen()
                        return@observe
                    }
                }

                is ShareLiveData.ShareProject -> shareVideo(it.project)
            }
        }

        viewModel.showDetailUILiveData.observe(viewLifecycleOwner) {
            // Divides size by 1024 and keeps one decimal, e.g. 2560 gives "2.5", then adds the MB
            // label below.
            val formatNameIncreasedMB = String.format("%.1f", projectData.size / 1024f)

            // Lines, in order: resolution (or a fallback label when null), created date, modified
            // date, extension and size.
            showMaterialDialog(title = imageName,
                message = listOf(
                    projectData.resolution ?: str(R.string.resolution_str),
                    formatDate(projectData.dateCreated),
                    formatDate(projectData.dateModified),
                    projectData.extension,
                    formatNameIncreasedMB + " " + str(R.string.mb_string)
                ).joinToString("\n"),
                dialogCancelBtnLabel = str(R.string.ok_string),
                dialogCancelBtnAction = {
                    it.performSafeDismiss()
                })
        }

    }

    private fun openStoragePermissionScreen() {
        // If the app already has broad storage access, it reports success at once without any
        // system prompt. Otherwise the contract's result reaches the callback at the top.
        if (isExternalStorageManager()) {
            viewModel.handleIntent(
                ProjectIntent.DeleteOrDetailedPermissionSuccess(
                    projectData
                )
            )

        } else {
            resultLauncher.launch()
        }
    }

    /**
     * Titled as a delete error, with only a dismiss button.
     */
    private fun showMessage(message: String) {
        showMaterialDialog(title = str(R.string.delete_error),
            message = message,
            dialogCancelBtnLabel = str(R.string.ok_string),
            dialogCancelBtnAction = {
                it.performSafeDismiss()
            })
    }

    /**
     * OK closes the dialog and then picks the settings route by OS level. No closes it and does
     * nothing else.
     */
    private fun showMessageAndRequestStoragePermission(message: String) {
        showMaterialDialog(title = str(R.string.storage_permission),
            message = message,
            dialogOkBtnLabel = str(R.string.ok_cap),
            dialogOkBtnAction = {

                it.performSafeDismiss()

                when {
                    // On Android 11 and later, first tries the all-files-access screen for this
                    // package.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                        try {
                            val uri = "package:${context?.packageName}".toUri()
                            startActivity(
                                Intent(
                                    Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri
                                )
                            )
                        } catch (_: Exception) {
                            startActivity(
                                Intent(
                                    Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                                )
                            )

                        }
                    }

                    // On Android 10 only, it uses the same launcher as
                    // openStoragePermissionScreen, so the result returns through the same
                    // callback.
                    Build.VERSION.SDK_INT == Build.VERSION_CODES.Q -> {
                        resultLauncher.launch()
                    }

                    else -> {
                        // On older versions, it opens the application details settings screen.
                        startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                "package:${context?.packageName}".toUri()
                            )
                        )
                    }
                }
            },
            dialogCancelBtnLabel = str(R.string.no),
            dialogCancelBtnAction = {
                it.performSafeDismiss()
            })
    }

}

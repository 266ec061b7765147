/*
 * Shows the detail screen for one saved project. It reads the project URI from navigation
 * arguments and loads it into the preview image with Glide, handing the progress bar to the
 * request's listener. It also subscribes five view-model LiveData streams to lifecycle-bound
 * observers and attaches click handlers to five buttons.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.features.projects.presentation.ui

import androidx.fragment.app.b0_2
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import callbacks.ResultCallbackAdapter
import com.bumptech.glide.Glide
import databinding.FragmentProjectDetailBinding
import imageloading.ProgressBarListener
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.features.projects.presentation.viewModels.ProjectDetailViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.utilities.base.fragments.BaseFragment
import projectdetail.ProjectDetailArgs
import projectdetail.ProjectDetailClick
import projectdetail.ProjectDetailLazy
import projectdetail.ProjectDetailObserver
import viewutils.setVisible

class FragmentProjectDetail : BaseFragment<FragmentProjectDetailBinding>(
    FragmentProjectDetailBinding::inflate
) {

    /**
     * The delegate reads the navigation arguments on first access, so projectUri is read only when
     * setupViews runs.
     */
    private val navArgs: ProjectDetailArgs by navArgs()

    /**
     * Each of these three values is built once, on first access, by a ProjectDetailLazy bound to
     * this fragment.
     */
    private val firstLazy by lazy(ProjectDetailLazy(this, 3))

    private val secondLazy by lazy(ProjectDetailLazy(this, 5))

    private val thirdLazy by lazy(ProjectDetailLazy(this, 6))

    /**
     * Fragment-scoped view model, created through the factory that ProjectDetailLazy(this, 7)
     * supplies.
     */
    val viewModel: ProjectDetailViewModel by viewModels(factoryProducer = ProjectDetailLazy(this, 7))

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment is STARTED; registering later throws.
     */
    private val activityResultLauncher = registerForActivityResult(
        b0_2(3),
        ResultCallbackAdapter(18, this)
    )

    override fun setupViews() {

        // The save-as option is only offered to users without premium
        binding!!.saveAsBtn.setVisible(!controller().premiumStatus().isPremium())

        val previewImage = binding!!.previewImage
        val projectUri = navArgs.projectUri
        val progressBar = binding!!.progressBar
        Glide.with(previewImage)
            .load(projectUri)
            .A(ProgressBarListener(progressBar, 1))
            .into(previewImage)

        // Observing with viewLifecycleOwner stops the observers when the view is destroyed, so a
        // recreated view does not receive duplicate callbacks.
        viewModel.firstLiveData.observe(viewLifecycleOwner, ProjectDetailObserver(this, 0))
        viewModel.secondLiveData.observe(viewLifecycleOwner, ProjectDetailObserver(this, 1))
        viewModel.thirdLiveData.observe(viewLifecycleOwner, ProjectDetailObserver(this, 2))
        viewModel.fourthLiveData.observe(viewLifecycleOwner, ProjectDetailObserver(this, 3))
        viewModel.fifthLiveData.observe(viewLifecycleOwner, ProjectDetailObserver(this, 4))

        // Each button gets its own ProjectDetailClick, told apart only by the integer passed
        // alongside this fragment.
        binding!!.backBtn.setOnClickListener(ProjectDetailClick(this, 1))
        binding!!.saveAsBtn.setOnClickListener(ProjectDetailClick(this, 2))
        binding!!.restoreBtn.setOnClickListener(ProjectDetailClick(this, 3))
        binding!!.duplicateBtn.setOnClickListener(ProjectDetailClick(this, 4))
        binding!!.editBtn.setOnClickListener(ProjectDetailClick(this, 0))
    }
}

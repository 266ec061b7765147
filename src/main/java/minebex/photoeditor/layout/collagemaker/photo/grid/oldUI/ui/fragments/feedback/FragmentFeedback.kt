package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.feedback

import android.view.View
import androidx.fragment.app.viewModels
import com.google.android.material.checkbox.MaterialCheckBox
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseFragmentUltimate
import unnamed.FeedbackSubmitClickListener
import unnamed.FragmentFeedbackBinding

/**
 * Feedback screen: the issue options of ViewModelFeedback as check boxes, a comment box shown
 * with the last option, and submit, which hands the e-mail intent the view model builds to the
 * mail apps.
 */
class FragmentFeedback : BaseFragmentUltimate<FragmentFeedbackBinding, FragmentFeedbackBinding>() {

    val viewModel: ViewModelFeedback by viewModels()

    /**
     * The base keeps the binding of its fixed layout (fragment_feedback) untyped.
     */
    private val feedbackBinding: FragmentFeedbackBinding
        get() = binding as FragmentFeedbackBinding

    /** Check boxes for the options; each toggle goes to the view model's one listener. */
    private fun showOptions(items: List<String>) {
        feedbackBinding.llIssues.removeAllViews()
        items.forEach { label ->
            feedbackBinding.llIssues.addView(MaterialCheckBox(requireContext()).apply {
                text = label
                setOnCheckedChangeListener(viewModel.checkListener)
            })
        }
    }

    override fun setupViews() {
        feedbackBinding.lpiRendering.visibility = View.VISIBLE
    }

    override fun setupListeners() {
        val feedbackViewModel = viewModel
        // The view model posts the options on the main looper one second later (fetchData); the
        // post is not removed in this class, so it still runs if the view is gone by then.
        feedbackViewModel.fetchData()
    }

    override fun setupData() {
        // These observers are registered on every view; LiveData replays its latest value on
        // attach, so a new view shows the options and the submit state again.
        viewModel.listLiveData.observe(viewLifecycleOwner) { items ->
            feedbackBinding.lpiRendering.visibility = View.GONE
            showOptions(items)
        }
        viewModel.submitLiveData.observe(viewLifecycleOwner) { feedbackBinding.btnSubmit.isEnabled = it }
        viewModel.othersLiveData.observe(viewLifecycleOwner) {
            feedbackBinding.feedbackInput.visibility = if (it) View.VISIBLE else View.GONE
        }
        feedbackBinding.btnSubmit.setOnClickListener(FeedbackSubmitClickListener(this, 1))
        feedbackBinding.toolbar.setNavigationOnClickListener(FeedbackSubmitClickListener(this, 0))
    }
}

package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.feedback

import adapters.FeedbackAdapter
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.viewModels
import common.LiveDataObserver
import databinding.FragmentFeedbackBinding
import databinding.FragmentFeedbackListBinding
import feedback.FeedbackAction
import feedback.FeedbackAdapterFactory
import feedback.FeedbackClickListener
import feedback.FeedbackObserver
import feedback.FeedbackViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base.BaseFragmentUltimate
import runnables.RunnableAdapter
import viewutils.ViewUtils

class FragmentFeedback : BaseFragmentUltimate<FragmentFeedbackBinding, FragmentFeedbackListBinding>() {

    val viewModel: FeedbackViewModel by viewModels()

    /**
     * The default lazy is synchronized; the adapter is built on the first read, in setupListeners.
     */
    val feedbackAdapter = lazy(FeedbackAdapterFactory(0, this))

    val itemCallback = FeedbackObserver(this, 0)

    override fun setupViews() {
        ViewUtils.hide(binding!!.lpiRendering)
    }

    override fun setupListeners() {
        secondBinding!!.rv.adapter = feedbackAdapter.value as FeedbackAdapter
        val feedbackViewModel = viewModel
        // The delayed fetch is posted on the main looper and is not removed in this class, so it
        // still runs after one second if the view is gone by then.
        val fetchAction = FeedbackAction(feedbackViewModel, 1)
        // Start loading one second after the views are set up
        Handler(Looper.getMainLooper()).postDelayed(RunnableAdapter(15, fetchAction), 1000L)

        // These observers are registered in the same call, before the delayed fetch runs. LiveData
        // also replays its latest value on attach.
        viewModel.stateLiveData.observe(viewLifecycleOwner, LiveDataObserver(15, FeedbackObserver(this, 1)))
        viewModel.messageLiveData.observe(viewLifecycleOwner, LiveDataObserver(15, FeedbackObserver(this, 2)))
        viewModel.errorLiveData.observe(viewLifecycleOwner, LiveDataObserver(15, FeedbackObserver(this, 3)))
        secondBinding!!.tvTryAgain.setOnClickListener(FeedbackClickListener(this, 0))
    }

    override fun loadData() {
        binding!!.toolbar.setNavigationOnClickListener(FeedbackClickListener(this, 1))
    }
}

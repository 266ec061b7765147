/*
 * Pushes dpFeedback's feedbacks into feedbackList via k; the first such call also triggers the
 * lazy resource load.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.feedback

class ViewModelFeedbackFetchData1 : Function0<Unit> {
    private val viewModel: ViewModelFeedback

    internal constructor(viewModel: ViewModelFeedback) {
        this.viewModel = viewModel
    }

    public override operator fun invoke() {
        this.viewModel.feedbackList.k(this.viewModel.dpFeedback.value.feedbacks)
    }
}

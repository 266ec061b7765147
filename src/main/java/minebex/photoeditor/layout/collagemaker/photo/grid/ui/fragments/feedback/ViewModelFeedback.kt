/*
 * Holds feedback screen state: a FeedbackList read lazily from app resources, three l0_2 holders,
 * an item list and a FeedbackAdapter given this view model. Nothing in init reads either lazy, so
 * the resource load waits for first access.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.feedback

import adapters.FeedbackAdapter
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.l0_2
import data.FeedbackList

class ViewModelFeedback(application: Application) : AndroidViewModel(application) {
    public final val dpFeedback: Lazy<FeedbackList>
    public final val _lastItem: Lazy<String?>

    public final val feedbackState: l0_2
    public final val feedbackList: l0_2
    public final val sendState: l0_2
    public final val items: ArrayList<Any?>
    public final val adapter: FeedbackAdapter
    init {
        this.dpFeedback = lazy { FeedbackList(application.resources) }
        // Reading this forces dpFeedback to load, and empty feedbacks give null.
        this._lastItem = lazy { this.dpFeedback.value.feedbacks.lastOrNull() }
        this.feedbackState = l0_2()
        this.feedbackList = l0_2()
        this.sendState = l0_2()
        this.items = ArrayList()
        this.adapter = FeedbackAdapter(2, this)
    }
}

/*
 * Builds the guidelines screen's binding by hand. It inflates the layout and looks up each view by
 * ID, and the first missing view stops inflation with an exception that names that ID. It then
 * returns a binding built from the root ScrollView and the back and upload-photos buttons. The
 * inflate function matches the inflater shape that the fragment passes to its base class as a
 * function reference.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.guidelines.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.ScrollView
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import unnamed.AvatarGuidelinesBinding

internal object AvatarGuidelinesInflater {
    fun inflate(inflater: LayoutInflater): AvatarGuidelinesBinding {
        // With no parent, the root's layout_ attributes are not resolved against any container,
        // and the view is not attached here.
        val view = inflater.inflate(R.layout.fragment_avatar_guidelines, null, false)
        // Lookups run in this order and the first null throws, so any view after a missing one is
        // never checked.
        val mbBackAvatarGuidelines = view.requireView<MaterialButton>(R.id.mbBackAvatarGuidelines)
        val mbQuickGuideAvatarGuidelines =
            view.requireView<MaterialButton>(R.id.mbQuickGuideAvatarGuidelines)
        val mbUploadPhotosAvatarGuidelines =
            view.requireView<MaterialButton>(R.id.mbUploadPhotosAvatarGuidelines)
        val mtvBadOneAvatarGuidelines = view.requireView<MaterialTextView>(R.id.mtvBadOneAvatarGuidelines)
        val mtvBadPhotosAvatarGuidelines = view.requireView<MaterialTextView>(R.id.mtvBadPhotosAvatarGuidelines)
        val mtvBadThreeAvatarGuidelines = view.requireView<MaterialTextView>(R.id.mtvBadThreeAvatarGuidelines)
        val mtvBadTwoAvatarGuidelines = view.requireView<MaterialTextView>(R.id.mtvBadTwoAvatarGuidelines)
        val mtvBodyAvatarGuidelines = view.requireView<MaterialTextView>(R.id.mtvBodyAvatarGuidelines)
        val mtvGoodOneAvatarGuidelines = view.requireView<MaterialTextView>(R.id.mtvGoodOneAvatarGuidelines)
        val mtvGoodPhotosAvatarGuidelines = view.requireView<MaterialTextView>(R.id.mtvGoodPhotosAvatarGuidelines)
        val mtvGoodThreeAvatarGuidelines = view.requireView<MaterialTextView>(R.id.mtvGoodThreeAvatarGuidelines)
        val mtvGoodTwoAvatarGuidelines = view.requireView<MaterialTextView>(R.id.mtvGoodTwoAvatarGuidelines)
        val mtvHeadingAvatarGuidelines = view.requireView<MaterialTextView>(R.id.mtvHeadingAvatarGuidelines)
        val mtvTitleAvatarGuidelines = view.requireView<MaterialTextView>(R.id.mtvTitleAvatarGuidelines)
        val sivBadOneAvatarGuidelines = view.requireView<ShapeableImageView>(R.id.sivBadOneAvatarGuidelines)
        val sivBadThreeAvatarGuidelines = view.requireView<ShapeableImageView>(R.id.sivBadThreeAvatarGuidelines)
        val sivBadTwoAvatarGuidelines = view.requireView<ShapeableImageView>(R.id.sivBadTwoAvatarGuidelines)
        val sivGoodOneAvatarGuidelines = view.requireView<ShapeableImageView>(R.id.sivGoodOneAvatarGuidelines)
        val sivGoodThreeAvatarGuidelines = view.requireView<ShapeableImageView>(R.id.sivGoodThreeAvatarGuidelines)
        val sivGoodTwoAvatarGuidelines = view.requireView<ShapeableImageView>(R.id.sivGoodTwoAvatarGuidelines)
        // The cast throws ClassCastException if the layout's root element is not a ScrollView.
        return AvatarGuidelinesBinding(
            view as ScrollView, mbBackAvatarGuidelines, mbUploadPhotosAvatarGuidelines
        )
    }

    /**
     * The view type comes from the call site's type argument. A missing ID gives a
     * NullPointerException whose message carries the full resource name, in the form
     * package:id/entry, rather than a bare integer.
     */
    private fun <T : View> View.requireView(id: Int): T =
        findViewById(id) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
}

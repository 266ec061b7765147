/*
 * Inflates the avatar processing layout and builds an AvatarProcessingBinding from its views,
 * checking that each of the nine expected IDs is present. Every lookup falls back to missingId,
 * which throws with the resource name. As a result, a layout that lacks any of these IDs fails at
 * inflation rather than later, when a view is first used.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.processing.ui

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

import minebex.photoeditor.layout.collagemaker.photo.grid.R

import unnamed.AvatarProcessingBinding

/**
 * Because this object is a function from LayoutInflater to the binding, it can be passed straight
 * to BaseFragment as that fragment's inflater.
 */
internal object AvatarProcessingBindingInflater : (LayoutInflater) -> AvatarProcessingBinding {
  override fun invoke(p1: LayoutInflater): AvatarProcessingBinding {
    // A null parent with attachToRoot false returns the layout's root view unattached, and the
    // layout_ attributes on that root are not applied until the view is added to a container.
    val root = p1.inflate(R.layout.fragment_avatar_processing, null, false)
    // The animation and the static texts are only required to exist; the binding does not keep them.
    root.findViewById<LottieAnimationView>(R.id.lavAvatarProcessing) ?:
        root.missingId(R.id.lavAvatarProcessing)
    // Only the back button, the percentage text and the four stage texts are stored in locals,
    // because they are the views the binding receives.
    val mbBackAvatarProcessing = root.findViewById<MaterialButton>(R.id.mbBackAvatarProcessing) ?:
        root.missingId(R.id.mbBackAvatarProcessing)
    root.findViewById<MaterialTextView>(R.id.mtvBodyAvatarProcessing) ?:
        root.missingId(R.id.mtvBodyAvatarProcessing)
    val mtvPercentageAvatarProcessing =
        root.findViewById<MaterialTextView>(R.id.mtvPercentageAvatarProcessing) ?:
            root.missingId(R.id.mtvPercentageAvatarProcessing)
    val mtvStage1AvatarProcessing = root.findViewById<MaterialTextView>(R.id.mtvStage1AvatarProcessing) ?:
        root.missingId(R.id.mtvStage1AvatarProcessing)
    val mtvStage2AvatarProcessing = root.findViewById<MaterialTextView>(R.id.mtvStage2AvatarProcessing) ?:
        root.missingId(R.id.mtvStage2AvatarProcessing)
    val mtvStage3AvatarProcessing = root.findViewById<MaterialTextView>(R.id.mtvStage3AvatarProcessing) ?:
        root.missingId(R.id.mtvStage3AvatarProcessing)
    val mtvStage4AvatarProcessing = root.findViewById<MaterialTextView>(R.id.mtvStage4AvatarProcessing) ?:
        root.missingId(R.id.mtvStage4AvatarProcessing)
    root.findViewById<MaterialTextView>(R.id.mtvTitleAvatarProcessing) ?:
        root.missingId(R.id.mtvTitleAvatarProcessing)
    // The cast throws ClassCastException if the layout's root is not a ConstraintLayout. The
    // argument order must match the binding's constructor: root, back button, percentage text,
    // then stages 1 to 4.
    return AvatarProcessingBinding(root as ConstraintLayout, mbBackAvatarProcessing,
        mtvPercentageAvatarProcessing, mtvStage1AvatarProcessing, mtvStage2AvatarProcessing,
        mtvStage3AvatarProcessing, mtvStage4AvatarProcessing)
  }

  /**
   * Returning Nothing lets each elvis expression above type as a non-null view. getResourceName
   * gives the full "package:id/name" form, so the message names the exact missing view.
   */
  private fun View.missingId(id: Int): Nothing {
    val name = resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: ".plus(name))
  }
}

package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.processing.ui

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

import minebex.photoeditor.layout.collagemaker.photo.grid.R

import unnamed.AvatarProcessingBinding
import unnamed.Failures
import unnamed.ViewFinder

/**
 * Implements the inflater function type so it can be passed straight to BaseFragment.
 */
internal object AvatarProcessingBindingInflater : (LayoutInflater) -> AvatarProcessingBinding {
  override fun invoke(p1: LayoutInflater): AvatarProcessingBinding {
    // Inflated without a parent and not attached; the caller attaches the returned root.
    val root = p1.inflate(R.layout.fragment_avatar_processing, null, false)
    // The animation and the static texts are only required to exist; the binding does not keep them.
    ViewFinder.findChildView<LottieAnimationView>(R.id.lavAvatarProcessing, root) ?:
        root.missingId(R.id.lavAvatarProcessing)
    // Each required view either resolves or fails at once, naming the missing ID.
    val mbBackAvatarProcessing = ViewFinder.findChildView<MaterialButton>(R.id.mbBackAvatarProcessing, root) ?:
        root.missingId(R.id.mbBackAvatarProcessing)
    ViewFinder.findChildView<MaterialTextView>(R.id.mtvBodyAvatarProcessing, root) ?:
        root.missingId(R.id.mtvBodyAvatarProcessing)
    val mtvPercentageAvatarProcessing =
        ViewFinder.findChildView<MaterialTextView>(R.id.mtvPercentageAvatarProcessing, root) ?:
            root.missingId(R.id.mtvPercentageAvatarProcessing)
    val mtvStage1AvatarProcessing = ViewFinder.findChildView<MaterialTextView>(R.id.mtvStage1AvatarProcessing, root) ?:
        root.missingId(R.id.mtvStage1AvatarProcessing)
    val mtvStage2AvatarProcessing = ViewFinder.findChildView<MaterialTextView>(R.id.mtvStage2AvatarProcessing, root) ?:
        root.missingId(R.id.mtvStage2AvatarProcessing)
    val mtvStage3AvatarProcessing = ViewFinder.findChildView<MaterialTextView>(R.id.mtvStage3AvatarProcessing, root) ?:
        root.missingId(R.id.mtvStage3AvatarProcessing)
    val mtvStage4AvatarProcessing = ViewFinder.findChildView<MaterialTextView>(R.id.mtvStage4AvatarProcessing, root) ?:
        root.missingId(R.id.mtvStage4AvatarProcessing)
    ViewFinder.findChildView<MaterialTextView>(R.id.mtvTitleAvatarProcessing, root) ?:
        root.missingId(R.id.mtvTitleAvatarProcessing)
    // The layout root must be a ConstraintLayout, or this cast throws.
    return AvatarProcessingBinding(root as ConstraintLayout, mbBackAvatarProcessing,
        mtvPercentageAvatarProcessing, mtvStage1AvatarProcessing, mtvStage2AvatarProcessing,
        mtvStage3AvatarProcessing, mtvStage4AvatarProcessing)
  }

  /**
   * Returns Nothing so it can sit on the right of ?: and end the lookup.
   */
  private fun View.missingId(id: Int): Nothing {
    // Gives a readable name such as package:id/entry for the failure message.
    val name = resources.getResourceName(id)
    Failures.fail("Missing required view with ID: ".plus(name))
  }
}

/*
 * Holds the processing screen's views: the root layout, the back button, the percentage text and
 * four stage texts numbered 1 to 4. Every field is final and set only in the constructor, in
 * argument order, so callers must pass the views in that order; the four stage texts share one
 * type, so swapping two of them still compiles. getRoot returns the same layout that was passed
 * in, as the ViewBinding root.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/** View binding of res/layout/fragment_avatar_processing.xml, made by AvatarProcessingBindingInflater. */
public final class AvatarProcessingBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton mbBackAvatarProcessing;
    public final MaterialTextView mtvPercentageAvatarProcessing;
    public final MaterialTextView mtvStage1AvatarProcessing;
    public final MaterialTextView mtvStage2AvatarProcessing;
    public final MaterialTextView mtvStage3AvatarProcessing;
    public final MaterialTextView mtvStage4AvatarProcessing;

    public AvatarProcessingBinding(ConstraintLayout rootView, MaterialButton mbBackAvatarProcessing, MaterialTextView mtvPercentageAvatarProcessing,
            MaterialTextView mtvStage1AvatarProcessing, MaterialTextView mtvStage2AvatarProcessing, MaterialTextView mtvStage3AvatarProcessing,
            MaterialTextView mtvStage4AvatarProcessing) {
        this.rootView = rootView;
        this.mbBackAvatarProcessing = mbBackAvatarProcessing;
        this.mtvPercentageAvatarProcessing = mtvPercentageAvatarProcessing;
        this.mtvStage1AvatarProcessing = mtvStage1AvatarProcessing;
        this.mtvStage2AvatarProcessing = mtvStage2AvatarProcessing;
        this.mtvStage3AvatarProcessing = mtvStage3AvatarProcessing;
        this.mtvStage4AvatarProcessing = mtvStage4AvatarProcessing;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

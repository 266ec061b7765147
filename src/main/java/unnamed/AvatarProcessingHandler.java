/*
 * Bridges the avatar processing screen's flows to its fragment. The mode is fixed at construction,
 * and each value passed to emit is cast according to that mode. Effects trigger navigation, a
 * message action or a link; states rewrite the percent label and restyle the four stage views
 * through the fragment's binding. Each handled value returns the unit marker. An effect of an
 * unlisted type goes to Branches.unreachable, and emit then returns null.
 */
package unnamed;

import android.widget.TextView;

import java.util.Set;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.extensions.FragmentExtensions;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.processing.ui.AvatarProcessingFragment;

// Mode 0 collects the processing screen's effects (navigate, show a message, open a link); any other
// mode collects its states and updates the progress % text and the stage indicators.
public final class AvatarProcessingHandler implements ValueCollector {
    /**
     * Despite its name, this field is only read as the switch selector in emit. 0 picks the effect
     * branch, and any other value picks the state branch.
     */
    public final int scrimMaskColor;
    public final AvatarProcessingFragment fragment;

    public AvatarProcessingHandler(final AvatarProcessingFragment avatarProcessingFragment, final int scrimMaskColor) {
        this.scrimMaskColor = scrimMaskColor;
        this.fragment = avatarProcessingFragment;
    }

    @Override
    public final Object emit(final Object o, final CoroutineFrame continuation) {
        final int scrimMaskColor = this.scrimMaskColor;
        UnitValue instance = UnitValue.INSTANCE;
        final AvatarProcessingFragment fragment = this.fragment;
        // The incoming object is cast without a check, so the value type must match the mode, or a
        // ClassCastException follows.
        switch (scrimMaskColor) {
            case 0:
                final ProcessingEffect effect = (ProcessingEffect)o;
                if (effect instanceof NavigateEffect) {
                    FragmentExtensions.navigateFrom(fragment, R.id.avatarProcessingFragment);
                }
                else if (effect instanceof ShowMessageEffect) {
                    final String message = ((ShowMessageEffect)effect).message;
                    // The message is wrapped with the fragment in a FragmentAction of kind 1 and
                    // handed to the fragment helper to run.
                    FragmentExtensions.runAction(fragment, new FragmentAction(1, message, fragment));
                }
                else if (effect instanceof OpenLinkEffect) {
                    ContextUtils.openUrl(fragment.getContext(), ((OpenLinkEffect)effect).url);
                }
                else {
                    Branches.unreachable();
                    instance = null;
                }
                return instance;
            default:
                final ProcessingState state = (ProcessingState)o;
                final TextView percentText = ((AvatarProcessingBinding)fragment.binding).percentText;
                // The progress percent is the format string's only argument; for example, a
                // progressPercent of 40 is passed as that single value.
                percentText.setText(fragment.getString(R.string.avatar_processing_percent, new Object[] { state.progressPercent }));
                // Each stage is lit by checking whether the set contains 1, 2, 3 or 4. Any other
                // number in the set changes nothing here.
                final Set activatedStages = state.activatedStages;
                // Stage one passes the same drawable for both the active and inactive arguments.
                // Stages two to four pass an unselected variant as the last argument.
                AvatarProcessingFragment.styleStage(((AvatarProcessingBinding)fragment.binding).stageOne, activatedStages.contains(1), R.drawable.ic_svg_avatar_processing_stage_1, R.drawable.ic_svg_avatar_processing_stage_1);
                AvatarProcessingFragment.styleStage(((AvatarProcessingBinding)fragment.binding).stageTwo, activatedStages.contains(2), R.drawable.ic_svg_avatar_processing_stage_2, R.drawable.ic_svg_avatar_processing_stage_2_unselected);
                AvatarProcessingFragment.styleStage(((AvatarProcessingBinding)fragment.binding).stageThree, activatedStages.contains(3), R.drawable.ic_svg_avatar_processing_stage_3, R.drawable.ic_svg_avatar_processing_stage_3_unselected);
                AvatarProcessingFragment.styleStage(((AvatarProcessingBinding)fragment.binding).stageFour, activatedStages.contains(4), R.drawable.ic_svg_avatar_processing_stage_4, R.drawable.ic_svg_avatar_processing_stage_4_unselected);
                return instance;
        }
    }
}

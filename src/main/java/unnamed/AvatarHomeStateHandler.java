/*
 * Collects flow values for AvatarHomeFragment, and the mode given at construction decides how they
 * are read. Mode 0 treats each value as an AvatarHomeState: when the fragment has a context it
 * restyles the gender button for male or female, and it then submits the state's items to the
 * adapter. Any other mode treats values as AvatarHomeEvent and turns each event kind into a
 * navigation away from the avatar home destination or into an error toast. emit returns Unit
 * directly, without suspending.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.extensions.FragmentNavigation;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.models.avatars.AvatarItem;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.home.ui.AvatarHomeFragment;

public final class AvatarHomeStateHandler implements FlowCollector {

    public final AvatarHomeFragment fragment;
    public final int mode;

    public AvatarHomeStateHandler(AvatarHomeFragment avatarHomeFragment, int n) {
        this.mode = n;
        this.fragment = avatarHomeFragment;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Unit result = null;
        Unit unit = Unit.INSTANCE;
        AvatarHomeFragment fragment = this.fragment;
        // Mode 0 handles states, and every other mode value handles events.
        switch (this.mode) {
            case 0: {
                AvatarHomeState state = (AvatarHomeState) value;
                boolean isMale = state.isMale;
                Context context = fragment.getContext();
                // Without a context, the button keeps its current look, but the item list below is
                // still submitted.
                if (context != null) {
                    if (isMale) {
                        // Text colour and icon tint use the same gender colour, so the label, icon
                        // and tint match. Each getClass call is a null check on the binding before
                        // it is cast.
                        BindingBase binding = fragment.binding;
                        binding.getClass();
                        ((AvatarHomeBinding) binding).genderButton.setText(R.string.male);
                        BindingBase binding1 = fragment.binding;
                        binding1.getClass();
                        ((AvatarHomeBinding) binding1).genderButton.setTextColor(context.getColor(R.color.gender_male));
                        BindingBase binding2 = fragment.binding;
                        binding2.getClass();
                        ((AvatarHomeBinding) binding2).genderButton.setIconResource(R.drawable.ic_svg_gender_male);
                        BindingBase binding3 = fragment.binding;
                        binding3.getClass();
                        ((AvatarHomeBinding) binding3).genderButton.setIconTint(ColorStateList.valueOf(context.getColor(R.color.gender_male)));
                    } else {
                        if (isMale) {
                            CoroutineIntrinsics.throwNoWhenBranch();
                            return result;
                        }
                        BindingBase binding = fragment.binding;
                        binding.getClass();
                        ((AvatarHomeBinding) binding).genderButton.setText(R.string.female);
                        BindingBase binding1 = fragment.binding;
                        binding1.getClass();
                        ((AvatarHomeBinding) binding1).genderButton.setTextColor(context.getColor(R.color.gender_female));
                        BindingBase binding2 = fragment.binding;
                        binding2.getClass();
                        ((AvatarHomeBinding) binding2).genderButton.setIconResource(R.drawable.ic_svg_gender_female);
                        BindingBase binding3 = fragment.binding;
                        binding3.getClass();
                        ((AvatarHomeBinding) binding3).genderButton.setIconTint(ColorStateList.valueOf(context.getColor(R.color.gender_female)));
                    }
                }
                ((AvatarAdapter) fragment.adapter.getValue()).submitItems(state.items);
                result = unit;
                return result;
            }
            default: {
                AvatarHomeEvent event = (AvatarHomeEvent) value;
                // Each event type maps to exactly one action. Every navigation call receives
                // R.id.avatarHomeFragment along with its target.
                if (event instanceof NavigateBackEvent) {
                    FragmentNavigation.navigateBack(fragment, R.id.avatarHomeFragment);
                } else if (event instanceof OpenCategoriesEvent) {
                    FragmentNavigation.navigateAction(R.id.avatarHomeFragment,
                            R.id.action_avatarHomeFragment_to_avatarCategoriesFragment, fragment);
                } else if (event instanceof OpenAvatarEvent) {
                    AvatarItem item = ((OpenAvatarEvent) event).item;
                    // OpenAvatarDirections carries the chosen AvatarItem to the destination.
                    FragmentNavigation.navigateDirections(fragment, R.id.avatarHomeFragment, new OpenAvatarDirections(item));
                } else if (event instanceof OpenDetailsEvent) {
                    OpenDetailsEvent details = (OpenDetailsEvent) event;
                    String id = details.id;
                    String title = details.title;
                    boolean enabled = details.enabled;
                    // The id, title and enabled flag are passed unchanged to
                    // OpenDetailsDirections.
                    FragmentNavigation.navigateDirections(fragment, R.id.avatarHomeFragment,
                            new OpenDetailsDirections(id, title, enabled));
                } else {
                    // ErrorEvent is the last kind handled. Any other event reaches
                    // throwNoWhenBranch.
                    if (!(event instanceof ErrorEvent)) {
                        CoroutineIntrinsics.throwNoWhenBranch();
                        return result;
                    }
                    // An error only shows a toast and does not navigate.
                    CoroutineLauncher.showToast(fragment.getContext(), R.string.something_went_wrong_try_again_later);
                }
                result = unit;
                return result;
            }
        }
    }
}

/*
 * One click listener class serves several buttons of AvatarGenderFragment. The position given at
 * construction decides which intent is sent to the fragment's view model.
 */
package unnamed;

import android.view.View;

import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.gender.ui.AvatarGenderFragment;

public final class GenderClickListener implements View.OnClickListener {

    public final AvatarGenderFragment fragment;
    public final int position;

    public GenderClickListener(AvatarGenderFragment avatarGenderFragment, int position) {
        this.position = position;
        this.fragment = avatarGenderFragment;
    }

    @Override
    public final void onClick(View view) {
        AvatarGenderFragment fragment = this.fragment;
        // 0 sends BackClick, 1 sends ResetClick and 2 sends DisableClick. Any other value, such as
        // 3, sends ContinueClick.
        switch (this.position) {
            case 0: {
                // The view model is fetched on every click rather than stored, so each click uses
                // whatever getViewModel returns at that moment.
                fragment.getViewModel().handleIntent(BackClick.INSTANCE);
                return;
            }
            case 1: {
                fragment.getViewModel().handleIntent(ResetClick.INSTANCE);
                return;
            }
            case 2: {
                fragment.getViewModel().handleIntent(DisableClick.INSTANCE);
                return;
            }
            default: {
                fragment.getViewModel().handleIntent(ContinueClick.INSTANCE);
                return;
            }
        }
    }
}

/*
 * Supplies a value from FragmentCameraSave, with the action picked by kind at construction. Kind 0
 * returns a ContextHelper over the fragment's safe context, and kind 1 navigates from the
 * camera-save destination to the dashboard. Kind 2 hands the fragment a CameraSaveCallback through
 * runAction, and kind 3 or any other kind navigates back. Every kind except 0 returns the unit
 * value t24.a.
 */
package unnamed;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.ContextHelper;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.ViewUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.camera.FragmentCameraSave;

public final class CameraSaveNavigator implements AvatarSource {
    public final int kind;
    public final FragmentCameraSave fragment;

    /**
     * Always builds kind 3, the navigate-back action.
     */
    public CameraSaveNavigator(FragmentCameraSave fragmentCameraSave, String label) {
        this.kind = 3;
        this.fragment = fragmentCameraSave;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        t24 unit = t24.a;
        FragmentCameraSave fragmentCameraSave = this.fragment;
        switch (kind) {
            default: {
                // navigateBack runs whether or not the fragment is visible.
                if (!fragmentCameraSave.isVisible()) {
                    fragmentCameraSave.navigateBack();
                    return unit;
                }
                fragmentCameraSave.navigateBack();
                return unit;
            }
            case 2: {
                fragmentCameraSave.runAction(new CameraSaveCallback(fragmentCameraSave, 1));
                return unit;
            }
            case 1: {
                ViewUtils.navigate(fragmentCameraSave, new CollageLayoutRunnable(fragmentCameraSave, R.id.fragmentCameraSave, R.id.fragmentDashboard, false));
                return unit;
            }
            case 0: 
        }
        return new ContextHelper(fragmentCameraSave.getSafeContext());
    }

    public CameraSaveNavigator(FragmentCameraSave fragmentCameraSave, int kind) {
        this.kind = kind;
        this.fragment = fragmentCameraSave;
    }
}

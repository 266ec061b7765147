package unnamed;

import android.view.View;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.camera.FragmentCameraSave;

/**
 * The camera save screen's close (0: back to the dashboard, CameraSaveNavigator kind 1) and retake
 * (1: back to the camera, CameraSaveNavigator's default) buttons.
 */
public final class CameraSaveClickListener implements View.OnClickListener {
    public final FragmentCameraSave fragment;
    public final int kind;

    public CameraSaveClickListener(FragmentCameraSave fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            FragmentUtils.navigate(fragment, new NavigationAction(fragment, R.id.fragmentCameraSave, R.id.fragmentDashboard, false));
        } else {
            FragmentUtils.popBackStack(fragment, R.id.fragmentCameraSave);
        }
    }
}

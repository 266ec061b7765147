/*
 * Click handler for the exit screen that either navigates back out of fragmentExit or follows the
 * action to the templates graph, depending on mode.
 */
package unnamed;

import android.view.View;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.ViewUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.exit.FragmentExit;

public final class ExitDialogClickListener implements View.OnClickListener {

    public final int mode;
    public final FragmentExit fragment;

    public ExitDialogClickListener(FragmentExit fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Only mode 0 goes back; every other value, including negatives, takes the templates
        // action.
        switch (mode) {
            case 0:
                ViewUtils.navigateBack(fragment, R.id.fragmentExit);
                break;
            default:
                ViewUtils.navigate(R.id.fragmentExit, R.id.action_fragmentExit_to_navGraphTemplates, fragment);
                break;
        }
    }
}

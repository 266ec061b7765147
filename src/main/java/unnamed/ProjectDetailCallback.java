/*
 * One callback class that does one of eight jobs for a FragmentProjectDetail, chosen by
 * callbackId. Ids 0 and 2 hand ids 1 and 3 to ViewUtils.runOnFragment, and those re-enable the
 * delete and save buttons through the fragment's binding. Ids 4 to 6 build the context holder, the
 * repository and the use case in turn. Each reads the previous object through the fragment's
 * getValue holders, and any other id builds the view-model factory from the use case.
 */
package unnamed;

import android.app.Activity;

import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.projects.presentation.ui.FragmentProjectDetail;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.ViewUtils;

public final class ProjectDetailCallback implements ValueProvider2 {
    public final int callbackId;
    public final FragmentProjectDetail fragment;

    public ProjectDetailCallback(FragmentProjectDetail fragmentProjectDetail, int i) {
        this.callbackId = i;
        this.fragment = fragmentProjectDetail;
    }

    @Override
    public final Object run() {
        int i = this.callbackId;
        UnitResult unit = UnitResult.INSTANCE;
        FragmentProjectDetail detail = this.fragment;
        switch (i) {
            case 0:
                // This case does no UI work itself; it only wraps id 1 for runOnFragment.
                ViewUtils.runOnFragment(detail, new ProjectDetailCallback(detail, 1));
                return unit;
            case 1:
                ((ProjectDetailBinding) detail.binding).deleteButton.setEnabled(true);
                return unit;
            case 2:
                ViewUtils.runOnFragment(detail, new ProjectDetailCallback(detail, 3));
                return unit;
            case 3:
                ((ProjectDetailBinding) detail.binding).saveButton.setEnabled(true);
                return unit;
            case 4:
                Activity activity = detail.getActivity();
                // When the fragment is not attached to an activity, the holder receives null.
                return new AppContextHolder(activity != null ? activity.getApplication() : null);
            case 5:
                return new ProjectRepository((AppContextHolder) detail.contextHolder.getValue());
            case 6:
                return new ProjectUseCase((ProjectRepository) detail.repository.getValue());
            // Any id above 6, or a negative one, ends up here.
            default:
                return new ProjectViewModelFactory((ProjectUseCase) detail.useCase.getValue());
        }
    }
}

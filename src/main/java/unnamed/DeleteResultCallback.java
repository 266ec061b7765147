/*
 * Reacts to the result of a delete request launched from the projects fragment, refreshing the
 * fragment's project list on success and only logging otherwise.
 */
package unnamed;

import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.projects.presentation.ui.FragmentProjects;

/**
 * Delete file result callback
 * */
public final class DeleteResultCallback implements ActivityResultCallback<ActivityResult> {

    public final FragmentProjects projectsFragment;

    /**
     * Delete file result callback
     */
    public DeleteResultCallback(FragmentProjects projectsFragment) {
        this.projectsFragment = projectsFragment;
    }

    /**
     * Handles the result of the delete request
     * */
    @Override
    public void onActivityResult(ActivityResult result) {
        // -1 is Activity.RESULT_OK; any other code, including a cancelled request, is logged as a
        // failure and leaves the list untouched.
        if (result.getResultCode() == -1) {
            Log.d("TAG_MyTag", "FragmentProjects: deleteResultLauncher: Android 11 or higher: Delete");
            projectsFragment.refreshProjects();
        } else {
            Log.d("TAG_MyTag", "FragmentProjects: deleteResultLauncher: Android 11 or higher: Failed to delete");
        }
    }
}

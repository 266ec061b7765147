/*
 * Handles the result of the system delete request for DialogImage. Only RESULT_OK logs the
 * deletion and dismisses the dialog, so a cancelled request leaves the preview open.
 */
package unnamed;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogImage;

/** Kind 18: the system's answer to DialogImage's delete request; once the picture is deleted the preview closes. */
public final class LauncherCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final DialogImage dialog;

    public LauncherCallback(int kind, DialogImage dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Analytics.logEvent("deletePicture: Android 11 or higher: deleted");
            // Dismissing with state loss allowed lets this run even after the dialog's state has
            // been saved.
            dialog.dismissAllowingStateLoss();
        }
    }
}

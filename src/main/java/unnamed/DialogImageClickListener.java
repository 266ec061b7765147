package unnamed;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import androidx.activity.result.IntentSenderRequest;

import java.util.Collections;

import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.Picture;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogImage;

/**
 * DialogImage's close (0) and delete (1). From Android 11 the delete goes through the system's
 * delete request (its answer reaches LauncherCallback 18); below it the file is deleted here and
 * rescanned, and the scan's end closes the preview (MediaScanCompletionListener 0 on Android 10,
 * 1 below).
 */
public final class DialogImageClickListener implements View.OnClickListener {
    public final DialogImage dialog;
    public final int kind;

    public DialogImageClickListener(DialogImage dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        DialogImage dialog = this.dialog;
        if (kind == 0) {
            dialog.dismiss();
            return;
        }
        Picture picture = dialog.picture;
        if (picture == null) {
            return;
        }
        ContentResolver resolver = dialog.requireContext().getContentResolver();
        if (Build.VERSION.SDK_INT >= 30) {
            PendingIntent request = MediaStore.createDeleteRequest(resolver, Collections.singletonList(picture.fileUri));
            dialog.pickerLauncher.launch(new IntentSenderRequest.Builder(request.getIntentSender()).build());
        } else {
            resolver.delete(picture.fileUri, null, null);
            MediaScannerConnection.scanFile(dialog.requireContext(), new String[]{picture.file.getAbsolutePath()}, null,
                    new MediaScanCompletionListener(Build.VERSION.SDK_INT == 29 ? 0 : 1, dialog));
        }
    }
}

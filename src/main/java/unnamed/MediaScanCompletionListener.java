package unnamed;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogImage;

/**
 * Kinds 0 and 1 need a DialogImage target and other kinds a DeletionCallback. A mismatch throws
 * ClassCastException only when the scan completes.
 */
public final class MediaScanCompletionListener implements MediaScannerConnection.OnScanCompletedListener {
    public final int kind;
    public final Object target;

    public MediaScanCompletionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        // Path and uri are ignored. Kinds 0 and 1 differ only in the logged label.
        switch (this.kind) {
            case 0:
                Object source = this.target;

                DialogImage dialog = (DialogImage) source;
                Context context = dialog.k();

                // Throws before logging or dismissing if the dialog has no context.
                context.getClass();
                ParametersBase.logEvent(context, "deletePicture", "Android 10", "deleted");
                dialog.d(false, false);
                return;
            case 1:
                Object source2 = this.target;

                DialogImage dialog2 = (DialogImage) source2;
                Context context2 = dialog2.k();

                context2.getClass();
                ParametersBase.logEvent(context2, "deletePicture", "Android 9 or lesser", "deleted");
                dialog2.d(false, false);
                return;
            default:

                Object source3 = this.target;
                DeletionCallback callback = (DeletionCallback) source3;
                Log.d("TAG_MyTag", "deletePicturesLower: deleted & updated mediaStore");
                // TRUE is reported even when the scan returns a null uri.
                callback.invoke(Boolean.TRUE);
                return;
        }
    }
}

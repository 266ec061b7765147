/*
 * Runs when MediaScannerConnection finishes scanning a path. Kinds 0 and 1 log a deletion event
 * and dismiss a DialogImage. Any other kind reports success to a callback with true.
 */
package unnamed;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import kotlin.jvm.functions.Function1;

import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogImage;

/**
 * Kinds 0 and 1 need a DialogImage target and other kinds a deletion callback (Projects). A mismatch throws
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
        switch (this.kind) {
            case 0:
                Object source = this.target;

                DialogImage dialog = (DialogImage) source;
                Context context = dialog.getContext();

                // getClass acts only as a null check: a dialog without a context throws
                // NullPointerException here, before logging.
                context.getClass();
                Analytics.logEvent("deletePicture: Android 10: deleted");
                // This dismissal still succeeds if the host has already saved its state, which
                // this asynchronous callback cannot rule out.
                dialog.dismissAllowingStateLoss();
                return;
            case 1:
                Object source2 = this.target;

                DialogImage dialog2 = (DialogImage) source2;
                Context context2 = dialog2.getContext();

                context2.getClass();
                // Only the logged message differs from kind 0.
                Analytics.logEvent("deletePicture: Android 9 or lesser: deleted");
                dialog2.dismissAllowingStateLoss();
                return;
            default:

                Object source3 = this.target;
                @SuppressWarnings("unchecked")
                Function1<Boolean, ?> callback = (Function1<Boolean, ?>) source3;
                Log.d("TAG_MyTag", "deletePicturesLower: deleted & updated mediaStore");
                // path and uri are not passed on, so the callback receives true even if the scan
                // yielded a null uri.
                callback.invoke(Boolean.TRUE);
                return;
        }
    }
}

/*
 * Receives the outcome of a CameraX photo capture and passes it on to a fragment-level capture
 * callback. A failure becomes a false result, carrying either the exception's message or a
 * fallback text, together with the target file. A successful save starts a background task bound
 * to the capture callback and photo file; once it is done the fragment gets true, a status text
 * and the file on the main thread, or false and an error text with the file if the task fails.
 */
package dev.dalrivia.camera;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import java.io.File;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.camera.CameraCaptureCallback;

public final class PhotoSaveCallback implements ImageCapture.OnImageSavedCallback {
    public final CameraCaptureCallback fragment;
    public final File photoFile;
    public final String fileName;
    public final Object callback;

    /**
     * All four references are kept for the life of the object because both outcome methods reuse
     * them.
     */
    public PhotoSaveCallback(CameraCaptureCallback fragment, File photoFile, String fileName, Object captureCallback) {
        this.fragment = fragment;
        this.photoFile = photoFile;
        this.fileName = fileName;
        this.callback = captureCallback;
    }

    /**
     * Always reports Boolean.FALSE together with the original photoFile, so the fragment knows
     * which file the failed attempt targeted.
     */
    @Override
    public final void onError(ImageCaptureException imageCaptureException) {
        Log.d("MyTag", "Photo Capture: onError: " + imageCaptureException);
        Boolean bool = Boolean.FALSE;
        String message = imageCaptureException.getMessage();
        // getMessage() may return null; in that case the fixed text "Failed to Save Image" is sent
        // instead.
        this.fragment.invoke(bool, message == null ? "Failed to Save Image" : message, this.photoFile);
    }

    @Override
    public final void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
        // Not a real URI: a status line made from the fixed prefix and fileName. For fileName
        // "a.jpg" it reads "Photo capture succeeded: Pictures/a.jpg" and is handed to the
        // main thread.
        String uriString = "Photo capture succeeded: Pictures/".concat(this.fileName);
        Log.d("MyTag", "Photo Capture: onImageSaved: ".concat(uriString));
        // The saving task (the picture turned upright) runs off the main thread; its result then
        // goes to the fragment on the main thread.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                RotateAndSaveImageKt.rotateAndSaveImage(this.photoFile);
            } catch (Exception e) {
                Log.d("MyTag", "Photo Capture: rotate failed: " + e);
                String message = e.getMessage();
                main.post(() -> this.fragment.invoke(Boolean.FALSE, message == null ? "Failed to Save Image" : message, this.photoFile));
                return;
            }
            main.post(() -> this.fragment.invoke(Boolean.TRUE, uriString, this.photoFile));
        }).start();
    }
}

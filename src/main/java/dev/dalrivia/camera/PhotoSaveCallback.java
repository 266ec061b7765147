/*
 * Receives the outcome of a CameraX photo capture and passes it on to a fragment-level capture
 * callback. A failure becomes a false result, carrying either the exception's message or a
 * fallback text, together with the target file. A successful save starts a background task bound
 * to the capture callback and photo file. A coroutine on the main dispatcher then awaits that task
 * and reports to the fragment, together with the output results and a status text.
 */
package dev.dalrivia.camera;

import android.util.Log;

import androidx.camera.core.ImageCaptureException;

import java.io.File;

import kotlinx.coroutines.c;

import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.camera.CameraCaptureCallback;

import unnamed.CaptureCallback;
import unnamed.CoroutineDispatchers;
import unnamed.CoroutineDispatchers2;
import unnamed.CoroutineDispatcher;
import unnamed.CoroutineLauncher;
import unnamed.CoroutineScopeProvider;
import unnamed.DiscardDialogCallback;
import unnamed.MainDispatchers;

public final class PhotoSaveCallback {
    public final CameraCaptureCallback fragment;
    public final File photoFile;
    public final String fileName;
    public final CaptureCallback callback;

    /**
     * All four references are kept for the life of the object because both outcome methods reuse
     * them.
     */
    public PhotoSaveCallback(CameraCaptureCallback fragment, File photoFile, String fileName, CaptureCallback captureCallback) {
        this.fragment = fragment;
        this.photoFile = photoFile;
        this.fileName = fileName;
        this.callback = captureCallback;
    }

    /**
     * Always reports Boolean.FALSE together with the original photoFile, so the fragment knows
     * which file the failed attempt targeted.
     */
    public final void onError(ImageCaptureException imageCaptureException) {
        Log.d("MyTag", "Photo Capture: onError: " + imageCaptureException);
        Boolean bool = Boolean.FALSE;
        String message = imageCaptureException.getMessage();
        // getMessage() may return null; in that case the fixed text "Failed to Save Image" is sent
        // instead.
        this.fragment.onCaptureResult(bool, message == null ? "Failed to Save Image" : message, this.photoFile);
    }

    public final void onImageSaved(DiscardDialogCallback outputFileResults) {
        // Not a real URI: a status line made from the fixed prefix and fileName. For fileName
        // "a.jpg" it reads "Photo capture succeeded: Pictures/a.jpg" and is handed to the
        // main-thread coroutine.
        String uriString = "Photo capture succeeded: Pictures/".concat(this.fileName);
        Log.d("MyTag", "Photo Capture: onImageSaved: ".concat(uriString));
        CoroutineDispatcher dispatcher = CoroutineDispatchers.dispatcher;

        // Start the saving task asynchronously, then await its result in a coroutine on the main dispatcher
        c asyncTask = CoroutineLauncher.async(CoroutineScopeProvider.create(CoroutineDispatchers2.instance), null, new CameraXManager$takePhoto$1$onImageSaved$asyncTask$1(this.callback, this.photoFile, null), 3);
        CoroutineLauncher.launch(CoroutineScopeProvider.create(MainDispatchers.INSTANCE), null, null, new CameraXManager$takePhoto$1$onImageSaved$1(asyncTask, this.callback, outputFileResults, this.fragment, uriString, null), 3);
    }
}

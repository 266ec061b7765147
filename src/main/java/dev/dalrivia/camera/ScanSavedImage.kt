/*
 * Waits for the deferred save to finish, then asks the media scanner to index the file at the
 * callback URI's path, handing the saved path, the fragment and the given path to the completion
 * listener.
 */
package dev.dalrivia.camera

import android.media.MediaScannerConnection
import kotlinx.coroutines.Deferred
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.camera.CameraFragment
import unnamed.CameraXManager
import unnamed.DiscardCallback
import unnamed.ScanCompletedListener

suspend fun CameraXManager.scanSavedImage(saveTask: Deferred<String>, result: DiscardCallback, fragment: CameraFragment, path: String?) {
    val savedPath = saveTask.await()
    MediaScannerConnection.scanFile(
        context, arrayOf(result.uri?.path), null, ScanCompletedListener(2, fragment, path, savedPath)
    )
}

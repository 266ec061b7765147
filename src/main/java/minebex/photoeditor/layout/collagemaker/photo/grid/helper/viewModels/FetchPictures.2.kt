package minebex.photoeditor.layout.collagemaker.photo.grid.helper.viewModels

import iw.PicturesCallback
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.models.Picture

/**
 * The query runs on IO under the view model's context. onLoaded runs only after the job ends, with
 * whatever the job added.
 */
internal suspend fun fetchPictures(position: Int, source: Int, cameraPath: File, self: CollageViewModel2, callback: PicturesCallback) {
    // Create a scope and do work off the calling coroutine.
    val pictures = ArrayList<Picture>()
    val scope = CoroutineScope(Dispatchers.IO + (self.scopeContext))
    val job = scope.launch { fetchPicturesBody(position, source, cameraPath, pictures, self, callback) }
    job.join()
    callback.onLoaded(position, pictures)
}

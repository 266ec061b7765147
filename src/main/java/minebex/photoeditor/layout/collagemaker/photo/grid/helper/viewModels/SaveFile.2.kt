package minebex.photoeditor.layout.collagemaker.photo.grid.helper.viewModels

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal suspend fun saveFile(self: CollageViewModel2, bitmap: Bitmap?) {
    // Create a scope and do work off the calling coroutine.
    val scope = CoroutineScope(Dispatchers.IO + (self.scopeContext))
    val deferredBody = scope.async { saveFileBody(self, bitmap) }
    // The deferred is stored before awaiting, so other code can reach this save while it is still
    // running.
    self.saveDeferred = deferredBody
    deferredBody.await()
}

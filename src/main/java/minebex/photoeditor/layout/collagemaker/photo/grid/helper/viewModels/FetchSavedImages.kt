/*
 * Loads the saved images on the IO dispatcher in the view model's scope context and waits for them
 * to finish. It then replaces picturesCache with the result and publishes a copy through liveData.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.helper.viewModels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.models.Picture

internal suspend fun fetchSavedImages(self: CollageViewModel2) {
    // Create a scope and do work off the calling coroutine.
    val pictures = ArrayList<Picture>()
    val scope = CoroutineScope(Dispatchers.IO + (self.scopeContext))
    val job = scope.launch { fetchSavedImagesBody(self, pictures) }
    // Joining first ensures the list is complete before the cache is cleared and refilled.
    job.join()
    self.picturesCache.clear()
    self.picturesCache.addAll(pictures)
    self.liveData.k(self.picturesCache.toList())
}

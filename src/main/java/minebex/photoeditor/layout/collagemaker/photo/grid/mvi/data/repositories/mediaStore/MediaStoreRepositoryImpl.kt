/*
 * Answers the image repository's query by invoking one AllImagesLambda, built from this
 * repository, inside withContext on the given dispatcher.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.repositories.mediaStore

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import unnamed.AppContextHelper
import unnamed.ImageInfo
import unnamed.ImageRepository

/** The gallery's images from MediaStore ([AllImagesLambda]), read on [dispatcher]. */
class MediaStoreRepositoryImpl(val source: AppContextHelper, private val dispatcher: CoroutineDispatcher) : ImageRepository {
    /**
     * The caller suspends until the list returns, and exceptions propagate to it.
     */
    override suspend fun getImages(): List<ImageInfo> = withContext(dispatcher) { AllImagesLambda(this@MediaStoreRepositoryImpl)() }
}

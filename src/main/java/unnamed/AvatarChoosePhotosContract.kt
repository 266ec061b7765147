/* Intents, state and effects of the choose-photos screen (AvatarChoosePhotosViewModel). */
package unnamed

import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.models.avatars.AvatarItem

abstract class PhotoIntent
data class LoadingIntent(val avatar: AvatarItem?) : PhotoIntent()
/** The back button. */
object OpenCameraIntent : PhotoIntent()
object OpenGalleryIntent : PhotoIntent()
object CameraClickedIntent : PhotoIntent()
data class PhotoSelectedIntent(val photo: String) : PhotoIntent()
data class ClearPhotoIntent(val index: Int) : PhotoIntent()
object GenerateClickedIntent : PhotoIntent()
data class PhotosSelectedIntent(val photos: List<String>) : PhotoIntent()

/** The chosen style and the three photo slots (null: empty). */
data class PhotoGenerationState(val avatar: AvatarItem?, val photos: List<String?>) {
    fun photoCount(): Int = photos.count { !it.isNullOrEmpty() }
}

interface Effect
/** Leave the screen. */
object OpenCameraEffectValue : Effect
object OpenGalleryEffectValue : Effect
object CameraOpenEffect : Effect
class PhotosGeneratedEffect(@JvmField val avatarItem: AvatarItem, @JvmField val photoPaths: List<String>) : Effect
/** The credits are used up: the time until they refill. */
class GenerationFailedEffect(@JvmField val durationMillis: Long) : Effect

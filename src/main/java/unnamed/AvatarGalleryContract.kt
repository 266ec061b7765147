/* Intents, state and effects of the avatar gallery (AvatarGalleryViewModel). */
package unnamed

interface AvatarGalleryIntent
data class PermissionChanged(val granted: Boolean) : AvatarGalleryIntent
object PremiumCheck : AvatarGalleryIntent
object InfoClicked : AvatarGalleryIntent
object CloseClicked : AvatarGalleryIntent
object DoneClicked : AvatarGalleryIntent
data class ItemClicked(val id: Long) : AvatarGalleryIntent

/** A picture of the device and its place in the selection (0: not selected). */
data class GalleryItem(val image: ImageInfo, val order: Int)

data class AvatarGalleryState(
    val isLoading: Boolean,
    val isPremium: Boolean,
    val isPermissionDenied: Boolean,
    val images: List<GalleryItem>,
    val isEmpty: Boolean,
) {
    fun selectedCount(): Int = images.count { it.order > 0 }
}

interface AvatarGalleryEffect
object ShowInfo : AvatarGalleryEffect
object CloseScreen : AvatarGalleryEffect
object BackPressed : AvatarGalleryEffect
data class ImagesSelected(val items: List<String>) : AvatarGalleryEffect
/** A message to show (a string resource): the avatar gallery's effect and the share screen's intent. */
data class ShowMessage(val message: Int) : ShareImageIntent(), AvatarGalleryEffect

/** The premium state the galleries and the template editor read. */
class EditorRepository(val premiumRepository: PremiumRepository)

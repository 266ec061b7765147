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
data class ShowMessage(val message: Int) : AvatarGalleryEffect

/** The premium state the gallery reads. */
class EditorRepository(val premiumRepository: PremiumRepository)

/** The device's pictures from MediaStore, newest first. */
class ImageRepository(private val context: android.content.Context) {
    suspend fun getImages(): List<ImageInfo> = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
        val columns = arrayOf(android.provider.MediaStore.Images.Media._ID, android.provider.MediaStore.Images.Media.DATA)
        context.contentResolver.query(
            android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
            android.provider.MediaStore.Images.Media.DATE_ADDED + " DESC"
        )?.use { cursor ->
            generateSequence { if (cursor.moveToNext()) ImageInfo(cursor.getLong(0), cursor.getString(1)) else null }.toList()
        }.orEmpty()
    }
}

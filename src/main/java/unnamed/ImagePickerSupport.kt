package unnamed

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/** Told which gallery image the user tapped. */
fun interface ImagePickerListener {
    fun onImageClick(image: ImageInfo)
}

/** The views of a picker cell: the card, its loading indicator and the thumbnail. */
class ThumbnailBinding(
    @JvmField val rootView: View,
    @JvmField val progressView: View,
    @JvmField val imageView: View,
    @JvmField val kind: Int
)

class ImagePickerViewHolder(@JvmField val binding: ThumbnailBinding, @JvmField val presenter: ImagePickerListener) :
    RecyclerView.ViewHolder(binding.rootView)

/** The list differs of the adapters: gallery images are the same item when their ids match. */
object ItemDiffCallbacks {
    @JvmField
    val IMAGE_PICKER = object : DiffUtil.ItemCallback<ImageInfo>() {
        override fun areItemsTheSame(oldItem: ImageInfo, newItem: ImageInfo) = oldItem.imageId == newItem.imageId
        override fun areContentsTheSame(oldItem: ImageInfo, newItem: ImageInfo) = oldItem == newItem
    }
}

/** The gallery's images, newest first (the template picker's and the avatar gallery's). */
interface ImageRepository {
    suspend fun getImages(): List<ImageInfo>
}

/** The name the template editor gives [EditorRepository]. */
typealias EditorUseCase = EditorRepository

/** Arguments of imagePickerFragment (safe-args form, written by hand). */
data class ImagePickerFragmentArgs(val templateId: Int) : androidx.navigation.NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: android.os.Bundle) = ImagePickerFragmentArgs(bundle.getInt("templateId"))
    }
}

/** What the picker asks of ImagePickerViewModel. */
sealed class ImagePickerIntent {
    object BackIntent : ImagePickerIntent()
    object OpenIntent : ImagePickerIntent()
    class PermissionIntent(val granted: Boolean) : ImagePickerIntent()
    object ShowEffectIntent : ImagePickerIntent()
    object LoadImagesIntent : ImagePickerIntent()
    class SelectImageIntent(val index: Int, val image: ImageInfo) : ImagePickerIntent()
}

/** One-off answers of ImagePickerViewModel. */
sealed class ImagePickerEffect {
    object BackEffect : ImagePickerEffect()
    object OpenEffect : ImagePickerEffect()
    object ShowEffect : ImagePickerEffect()
    class ShowErrorEffect : ImagePickerEffect()
    class SelectImageEffect(val index: Int, val path: String) : ImagePickerEffect()
}

/** The picker's screen: permission, loading, the images, or none. */
data class ImagePickerState(
    val isLoading: Boolean,
    val isPremium: Boolean,
    val isPermissionDenied: Boolean,
    val images: List<ImageInfo>,
    val isEmpty: Boolean
)

package unnamed

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/** An image of the device's gallery: its MediaStore id and file path. */
data class ImageItem2(@JvmField val id: Long, @JvmField val path: String)

/** Told which gallery image the user tapped. */
fun interface ImagePickerListener {
    fun onImageClick(image: ImageItem2)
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
    val IMAGE_PICKER = object : DiffUtil.ItemCallback<ImageItem2>() {
        override fun areItemsTheSame(oldItem: ImageItem2, newItem: ImageItem2) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: ImageItem2, newItem: ImageItem2) = oldItem == newItem
    }
}

/** The gallery's images, newest first. */
interface ImageRepository {
    suspend fun getImages(): List<ImageItem2>
}

/** What the editors' view models ask about the user: the premium repository. */
class EditorRepository(val premiumRepository: minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.repositories.premium.PremiumRepositoryImpl)

/** The name the template editor gives [EditorRepository]. */
typealias EditorUseCase = EditorRepository

/** The base of the mvi view models. */
open class ViewModelBase : androidx.lifecycle.ViewModel()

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
    class SelectImageIntent(val index: Int, val image: ImageItem2) : ImagePickerIntent()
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
    val images: List<ImageItem2>,
    val isEmpty: Boolean
)

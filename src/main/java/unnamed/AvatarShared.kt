/*
 * Types the avatar screens share: the view model base, the error effect every avatar view model
 * emits, the catalog section and the repository interfaces the view models and Koin name.
 */
package unnamed

import androidx.lifecycle.ViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.models.avatars.AvatarItem

open class ViewModelBase : ViewModel()

/** Any failure while a view model handles an intent. */
class ErrorEffect : ViewEffect, AvatarEffect, Effect, SingleEvent

/** A catalog section: its key, its title and its avatar styles. */
data class AvatarCategory(val key: String, val title: String, val items: List<AvatarItem>)

interface AvatarRepository {
    suspend fun getHeadShotSections(isFemale: Boolean): List<AvatarCategory>

    suspend fun getHeadShotItemsByCategory(isFemale: Boolean, categoryKey: String): List<AvatarItem>
}

/** The avatar catalog under the name the categories, list and view-all view models give it. */
typealias StorageManager = AvatarRepository

interface AvatarGenerateRepository {
    /** The saved image's path, or the failure. */
    suspend fun generateAvatar(item: AvatarItem, photos: List<String>): Result<String>
}

/* Intents, state and effects of the view-all screen (AvatarViewAllViewModel). */
package unnamed

import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.models.avatars.AvatarItem

interface AvatarViewAllIntent
data class LoadCategory(val categoryId: String, val title: String, val isMale: Boolean) : AvatarViewAllIntent
/** Close the screen. */
object AvatarViewAllIntents : AvatarViewAllIntent
data class ErrorIntent(val error: String) : AvatarViewAllIntent

data class AvatarViewAllState(val title: String, val items: List<AvatarItem>, val isLoading: Boolean)

interface SingleEvent
data class ErrorMessageEffect(val error: String) : SingleEvent

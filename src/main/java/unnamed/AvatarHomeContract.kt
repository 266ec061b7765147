/* Intents, state and effects of the avatar home (AvatarHomeViewModel). */
package unnamed

import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.models.avatars.AvatarItem

interface AvatarIntent
object ToggleGenderEvent : AvatarIntent
object DismissEvent : AvatarIntent
/** A section's "view all": its id and position. */
data class SelectItemEvent(val id: String, val pos: Int) : AvatarIntent
data class ItemClickEvent(val tag: AvatarItem) : AvatarIntent

data class AvatarState(val items: List<AvatarCategory>, val isMale: Boolean)

interface AvatarEffect
object ResetEffect : AvatarEffect
object DismissEffect : AvatarEffect
data class SelectItemEffect(val id: String, val pos: Int, val isMale: Boolean) : AvatarEffect
data class ItemClickEffect(val tag: AvatarItem) : AvatarEffect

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
/**
 * Closes the screen: the avatar home emits the shared instance, a template page one that carries
 * whether its sheet is dismissed.
 */
open class DismissEffect(val value: Boolean) : AvatarEffect, ViewEffect {
    companion object : DismissEffect(true)
}
data class SelectItemEffect(val id: String, val pos: Int, val isMale: Boolean) : AvatarEffect
data class ItemClickEffect(val tag: AvatarItem) : AvatarEffect

/*
 * Intents, state and effects of the processing screen (AvatarProcessingViewModel). The state is
 * the Kotlin form of AvatarProcessingState.java (the view model copies it by name).
 */
package unnamed

import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.models.avatars.AvatarItem

interface AvatarProcessingIntent
/** Cancel and leave. */
object AvatarProcessingIntents : AvatarProcessingIntent
data class LoadIntent(val itemAvatar: AvatarItem, val photoPaths: List<String>) : AvatarProcessingIntent

data class AvatarProcessingState(
    val itemAvatar: AvatarItem?,
    val photoPaths: List<String>,
    val progressPercent: Int,
    val activatedStages: Set<Int>,
    val isGenerating: Boolean,
)

interface ProcessingEffect
object NavigateEffect : ProcessingEffect
/** Failure: the message to show. */
data class OpenLinkEffect(val url: Int) : ProcessingEffect

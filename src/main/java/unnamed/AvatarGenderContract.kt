/* Intents, state and effects of the avatar gender screen (AvatarGenderViewModel). */
package unnamed

interface AvatarGenderIntent
object BackClick : AvatarGenderIntent
/** Male chosen. */
object ResetClick : AvatarGenderIntent
/** Female chosen. */
object DisableClick : AvatarGenderIntent
object ContinueClick : AvatarGenderIntent

/** isAccepted: the male card is the chosen one. */
data class ViewState(val isAccepted: Boolean)

interface ViewEffect
object NavigateBack : ViewEffect
data class ContinueEffect(val isBoy: Boolean) : ViewEffect

/* Intents, state and effects of the avatar result (AvatarResultViewModel). */
package unnamed

/**
 * Taps and updates of the result screen. Only UpdateImageUrl carries data, the new path of the
 * image; the others are single objects.
 */
sealed class AvatarResultIntent {
    object CheckPremium : AvatarResultIntent()
    data class UpdateImageUrl(val imageUrl: String) : AvatarResultIntent()
    object BackClick : AvatarResultIntent()
    object PremiumClick : AvatarResultIntent()
    object DownloadClick : AvatarResultIntent()
    object ShareClick : AvatarResultIntent()
    object ShowErrorClick : AvatarResultIntent()
    object ImageClick : AvatarResultIntent()
}

/** imageUrl: the path of the generated avatar. */
data class AvatarResultState(val imageUrl: String, val isPremium: Boolean)

/**
 * Effects that act on the image carry its path, and as data classes two of them are equal when
 * their paths match. The rest are single objects, equal only to themselves.
 */
sealed class AvatarResultEffect {
    object NavigateBack : AvatarResultEffect()
    object NavigatePremium : AvatarResultEffect()
    data class DownloadImage(val url: String) : AvatarResultEffect()
    data class ShareImage(val url: String) : AvatarResultEffect()
    object ShowError : AvatarResultEffect()
    data class OpenImage(val url: String) : AvatarResultEffect()
}

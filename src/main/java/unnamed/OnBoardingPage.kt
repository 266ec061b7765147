package unnamed

/** One onboarding page: title parts, body, and either a drawable (imageRes) or a raw animation (rawRes). */
data class OnBoardingPage(
    val id: Int,
    val titleA: Int,
    val titleB: Int,
    val body: Int,
    val imageRes: Int,
    val rawRes: Int
)

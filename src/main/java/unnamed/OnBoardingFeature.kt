package unnamed

/** One entry of the feature menu: icon, title and description resources, and whether it is marked. */
data class OnBoardingFeature(
    val id: Int,
    val icon: Int,
    val title: Int,
    val description: Int,
    val isSelected: Boolean
)

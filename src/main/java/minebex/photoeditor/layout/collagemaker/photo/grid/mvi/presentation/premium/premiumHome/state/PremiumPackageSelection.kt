package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.premiumHome.state

/** The plan card chosen on the premium screen. */
enum class PremiumPackageSelection {
    Weekly,
    Yearly
}

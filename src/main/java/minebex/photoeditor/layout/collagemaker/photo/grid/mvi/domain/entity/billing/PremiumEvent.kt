package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.entity.billing

/** The seasonal premium offers. */
enum class PremiumEvent {
    THANKSGIVING,
    BLACK_FRIDAY,
    CHRISTMAS,
    NEW_YEAR
}

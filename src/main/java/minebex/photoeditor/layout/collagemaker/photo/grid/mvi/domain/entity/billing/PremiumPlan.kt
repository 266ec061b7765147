package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.entity.billing

/** The subscription plans the premium screens offer. */
enum class PremiumPlan {
    WEEKLY,
    MONTHLY,
    YEARLY
}

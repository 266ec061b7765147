package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.entity.billing

/** One phase of a plan's offer: the plan (product) id, its free-trial days (0 if paid) and price. */
data class OfferDetails(
    val planId: String,
    val trialDays: Int,
    val price: String?
)

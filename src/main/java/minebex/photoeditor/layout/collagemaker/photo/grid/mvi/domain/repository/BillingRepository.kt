package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.repository

import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.entity.billing.OfferDetails
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.entity.billing.PremiumPlan
import unnamed.PremiumPrice

/** The premium screens' view of billing: plan prices, purchase parameters, purchase records. */
interface BillingRepository {
    /** Sends the plan's free-trial phase and its paid phase (either may be null) or an error text. */
    suspend fun fetchPlan(
        plan: PremiumPlan,
        onSuccess: (trial: PremiumPrice?, original: PremiumPrice?) -> Unit,
        onError: (String) -> Unit
    )

    /** Product id, base plan id and offer token to buy [plan] with. */
    suspend fun purchase(plan: PremiumPlan): Triple<String, String?, String?>

    /** As [fetchPlan], for the weekly event product the seasonal offers sell. */
    suspend fun fetchProducts(
        onSuccess: (trial: PremiumPrice?, original: PremiumPrice?) -> Unit,
        onError: (String) -> Unit
    )

    /** Product id, base plan id and offer token of the weekly event product. */
    suspend fun purchaseDefault(): Triple<String, String?, String?>

    /** [plan]'s free-trial offer and its paid offer (either may be null), or an error text. */
    suspend fun loadOffers(
        plan: PremiumPlan,
        onLoadSuccessfully: (OfferDetails?, OfferDetails?) -> Unit,
        onLoadFailed: (String) -> Unit
    )

    /** Records the plan the user bought. */
    suspend fun recordPurchase(planTitle: String)
}

/*
 * Fetches all products, logs each one, and picks the product matching the plan. It then sends that
 * product's FREE and ORIGINAL phases, as PremiumPrice values, to onSuccess. A missing product or a
 * thrown error goes to onError.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.billing.repository

import android.util.Log
import com.belberen.billing.model.RecurringMode
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.entity.billing.PremiumPlan
import unnamed.PremiumPrice

/** Fetches the product of [plan] and returns its trial and original pricing phases. */
private suspend fun getPricingPhase(
    repository: BillingRepositoryImpl,
    plan: PremiumPlan,
    onError: (msg: String) -> Unit,
    onSuccess: (trialPhase: PremiumPrice?, paidPhase: PremiumPrice?) -> Unit
) {
    return try {
        val products = repository.fetchData()

        products.forEach {
            Log.d("TAG_BILLING", "BillingRepositoryImpl: fetchData: productDetail: $it")
        }

        val productDetail = repository.findProductForPlan(products, plan)

        if (productDetail == null) {
            onError(("Product unavailable"))
        } else {
            // When there is no ORIGINAL phase, the last phase is used as the paid price. For
            // example, [FREE] alone gives the same price for both, and an empty list gives two
            // nulls.
            val pricingPhases = productDetail.f

            // get the product trial phase.
            val trialPhase =
                pricingPhases.find { it.a == RecurringMode.FREE }?.toPremiumPrice()

            // get the original phase or base phase.
            val originalPricing =
                pricingPhases.find { it.a == RecurringMode.ORIGINAL }?.toPremiumPrice()
                    ?: pricingPhases.lastOrNull()?.toPremiumPrice()

            // Either argument may be null.
            onSuccess(trialPhase, originalPricing)

        }
    } catch (e: Throwable) {
        Log.e("TAG_BILLING", "BillingRepositoryImpl: fetchData: Failed: ${e.message}")
        onError(e.message ?: "")
    }
}

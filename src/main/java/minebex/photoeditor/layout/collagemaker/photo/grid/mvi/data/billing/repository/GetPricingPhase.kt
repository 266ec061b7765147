/*
 * Fetches all products, logs each one, and picks the product matching the plan. It then sends that
 * product's FREE and ORIGINAL phases, as PremiumPrice values, to onSuccess. A missing product or a
 * thrown error goes to onError.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.billing.repository

import android.util.Log
import com.belberen.billing.model.PricingPhase
import com.belberen.billing.model.RecurringMode
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.entity.billing.PremiumPlan
import unnamed.PremiumPrice

/** Fetches the product of [plan] and returns its trial and original pricing phases. */
internal suspend fun getPricingPhase(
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
            val pricingPhases = productDetail.pricingPhases

            // get the product trial phase.
            val trialPhase =
                pricingPhases.find { it.recurringMode == RecurringMode.FREE }?.toPremiumPrice(productDetail.productId)

            // get the original phase or base phase.
            val originalPricing =
                pricingPhases.find { it.recurringMode == RecurringMode.ORIGINAL }?.toPremiumPrice(productDetail.productId)
                    ?: pricingPhases.lastOrNull()?.toPremiumPrice(productDetail.productId)

            // Either argument may be null.
            onSuccess(trialPhase, originalPricing)

        }
    } catch (e: Throwable) {
        Log.e("TAG_BILLING", "BillingRepositoryImpl: fetchData: Failed: ${e.message}")
        onError(e.message ?: "")
    }
}

/**
 * The phase as the screens show it: a title named after the billing period (P1W Weekly, P1M
 * Monthly, P1Y Yearly), the trial length in days for a FREE phase, the price text and currency.
 */
internal fun PricingPhase.toPremiumPrice(productId: String = ""): PremiumPrice = PremiumPrice(
    title = when (billingPeriod) {
        "P1W" -> "Weekly"
        "P1M" -> "Monthly"
        "P1Y" -> "Yearly"
        else -> billingPeriod
    },
    freeTrialDays = if (recurringMode == RecurringMode.FREE) periodDays(billingPeriod) * maxOf(billingCycleCount, 1) else 0,
    price = priceText,
    currency = currencyCode,
    priceMicros = priceAmountMicros,
    productId = productId
)

/** Days of an ISO-8601 period such as P3D, P1W or P1M (a month counted as 30 days). */
private fun periodDays(period: String): Int {
    val match = Regex("""P(?:(\d+)Y)?(?:(\d+)M)?(?:(\d+)W)?(?:(\d+)D)?""").matchEntire(period) ?: return 0
    val (y, m, w, d) = match.destructured
    return (y.toIntOrNull() ?: 0) * 365 + (m.toIntOrNull() ?: 0) * 30 + (w.toIntOrNull() ?: 0) * 7 + (d.toIntOrNull() ?: 0)
}

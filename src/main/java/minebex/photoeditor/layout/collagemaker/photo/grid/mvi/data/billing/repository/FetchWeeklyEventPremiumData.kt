/*
 * Fetches the products and finds the first ORIGINAL pricing phase across them. If that phase
 * exists with a positive price, the FREE phase of the first trial product and the original price are
 * passed to onSuccess. Otherwise, or on any thrown error, onError receives a message.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.billing.repository

import android.util.Log
import com.belberen.billing.model.RecurringMode
import unnamed.PremiumPrice

/**
 * Fetches the products and returns the free trial phase of the first trial product
 * together with the original price of the weekly plan.
 * */
internal suspend fun fetchWeeklyEventPremiumData(
    repository: BillingRepositoryImpl,
    onError: (String) -> Unit,
    onSuccess: (trial: PremiumPrice?, original: PremiumPrice?) -> Unit
) {
    // The function's result is Unit, so both outcomes reach the caller only through the callbacks.
    return try {
        val products = repository.fetchData()
        val productList = repository.mapProducts(products)

        // Get original pricing of events.
        val originalPricingPhases = productList.firstNotNullOfOrNull { productDetailsItem ->
            // First original pricing phase of the product detail.
            val patterns = productDetailsItem.pricingPhases.find {
                it.recurringMode == RecurringMode.ORIGINAL
            }
            patterns
        }

        when {
            // firstNotNullOfOrNull skips products without an ORIGINAL phase. If product one lacks
            // it and product two has one with price 0, the error branch runs.
            originalPricingPhases != null && originalPricingPhases.priceAmountMicros > 0L -> {
                // Trial phase of the first trial product.
                val localPriceTrial = repository.firstTrialProduct(productList)
                // The trial price can be null, when there is no trial product or it has no FREE
                // phase, while the original price is still delivered.
                val priceTrialPhases = localPriceTrial?.pricingPhases?.find {
                    it.recurringMode == RecurringMode.FREE
                }
                // Map the original price.
                val originalPrice = originalPricingPhases.toPremiumPrice()

                // return PricingPhases
                onSuccess(
                    priceTrialPhases?.toPremiumPrice(),
                    originalPrice
                )
            }

            else -> {
                Log.d(
                    "TAG_BILLING",
                    "BillingRepositoryImpl: fetchWeeklyEventPremiumData: basic_product_weekly_events unavailable"
                )
                onError(("Product unavailable"))
            }
        }
    } catch (e: Throwable) {
        Log.e("TAG_BILLING", "BillingRepositoryImpl: fetchWeeklyEventPremiumData: Failed: ${e.message}")
        // Failures in fetchData, mapProducts or firstTrialProduct all end here.
        onError(e.message ?: "")
    }
}

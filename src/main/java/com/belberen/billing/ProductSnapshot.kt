package com.belberen.billing

import com.belberen.billing.model.PricingPhase

/**
 * One purchasable offer of a product: an in-app product, or one base plan / offer of a
 * subscription. [basePlanId] and [offerToken] are empty when the product has none.
 */
data class ProductSnapshot(
    val productId: String,
    val basePlanId: String,
    val offerToken: String,
    val pricingPhases: List<PricingPhase>,
)

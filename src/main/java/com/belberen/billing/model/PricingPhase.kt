package com.belberen.billing.model

/** One pricing phase of a product offer. */
data class PricingPhase(
    val recurringMode: RecurringMode,
    val billingCycleCount: Int,
    val priceAmountMicros: Long,
    val priceText: String,
    val currencyCode: String,
    val billingPeriod: String,
)

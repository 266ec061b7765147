/*
 * Converts Play's product details into the flat ProductSnapshot form. An in-app product becomes
 * one snapshot, and a subscription becomes one snapshot per offer, each carrying its pricing
 * phases. Subscription phases are sorted by price and recurrence, so callers can tell a free
 * trial, an introductory price and the regular price apart without reading Play types.
 */
package com.belberen.billing.internal.products

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetails.RecurrenceMode
import com.belberen.billing.ProductSnapshot
import com.belberen.billing.model.PricingPhase
import com.belberen.billing.model.RecurringMode

/** Maps Play [ProductDetails] to [ProductSnapshot]s. */
internal object ProductMapper {

    /** An in-app product: one snapshot with its one-time price as the single ORIGINAL phase. */
    fun toProduct(details: ProductDetails): ProductSnapshot {
        // oneTimePurchaseOfferDetails is null when the details carry no one-time offer, and the
        // snapshot then has an empty phase list.
        val offer = details.oneTimePurchaseOfferDetails
        val phases = if (offer == null) emptyList() else listOf(
            PricingPhase(
                recurringMode = RecurringMode.ORIGINAL,
                billingCycleCount = 0,
                priceAmountMicros = offer.priceAmountMicros,
                priceText = offer.formattedPrice,
                currencyCode = offer.priceCurrencyCode,
                billingPeriod = "",
            )
        )
        // An in-app product has no base plan or offer token, so both are empty strings.
        return ProductSnapshot(details.productId, "", "", phases)
    }

    /** A subscription: one snapshot per base plan and offer. */
    fun toProductList(details: ProductDetails): List<ProductSnapshot> =
        details.subscriptionOfferDetails.orEmpty().map { offer ->
            ProductSnapshot(
                productId = details.productId,
                basePlanId = offer.basePlanId,
                offerToken = offer.offerToken,
                pricingPhases = offer.pricingPhases.pricingPhaseList.map { phase ->
                    PricingPhase(
                        recurringMode = when {
                            // The order of these tests matters because a zero price is checked
                            // first. A free phase is FREE even if it recurs for a fixed number of
                            // cycles. A paid phase of 1990000 micros over 3 cycles is DISCOUNTED,
                            // and a paid phase that recurs without end is ORIGINAL.
                            phase.priceAmountMicros == 0L -> RecurringMode.FREE
                            phase.recurrenceMode == RecurrenceMode.INFINITE_RECURRING -> RecurringMode.ORIGINAL
                            else -> RecurringMode.DISCOUNTED
                        },
                        billingCycleCount = phase.billingCycleCount,
                        priceAmountMicros = phase.priceAmountMicros,
                        priceText = phase.formattedPrice,
                        currencyCode = phase.priceCurrencyCode,
                        billingPeriod = phase.billingPeriod,
                    )
                }
            )
        }
}

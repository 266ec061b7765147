package unnamed

import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.entity.billing.PremiumPlan

/** The Play product and base plan of each premium plan (the ids BillingProductIds loads). */
object PlanIds {
    fun productId(plan: PremiumPlan): String = when (plan) {
        PremiumPlan.WEEKLY -> "basic_product_weekly"
        PremiumPlan.MONTHLY -> "basic_product_monthly_two"
        PremiumPlan.YEARLY -> "yearly_subscription"
    }

    fun basePlanId(plan: PremiumPlan): String = when (plan) {
        PremiumPlan.WEEKLY -> "basic-plan-weekly"
        PremiumPlan.MONTHLY -> "basic-plan-monthly-two"
        PremiumPlan.YEARLY -> "basic-plan-yearly"
    }
}

/** What a purchase is launched with. */
data class PurchaseRequest(
    val productId: String,
    val basePlanId: String?,
    val offerToken: String?,
)

/** The loaded offer of one plan. */
data class PremiumOffer(
    val plan: PremiumPlan,
    val productId: String,
    val basePlanId: String,
    val offerToken: String?,
    val priceFormatted: String?,
    val priceAmountMicros: Long,
    val priceCurrencyCode: String,
    val billingPeriod: String,
    val hasFreeTrial: Boolean,
    val trialCycles: Int?,
)

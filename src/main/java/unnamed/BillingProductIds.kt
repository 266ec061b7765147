package unnamed

/**
 * The Play product ids the billing client loads: the lifetime in-app product (its id is the
 * package name) and the subscriptions the premium screens sell.
 */
object BillingProductIds {
    @JvmField
    val inAppIds: List<String> = listOf("minebex.photoeditor.layout.collagemaker.photo.grid")

    @JvmField
    val subscriptionIds: List<String> = listOf(
        "basic_product_weekly",
        "basic_product_monthly_two",
        "yearly_subscription",
        "basic_product_weekly_events",
    )
}

package unnamed

/**
 * One pricing phase of a premium plan as the screens show it: the plan title, the free-trial
 * length in days (0 for a paid phase), the formatted price, its currency, its amount in micros and the product it prices.
 */
data class PremiumPrice(
    val title: String,
    val freeTrialDays: Int,
    val price: String,
    val currency: String,
    val priceMicros: Long,
    val productId: String = ""
)

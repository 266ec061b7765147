package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.billing.repository

import com.belberen.billing.model.RecurringMode
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.billing.dataSource.BillingDataSource
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.entity.billing.PremiumPlan
import unnamed.BackgroundDispatcher
import unnamed.BiFunction2
import unnamed.FailedState
import unnamed.ImageLoader
import unnamed.LoadedState
import unnamed.LoadingState
import unnamed.PlanIds
import unnamed.PremiumEventPairFunction
import unnamed.PremiumOffer
import unnamed.PreferencesStore
import unnamed.ProductDetails
import unnamed.PurchaseRequest
import unnamed.PhaseInfo
import unnamed.PricingPhase
import unnamed.ServiceInstance
import unnamed.TaggedLambda
import unnamed.ValueTransformer

/**
 * Billing repository built on the products loaded by [BillingDataSource].
 */
class BillingRepositoryImpl (
    private val dataSource: BillingDataSource,
    private val connector: PreferencesStore
) : ImageLoader {

    private val dispatcher: ServiceInstance = BackgroundDispatcher.INSTANCE

    override suspend fun fetchWeeklyEventPremiumData(
        pairFunction: PremiumEventPairFunction,
        taggedLambda: TaggedLambda
    ) {
        withContext(dispatcher) {
        }
    }

    override suspend fun getPricingPhase(
        plan: PremiumPlan,
        biFunction: BiFunction2,
        transformer: ValueTransformer
    ) {
        withContext(dispatcher) {
        }
    }

    override suspend fun purchaseSuccessResult (purchaseToken: String?) {
        withContext(dispatcher) {
        }
    }

    /**
     * Returns at once when products are already loaded, otherwise suspends until the flow leaves
     * loading; a failed load throws IllegalStateException carrying the error text.
     */
    suspend fun awaitProductDetails(): List<ProductDetails> {

        val state = dataSource.billingClient.productsFlow.value
        // If already resolved, return immediately
        when (state) {
            is LoadedState -> return state.data
            is FailedState -> throw IllegalStateException(state.error.toString())
        }
        // Otherwise wait for the first state that is no longer loading
        return when (val resolved = dataSource.billingClient.productsFlow
            .first { it !is LoadingState }
        ) {
            is LoadedState -> resolved.data
            is FailedState -> throw IllegalStateException(resolved.error.toString())
            is LoadingState -> emptyList()
        }
    }

    private fun PricingPhase.toPricingPhase(): PhaseInfo = PhaseInfo(
        billingCycleCount = billingCycleCount,
        priceAmountMicros = priceAmountMicros,
        priceText = priceText,
        currencyCode = currencyCode,
        billingPeriod = billingPeriod
    )

    suspend fun currentOffer(plan: PremiumPlan): PremiumOffer? {
        val state = dataSource.billingClient.productsFlow.value
        return when (state) {
            is LoadedState -> mapToOffers(state.data).firstOrNull { it.plan == plan }
            else -> runCatching {
                mapToOffers(awaitProductDetails()).firstOrNull { it.plan == plan }
            }.getOrNull()
        }
    }

    suspend fun purchaseRequestFor(plan: PremiumPlan): PurchaseRequest {
        val offer = currentOffer(plan)
        // Without an offer, the ids come from PlanIds and offerToken is null, so a request is
        // still built.
        return PurchaseRequest(
            productId = offer?.productId ?: PlanIds.productId(plan),
            basePlanId = if (offer != null) offer.basePlanId else PlanIds.basePlanId(plan),
            offerToken = offer?.offerToken,
        )
    }


    suspend fun purchaseWeeklyEventPremium(): PurchaseRequest {
        // A failed or empty load still produces a request with the fixed ids, just without an
        // offer token.
        val eventProducts = runCatching { awaitProductDetails() }.getOrNull().orEmpty().let { all ->
            all.filter { 
                it.productId == "basic_product_weekly_events" && 
                it.basePlanId == "basic-plan-weekly-events" 
            }
        }

        return PurchaseRequest(
            productId = "basic_product_weekly_events",
            basePlanId = "basic-plan-weekly-events",
            offerToken = eventProducts.findFreeProduct()?.offerToken?.takeIf { it.isNotEmpty() }
        )
    }


    /**
     * Picks the first product that has a token and at least one FREE phase; null when none does.
     */
    private fun List<ProductDetails>.findFreeProduct() = filter { product ->
        product.offerToken.isNotEmpty() && product.pricingPhases.isNotEmpty()
    }.find { product ->
        product.pricingPhases.any { it.recurringMode == RecurringMode.FREE }
    }

    private fun mapToOffers(products: List<ProductDetails>): List<PremiumOffer> {
        val out = mutableListOf<PremiumOffer>()
        // Output follows the order of PremiumPlan.entries, and plans with no matching product are
        // skipped, so the list can be shorter than the number of plans.
        for (plan in PremiumPlan.entries) {
            val product = findProductFor(products, plan) ?: continue
            val freeTrial = product.pricingPhases.firstOrNull { it.recurringMode == RecurringMode.FREE }
            // Prefers the ORIGINAL phase; without one it falls back to the first phase, which can
            // be the FREE phase itself, giving a zero or trial price.
            val paid = product.pricingPhases.firstOrNull { it.recurringMode == RecurringMode.ORIGINAL }
                ?: product.pricingPhases.firstOrNull()
            out += PremiumOffer(
                plan = plan,
                productId = product.productId,
                basePlanId = product.basePlanId,
                offerToken = product.offerToken.takeIf { it.isNotEmpty() },
                priceFormatted = paid?.priceText,
                priceAmountMicros = paid?.priceAmountMicros ?: 0L,
                priceCurrencyCode = paid?.currencyCode.orEmpty(),
                billingPeriod = paid?.billingPeriod.orEmpty(),
                hasFreeTrial = freeTrial != null,
                trialCycles = freeTrial?.billingCycleCount?.takeIf { it > 0 },
            )
        }
        return out
    }

    /**
     * Resolve the [ProductDetails] for one [plan] from a loaded products list:
     * match productId AND basePlanId, then prefer a variant with a free phase
     * or an offer token, else the last match.
     */
    private fun findProductFor(products: List<ProductDetails>, plan: PremiumPlan): ProductDetails? {
        val productId = PlanIds.productId(plan)
        val basePlanId = PlanIds.basePlanId(plan)
        val basePlan = products.filter { it.productId == productId && it.basePlanId == basePlanId }
        if (basePlan.isEmpty()) return null
        // The first variant with a free phase or a token wins, even if a later variant has both.
        return basePlan.find {
            it.pricingPhases.any { p -> p.recurringMode == RecurringMode.FREE } || it.offerToken.isNotEmpty()
        } ?: basePlan.last()
    }
}

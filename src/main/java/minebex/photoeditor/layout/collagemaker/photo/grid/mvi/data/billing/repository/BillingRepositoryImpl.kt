/*
 * Turns the store's loaded product offers into plan prices, offers and purchase requests, and
 * records the chosen plan title in preferences. Product data comes from the billing client's
 * products state, read at once when it has already resolved and otherwise awaited by
 * awaitProductDetails together with the connection state. Offer lookup, purchase requests and
 * mapping all rest on that list, matched by product and base plan IDs from PlanIds or the fixed
 * weekly-event IDs. The fetch and storage methods switch to the IO dispatcher and report results
 * through callbacks.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.billing.repository

import com.belberen.billing.ProductSnapshot
import com.belberen.billing.UiState
import com.belberen.billing.model.ConnectionState
import com.belberen.billing.model.RecurringMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.billing.dataSource.BillingDataSource
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.entity.billing.OfferDetails
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.entity.billing.PremiumPlan
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.repository.BillingRepository
import unnamed.PlanIds
import unnamed.PremiumOffer
import unnamed.PremiumPrice
import unnamed.PreferencesStore
import unnamed.PurchaseRequest

/**
 * Billing repository built on the products loaded by [BillingDataSource].
 */
class BillingRepositoryImpl (
    private val dataSource: BillingDataSource,
    internal val prefs: PreferencesStore
) : BillingRepository {

    /**
     * Every withContext block in this class runs on this IO dispatcher.
     */
    private val dispatcher = Dispatchers.IO

    override suspend fun fetchPlan(
        plan: PremiumPlan,
        onSuccess: (trial: PremiumPrice?, original: PremiumPrice?) -> Unit,
        onError: (String) -> Unit
    ) {
        withContext(dispatcher) {
            // This four-argument call, with this repository as its receiver argument, is a
            // different overload from the three-argument member getPricingPhase. That member calls
            // fetchPlan in turn, so the two stay separate.
            getPricingPhase(this@BillingRepositoryImpl, plan, onError, onSuccess)
        }
    }

    override suspend fun fetchProducts(
        onSuccess: (trial: PremiumPrice?, original: PremiumPrice?) -> Unit,
        onError: (String) -> Unit
    ) {
        withContext(dispatcher) {
            fetchWeeklyEventPremiumData(this@BillingRepositoryImpl, onError, onSuccess)
        }
    }

    /**
     * This path always targets the weekly event product, whatever plan is selected. Only the offer
     * token depends on the loaded data.
     */
    override suspend fun purchaseDefault(): Triple<String, String?, String?> =
        purchaseWeeklyEventPremium().let { Triple(it.productId, it.basePlanId, it.offerToken) }

    override suspend fun loadOffers(
        plan: PremiumPlan,
        onLoadSuccessfully: (OfferDetails?, OfferDetails?) -> Unit,
        onLoadFailed: (String) -> Unit
    ) {
        // Each price is mapped into OfferDetails on its own, so a missing trial or original phase
        // arrives as null rather than failing the load.
        fetchPlan(plan, { trial, original ->
            onLoadSuccessfully(
                trial?.let { OfferDetails(it.productId, it.freeTrialDays, it.price) },
                original?.let { OfferDetails(it.productId, it.freeTrialDays, it.price) }
            )
        }, onLoadFailed)
    }

    override suspend fun purchase(plan: PremiumPlan): Triple<String, String?, String?> =
        purchaseRequestFor(plan).let { Triple(it.productId, it.basePlanId, it.offerToken) }

    override suspend fun recordPurchase(planTitle: String) {
        withContext(dispatcher) {
            prefs.setBillingType(planTitle)
        }
    }

    /** [fetchPlan] for the premium screen: both phases as one pair, or the failure. */
    suspend fun getPricingPhase(
        plan: PremiumPlan,
        onSuccess: (Pair<PremiumPrice?, PremiumPrice?>) -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        // The error string is wrapped in an IllegalStateException so that callers of this overload
        // get a Throwable.
        fetchPlan(plan, { trial, original -> onSuccess(trial to original) }, { onFailure(IllegalStateException(it)) })
    }

    suspend fun purchaseSuccessResult (purchaseToken: String) {
        withContext(dispatcher) {
            purchaseSuccessResult(this@BillingRepositoryImpl, purchaseToken)
        }
    }

    /** The weekly event product's offers among [products]. */
    internal fun mapProducts(products: List<ProductSnapshot>): List<ProductSnapshot> = products.filter {
        // These IDs match the ones hard-coded in purchaseWeeklyEventPremium.
        it.productId == "basic_product_weekly_events" && it.basePlanId == "basic-plan-weekly-events"
    }

    /** The first of [products] with a free-trial phase. */
    internal fun firstTrialProduct(products: List<ProductSnapshot>): ProductSnapshot? = products.findFreeProduct()

    /** Every loaded product offer; see [awaitProductDetails]. */
    internal suspend fun fetchData(): List<ProductSnapshot> = awaitProductDetails()

    suspend fun awaitProductDetails(): List<ProductSnapshot> {

        // Fast path: the current value of the state flow is checked first, so an already loaded
        // list returns without suspending.
        val state = dataSource.billingClient.productsState.value
        // If already resolved, return immediately
        when (state) {
            is UiState.Success -> return state.data
            is UiState.Error -> throw IllegalStateException(state.message)
            UiState.Loading -> Unit
        }
        // Otherwise wait for the first state that is no longer loading; products are only loaded
        // over a connection, so a client that is not connected (no store) ends the wait too.
        return when (val resolved = dataSource.billingClient.productsState
            .combine(dataSource.billingClient.connectionState) { products, connection ->
                if (products is UiState.Loading && connection == ConnectionState.DISCONNECTED) {
                    // A store that stays loading while disconnected would never finish loading. It
                    // is turned into an error so the wait below ends with an exception.
                    UiState.Error("Billing unavailable", null)
                } else products
            }
            .first { awaitProductDetailsNext(it) }
        ) {
            is UiState.Success -> resolved.data
            is UiState.Error -> throw IllegalStateException(resolved.message)
            // Reached only if the predicate accepts a loading state; the caller then gets an empty
            // list rather than an exception.
            UiState.Loading -> emptyList()
        }
    }

    suspend fun currentOffer(plan: PremiumPlan): PremiumOffer? {
        val state = dataSource.billingClient.productsState.value
        return when (state) {
            is UiState.Success -> mapToOffers(state.data).firstOrNull { it.plan == plan }
            else -> runCatching {
                mapToOffers(awaitProductDetails()).firstOrNull { it.plan == plan }
            }.getOrNull()
        }
    }

    suspend fun purchaseRequestFor(plan: PremiumPlan): PurchaseRequest {
        val offer = currentOffer(plan)
        // With no loaded offer, the IDs come from PlanIds and offerToken is null.
        return PurchaseRequest(
            productId = offer?.productId ?: PlanIds.productId(plan),
            basePlanId = if (offer != null) offer.basePlanId else PlanIds.basePlanId(plan),
            offerToken = offer?.offerToken,
        )
    }


    suspend fun purchaseWeeklyEventPremium(): PurchaseRequest {
        // Load failures collapse to an empty list, so the request still uses the fixed IDs, just
        // without an offer token.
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
     * Only offers with a token and at least one pricing phase qualify. The first of those with a
     * FREE phase wins; otherwise the result is null.
     */
    private fun List<ProductSnapshot>.findFreeProduct() = filter { product ->
        product.offerToken.isNotEmpty() && product.pricingPhases.isNotEmpty()
    }.find { product ->
        product.pricingPhases.any { it.recurringMode == RecurringMode.FREE }
    }

    private fun mapToOffers(products: List<ProductSnapshot>): List<PremiumOffer> {
        val out = mutableListOf<PremiumOffer>()
        for (plan in PremiumPlan.entries) {
            val product = findProductForPlan(products, plan) ?: continue
            val freeTrial = product.pricingPhases.firstOrNull { it.recurringMode == RecurringMode.FREE }
            // If no phase is marked ORIGINAL, the first phase stands in as the paid price. With no
            // phases at all, the price fields take the defaults below.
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
     * Resolve the [ProductSnapshot] for one [plan] from a loaded products list:
     * match productId AND basePlanId, then prefer a variant with a free phase
     * or an offer token, else the last match.
     */
    internal fun findProductForPlan(products: List<ProductSnapshot>, plan: PremiumPlan): ProductSnapshot? {
        val productId = PlanIds.productId(plan)
        val basePlanId = PlanIds.basePlanId(plan)
        val basePlan = products.filter { it.productId == productId && it.basePlanId == basePlanId }
        if (basePlan.isEmpty()) return null
        // Example: matches [A with no free phase and an empty token, B with a token] give B.
        // Matches [A, C], both with no free phase and an empty token, give C, the last one.
        return basePlan.find {
            it.pricingPhases.any { p -> p.recurringMode == RecurringMode.FREE } || it.offerToken.isNotEmpty()
        } ?: basePlan.last()
    }
}

/*
 * Reads the user's in-app and subscription purchases through PurchaseApi and matches them to their
 * ProductDetails from ProductHandler. It also turns purchase updates into events and starts the
 * Play purchase flow. queryPurchaseHistory runs both purchase queries concurrently, then both
 * details queries. It stores the raw purchases in purchaseHistory and returns the matched details.
 * restorePurchases depends on that stored list, so it must run the query before reading the field.
 */
package com.belberen.billing.internal.purchases

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.belberen.billing.PurchaseEvent
import com.belberen.billing.internal.products.ProductHandler
import com.belberen.billing.model.BillingException
import com.belberen.billing.model.ProductType
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal class PurchaseHandler(
    private val productHandler: ProductHandler,
    private val purchaseApi: PurchaseApi,
) {

    /**
     * Replaced wholesale by each successful query, never merged.
     */
    var purchaseHistory: List<Purchase> = emptyList()
        private set

    /**
     * An exception from any of the up to four queries becomes a failed Result, and purchaseHistory
     * then keeps its old value because publishing happens only after every await.
     */
    suspend fun queryPurchaseHistory() =
        runCatching {
            coroutineScope {
                val inappDeferred = async { queryRawInAppPurchases() }
                val subsDeferred  = async { queryRawSubsPurchases() }
                val inapp = inappDeferred.await()
                val subs  = subsDeferred.await()

                // Ids are not deduplicated, so two purchases of the same product pass that id
                // twice.
                val inappProductIds = inapp
                    .flatMap { it.products }
                val subsProductIds = subs
                    .flatMap { it.products }

                // Launch both product-detail fetches concurrently.
                val inappDetailsDeferred = inappProductIds
                    .takeIf { it.isNotEmpty() }
                    ?.let { ids -> async { productHandler.queryInAppProductDetails(ids) } }
                // When a kind has no ids, its details query is skipped and an empty list is used
                // instead; for example, no subscriptions means no subscription details request.
                val subsDetailsDeferred = subsProductIds
                    .takeIf { it.isNotEmpty() }
                    ?.let { ids -> async { productHandler.querySubsProductDetails(ids) } }

                val inappDetails = inappDetailsDeferred?.await() ?: emptyList()
                val subsDetails  = subsDetailsDeferred?.await()  ?: emptyList()

                // Stores the raw purchases, not the enriched details, so restorePurchases can
                // check their purchase state.
                publishPurchaseHistory(inapp + subs)

                // Each purchase yields zero or more details. A product without a returned detail
                // adds nothing, and a product held by two purchases appears twice in the result.
                val inappEnriched = inapp.flatMap { p ->
                    mapPurchaseDetails(p, inappDetails, ProductType.inapp)
                }
                val subsEnriched = subs.flatMap { p ->
                    mapPurchaseDetails(p, subsDetails, ProductType.subs)
                }
                inappEnriched + subsEnriched
            }
        }

    fun publishPurchaseHistory(purchases: List<Purchase>) {
        purchaseHistory = purchases
    }

    suspend fun queryRawInAppPurchases(): List<Purchase> =
        purchaseApi.queryPurchases(ProductType.inapp)

    suspend fun queryRawSubsPurchases(): List<Purchase> =
        purchaseApi.queryPurchases(ProductType.subs)

    /** The details of the products [purchase] holds, among [details] of [type]. */
    private fun mapPurchaseDetails(
        purchase: Purchase,
        details: List<ProductDetails>,
        type: ProductType
    ): List<ProductDetails> =
        details.filter { it.productType == type.value && it.productId in purchase.products }

    /**
     * Handles an update from the PurchasesUpdatedListener: new purchases are acknowledged, an
     * already owned item counts as restored; any other response changes nothing.
     */
    suspend fun handlePurchases(billingResult: BillingResult, purchases: List<Purchase>?): PurchaseEvent? =
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // Pending or already acknowledged purchases are skipped. Each acknowledge runs in
                // its own runCatching, so one failure neither stops the rest nor changes the
                // returned event.
                purchases.orEmpty()
                    .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED && !it.isAcknowledged }
                    .forEach { runCatching { purchaseApi.acknowledge(it) } }
                PurchaseEvent.PurchasesChanged
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> PurchaseEvent.PurchasesRestored
            else -> null
        }

    /** Re-reads the user's purchases; true when at least one of them is purchased. */
    suspend fun restorePurchases(): Result<Boolean> =
        queryPurchaseHistory().map {
            // An empty history gives true only if some purchase is PURCHASED; otherwise, including
            // when the list is empty, it gives false.
            purchaseHistory.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        }

    /**
     * Opens the Play purchase screen for [productId]: a subscription when [basePlanId] is given
     * (with [offerToken], else the base plan's own offer), otherwise an in-app product.
     */
    suspend fun purchase(
        activity: Activity,
        productId: String,
        basePlanId: String?,
        offerToken: String?
    ): Result<BillingResult> = runCatching {
        // An empty basePlanId counts as absent, so the product is looked up as in-app.
        val subscription = !basePlanId.isNullOrEmpty()
        val details = (if (subscription) productHandler.querySubsProductDetails(listOf(productId))
        else productHandler.queryInAppProductDetails(listOf(productId))).firstOrNull()
            ?: throw BillingException(
                BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
                "Product $productId unavailable"
            )
        // An empty offerToken counts as absent. The fallback is the offer whose basePlanId
        // matches. For in-app products, where no match is found, the token stays null and no offer
        // token is set.
        val token = offerToken?.takeIf { it.isNotEmpty() }
            ?: details.subscriptionOfferDetails?.firstOrNull { it.basePlanId == basePlanId }?.offerToken
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(details)
            .apply { if (token != null) setOfferToken(token) }
            .build()
        // The returned BillingResult reports only whether the flow started; the purchase outcome
        // arrives later through the update that handlePurchases processes.
        purchaseApi.launchBillingFlow(
            activity,
            BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productParams)).build()
        )
    }
}

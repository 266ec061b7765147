package com.belberen.billing.internal.purchases

import com.belberen.billing.internal.products.ProductHandler
import com.belberen.billing.model.ProductType
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal class PurchaseHandler(
    private val productHandler: ProductHandler,
    private val purchaseApi: PurchaseApi,
) {

    var purchaseHistory: List<PurchasesModel> = emptyList()
        private set

    suspend fun queryPurchaseHistory() =
        runCatching {
            // Any failure cancels the sibling queries and ends up as a failed Result from
            // runCatching.
            coroutineScope {
                val inappDeferred = async { queryRawInAppPurchases() }
                val subsDeferred  = async { queryRawSubsPurchases() }
                // Both queries are started before either await, so they run concurrently.
                val inapp = inappDeferred.await()
                val subs  = subsDeferred.await()

                val inappProductIds = inapp
                    .flatMap { it.products }
                val subsProductIds = subs
                    .flatMap { it.products }

                // Launch both product-detail fetches concurrently.
                val inappDetailsDeferred = inappProductIds
                    .takeIf { it.isNotEmpty() }
                    ?.let { ids -> async { productHandler.queryInAppProductDetails(ids) } }
                val subsDetailsDeferred = subsProductIds
                    .takeIf { it.isNotEmpty() }
                    ?.let { ids -> async { productHandler.querySubsProductDetails(ids) } }

                // An empty id list skips its detail fetch, and that type gets no details.
                val inappDetails = inappDetailsDeferred?.await() ?: emptyList()
                val subsDetails  = subsDetailsDeferred?.await()  ?: emptyList()

                // Raw purchases are stored before enrichment, so purchaseHistory is updated even
                // if mapping later throws, and it holds both types with in-app entries first.
                publishPurchaseHistory(inapp + subs)

                val inappEnriched = inapp.flatMap { p ->
                    mapPurchaseDetails(p, inappDetails, ProductType.inapp)
                }
                val subsEnriched = subs.flatMap { p ->
                    mapPurchaseDetails(p, subsDetails, ProductType.subs)
                }
                inappEnriched + subsEnriched
            }
        }

    fun publishPurchaseHistory(purchases: List<PurchasesModel>) {
        purchaseHistory = purchases
    }

    suspend fun queryRawInAppPurchases(): List<PurchasesModel> =
        purchaseApi.queryPurchases(ProductType.inapp)

    suspend fun queryRawSubsPurchases(): List<PurchasesModel> =
        purchaseApi.queryPurchases(ProductType.subs)
}

/*
 * Fetches product details for up to three ID lists concurrently, converts them to ProductSnapshot
 * values and passes the combined list to ProductCache before returning it. queryAll starts one
 * async query per non-empty list, awaits them in a fixed order and maps each result through
 * ProductMapper. Errors come back as a Result rather than being thrown.
 */
package com.belberen.billing.internal.products

import android.util.Log
import com.belberen.billing.internal.cache.ProductCache
import com.belberen.billing.model.BillingException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import com.belberen.billing.ProductSnapshot

/**
 * Queries product details and caches them.
 *
 * Uses async/parallel queries for both INAPP and SUBS product IDs.
 * Results are passed to [ProductCache] and also returned to the caller.
 */
internal class ProductRepository(
    private val cache: ProductCache,
    private val productHandler: ProductHandler
) {
    suspend fun queryAll(
        inAppNonDeferredIds: List<String>,
        inAppConDeferredIds: List<String>,
        subsIds: List<String>
    ): Result<List<ProductSnapshot>> = coroutineScope {
        // An empty ID list starts no query; its null deferred then yields an empty list, so
        // all-empty input returns success with an empty list.
        val allSkus = try {
            // Launch all queries in parallel
            val inAppNonDeferred = inAppNonDeferredIds.takeIf { it.isNotEmpty() }
                ?.let { async { productHandler.queryInAppProductDetails(it) } }

            val inAppConDeferred = inAppConDeferredIds.takeIf { it.isNotEmpty() }
                ?.let { async { productHandler.queryInAppProductDetails(it) } }

            val subsDeferred = subsIds.takeIf { it.isNotEmpty() }
                ?.let { async { productHandler.querySubsProductDetails(it) } }

            // The await order fixes the output order: non-deferred in-app items, then consumable
            // items, then subscription items.
            val oneTimeProductsParams     = inAppNonDeferred?.await() ?: emptyList()
            val consumableProductsParams  = inAppConDeferred?.await() ?: emptyList()
            val subsProducts    = subsDeferred?.await() ?: emptyList()

            (oneTimeProductsParams.map { ProductMapper.toProduct(it) }
                    + consumableProductsParams.map { ProductMapper.toProduct(it) }
                    + subsProducts.flatMap { ProductMapper.toProductList(it) })
        } catch (e: Throwable) {
            // Any Throwable from a query or from mapping becomes a failure with code 6, and
            // replaceAll is then skipped.
            Log.e("BillingManager", "ProductRepository: queryAll: ", e)
            return@coroutineScope Result.failure(
                BillingException(6, "Failed to fetch product details: ${e.message}")
            )
        }

        // This call runs only after every query and mapping has succeeded, so a partial list is
        // never passed to the cache.
        cache.replaceAll(allSkus)
        Result.success(allSkus)
    }
}

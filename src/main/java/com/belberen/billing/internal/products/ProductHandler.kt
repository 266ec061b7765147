/*
 * Turns a list of product ids into Play product details by building one query for all the ids of a
 * single type and suspending until the billing client's callback answers. Both public queries go
 * through the same private method and differ only in the type string each id is tagged with, so
 * one call never mixes types. The callback resumes the coroutine with the list on an OK response
 * and fails it with a BillingException otherwise.
 */
package com.belberen.billing.internal.products

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.belberen.billing.model.BillingException
import com.belberen.billing.model.ProductType
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Queries Play for the details of in-app and subscription products.
 * A non-OK response throws [BillingException].
 */
internal class ProductHandler(private val billingClient: BillingClient) {

    suspend fun queryInAppProductDetails(ids: List<String>): List<ProductDetails> =
        queryProductDetails(ids, ProductType.inapp)

    suspend fun querySubsProductDetails(ids: List<String>): List<ProductDetails> =
        queryProductDetails(ids, ProductType.subs)

    /**
     * Every id in one call gets the same type, so in-app and subscription ids must be queried
     * separately.
     */
    private suspend fun queryProductDetails(ids: List<String>, type: ProductType): List<ProductDetails> {
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(ids.map {
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it)
                    .setProductType(type.value)
                    .build()
            })
            .build()
        // The isActive check makes a callback that arrives after the caller was cancelled do
        // nothing, so the coroutine is resumed at most once.
        return suspendCancellableCoroutine { continuation ->
            billingClient.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
                if (!continuation.isActive) return@queryProductDetailsAsync
                // A failed response reaches the caller's catch as a BillingException. For example,
                // an unavailable service gives an exception carrying that response code and Play's
                // debug message, and no list is returned.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    continuation.resume(productDetailsList)
                } else {
                    continuation.resumeWithException(
                        BillingException(billingResult.responseCode, billingResult.debugMessage)
                    )
                }
            }
        }
    }
}

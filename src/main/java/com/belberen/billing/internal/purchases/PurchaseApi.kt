/*
 * Wraps the billing client's callback-based purchase calls as suspending functions for querying
 * owned purchases and acknowledging them. It also passes the purchase screen straight through to
 * the client. Each suspending call resumes once from its callback: with its result on an OK
 * response, or with a BillingException carrying the response code and debug message otherwise.
 * Launching the flow returns only whether the screen could open, not what was bought.
 */
package com.belberen.billing.internal.purchases

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.belberen.billing.model.BillingException
import com.belberen.billing.model.ProductType
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Purchase calls on the billing client. A non-OK response throws [BillingException].
 */
internal class PurchaseApi(private val billingClient: BillingClient) {

    /** The purchases Play holds for this user for [type]. */
    suspend fun queryPurchases(type: ProductType): List<Purchase> {
        // Only purchases of the one given type come back, so in-app and subscription ownership
        // take two calls.
        val params = QueryPurchasesParams.newBuilder().setProductType(type.value).build()
        // A callback that arrives after cancellation is dropped by the isActive check, so the
        // continuation is never resumed twice.
        return suspendCancellableCoroutine { continuation ->
            billingClient.queryPurchasesAsync(params) { billingResult, purchases ->
                if (!continuation.isActive) return@queryPurchasesAsync
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    continuation.resume(purchases)
                } else {
                    continuation.resumeWithException(
                        BillingException(billingResult.responseCode, billingResult.debugMessage)
                    )
                }
            }
        }
    }

    /** Acknowledges [purchase]; Play refunds purchases left unacknowledged for three days. */
    suspend fun acknowledge(purchase: Purchase) {
        // Only the purchase token identifies what is acknowledged, so any Purchase object with the
        // same token acknowledges the same purchase.
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        suspendCancellableCoroutine { continuation ->
            billingClient.acknowledgePurchase(params) { billingResult ->
                if (!continuation.isActive) return@acknowledgePurchase
                // On success the coroutine resumes with Unit. A failed acknowledge throws, so the
                // caller cannot take a silent failure as success.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    continuation.resume(Unit)
                } else {
                    continuation.resumeWithException(
                        BillingException(billingResult.responseCode, billingResult.debugMessage)
                    )
                }
            }
        }
    }

    /** Shows the Play purchase screen; the outcome arrives at the PurchasesUpdatedListener. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult =
        billingClient.launchBillingFlow(activity, params)
}

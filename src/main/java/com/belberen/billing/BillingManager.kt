/*
 * Wraps a Play Billing client, connects to it on demand and publishes product and purchase results
 * as state flows. The client and every helper built on it are created lazily and all share that
 * one client. A successful connect launches a product refresh and a purchase refresh on a
 * main-thread scope. Purchase updates from Play pass through the purchase handler, which triggers
 * a purchase refresh when it reports a change or a restore. productIds and subscriptionIds are
 * read when a product refresh runs, so they should be filled before connect.
 */
package com.belberen.billing

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.PurchasesUpdatedListener
import com.belberen.billing.internal.cache.ProductCache
import com.belberen.billing.internal.products.ProductHandler
import com.belberen.billing.internal.products.ProductRepository
import com.belberen.billing.internal.purchases.PurchaseApi
import com.belberen.billing.internal.purchases.PurchaseHandler
import com.belberen.billing.model.BillingException
import com.belberen.billing.model.ConnectionState
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class BillingManager(context: Context) {
    /**
     * SupervisorJob keeps one failed refresh from cancelling the others, and Main.immediate starts
     * a launch at once when the caller is already on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val applicationContext = context.applicationContext

    val productIds = mutableListOf<String>()
    val subscriptionIds = mutableListOf<String>()
    private val productDetails = mutableListOf<ProductDetails>()

    /**
     * Play calls this listener for every purchase update; it only launches work, so the callback
     * returns quickly.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        scope.launch {
            val outcome =
                purchasesRepository.value.handlePurchases(billingResult, purchases)

            // Re-sync the purchase state after a change or a restore.
            if (outcome is PurchaseEvent.PurchasesChanged || outcome is PurchaseEvent.PurchasesRestored) {
                refreshPurchases()
            }
        }
    }

    /**
     * The listener is attached when the client is built, so every purchase update reaches
     * purchasesUpdatedListener however the client was first touched.
     */
    private val billingClient: Lazy<BillingClient> = lazy {
        BillingClient.newBuilder(applicationContext)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()
    }

    private val connectionHolder = lazy { ConnectionHolder(billingClient.value) }
    private val backoffPolicy = lazy { ExponentialBackoffPolicy() }
    /**
     * This repository and purchasesRepository each build their own ProductHandler, both around the
     * same client instance.
     */
    private val productsRepository = lazy { ProductRepository(ProductCache(), ProductHandler(billingClient.value)) }
    internal val purchasesRepository = lazy {
        PurchaseHandler(ProductHandler(billingClient.value), PurchaseApi(billingClient.value))
    }

    /**
     * Stays Loading until the first refresh finishes, which happens only after a successful
     * connect.
     */
    private val _productsState = MutableStateFlow<UiState<List<ProductSnapshot>>>(UiState.Loading)
    val productsState: StateFlow<UiState<List<ProductSnapshot>>> = _productsState.asStateFlow()

    private val _purchasesState = MutableStateFlow<UiState<Boolean>>(UiState.Loading)
    val purchasesState: StateFlow<UiState<Boolean>> = _purchasesState.asStateFlow()

    /** The state of the connection to Play; DISCONNECTED until [connect] reaches it. */
    val connectionState: StateFlow<ConnectionState>
        get() = connectionHolder.value.state.asStateFlow()

    /**
     * Asynchronously connects to [billingClient] and fetches the available products if successful.
     * */
    suspend fun connect(): ConnectionState {
        // Reading the holder here is what builds the billing client on the first call.
        val holder = connectionHolder.value

        // First, check current connection state.
        val connectionState =
            if (holder.billingClient.isReady) {
                // Optimistically return connected state.
                holder.state.value = ConnectionState.CONNECTED
                ConnectionState.CONNECTED
            } else {
                // Optimistically update connection state while initiating connection.
                holder.state.value = ConnectionState.CONNECTING
                // Suspends until Play reports setup finished or a disconnect. The isActive checks
                // stop a second resume, which would throw, for example when a disconnect follows a
                // finished setup. The listener keeps updating holder.state after that, so
                // connectionState follows later disconnects.
                suspendCancellableCoroutine { continuation ->
                    holder.billingClient.startConnection(object : BillingClientStateListener {
                        override fun onBillingSetupFinished(billingResult: BillingResult) {
                            val state =
                                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                    ConnectionState.CONNECTED
                                } else {
                                    ConnectionState.DISCONNECTED
                                }
                            holder.state.value = state
                            if (continuation.isActive) continuation.resume(state)
                        }

                        override fun onBillingServiceDisconnected() {
                            holder.state.value = ConnectionState.DISCONNECTED
                            if (continuation.isActive) continuation.resume(ConnectionState.DISCONNECTED)
                        }
                    })
                }
            }

        // The refreshes are launched, not awaited, so connect returns before product or purchase
        // data arrives.
        if (ConnectionState.CONNECTED == connectionState) {
            // Fetch initial datasets only if connection is successful.
            scope.launch { refreshProducts() }
            scope.launch { refreshPurchases() }
        }

        return connectionState
    }

    private suspend fun refreshProducts(): Result<List<ProductSnapshot>> {
        // Set before the query so collectors see the refresh in progress, even when data was
        // already shown.
        _productsState.value = UiState.Loading

        val result =
            productsRepository.value.queryAll(productIds, emptyList(), subscriptionIds)
        _productsState.value = result.toUiState()
        return result
    }

    private suspend fun refreshPurchases(): Result<Boolean> {
        _purchasesState.value = UiState.Loading

        val result = purchasesRepository.value.restorePurchases()
        _purchasesState.value = result.toUiState()
        return result
    }

    companion object {
        /**
         * A failure with a null message maps to Error("Unknown error", null), and responseCode is
         * filled only when the exception is a BillingException.
         */
        private fun <T> Result<T>.toUiState(): UiState<T> =
            fold(onSuccess = { UiState.Success(it) },
                onFailure = {
                    UiState.Error(
                        message = it.message ?: "Unknown error",
                        responseCode = (it as? BillingException)?.responseCode
                    )
                }
            )
    }
}

/*
 * Logs the billing client's connection value, then collects the client's purchases state into
 * the data source's preferences (the sync collector tied to this data source).
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.billing.dataSource

import android.util.Log
import com.belberen.billing.UiState
import kotlinx.coroutines.CoroutineScope

/** The block [BillingDataSource.start] launches in the caller's scope. */
internal fun startBlock(dataSource: BillingDataSource): suspend CoroutineScope.() -> Unit =
    { startBilling(dataSource) }

/** Establish the billing connection and start collecting the billing client's state flow. */
internal suspend fun startBilling(dataSource: BillingDataSource) {
    val billingClient = dataSource.billingClient
    Log.d("TAG_BILLING", "BillingDataSource: start: Connection: ${billingClient.connect()}")
    billingClient.purchasesState.collect { syncPurchases(dataSource, it) }
}

/**
 * Loading results change nothing; only success and error write state or log. No purchase marks
 * the user free ("isBillingRequire" true) and stores "-" as the billing type; any purchase marks
 * the user as not free. Errors are only logged, so the stored values stay as they were.
 */
private fun syncPurchases(dataSource: BillingDataSource, result: UiState<Boolean>) {
    val preferences = dataSource.scope
    when (result) {
        is UiState.Success -> {
            val hasPurchase = result.data
            if (!hasPurchase) {
                preferences.setFreeUser(true)
                preferences.setBillingType("-")
            } else {
                preferences.setFreeUser(false)
            }
            Log.d("TAG_BILLING", "BillingDataSource: syncPurchases: Success: hasPurchase=$hasPurchase")
        }

        is UiState.Error ->
            Log.e("TAG_BILLING", "BillingDataSource: syncPurchases: Failed: ${result.message}")

        UiState.Loading -> Unit
    }
}

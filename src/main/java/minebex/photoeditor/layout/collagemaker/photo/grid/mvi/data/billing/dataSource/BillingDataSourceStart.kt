/*
 * Logs the billing client's connection value, then passes a ConnectionCollector tied to this data
 * source into the client's nested member o.a.f.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.billing.dataSource

import android.util.Log
import unnamed.ConnectionCollector

/** Establish the billing connection and start collecting the billing client's state flow. */
internal suspend fun startBilling(dataSource: BillingDataSource) {
    val billingClient = dataSource.billingClient
    Log.d("TAG_BILLING", "BillingDataSource: start: Connection: ${billingClient.a()}")
    billingClient.o.a.f(ConnectionCollector(2, dataSource))
}

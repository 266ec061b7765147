/*
 * Passes the consumable, non-consumable and subscription product id lists of an ItemBilling, plus
 * a BillingConnectionListener bound to this producer scope, to billingController.m, then suspends
 * until the producer's channel is closed.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.data.dataSources.remote

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import listeners.BillingConnectionListener
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.data.entity.ItemBilling

suspend fun ProducerScope<*>.initializeBilling(dataSource: DataSourceRemoteBilling, billing: ItemBilling) {
    dataSource.billingController.m(
        billing.inAppConsumableProductIds,
        billing.inAppNonConsumableProductIds,
        billing.subscriptionsProductIds,
        BillingConnectionListener(this)
    )
    // Keep the producer open until the collector cancels it
    awaitClose { }
}

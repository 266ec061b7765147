/*
 * Carries the consumable, non-consumable and subscription product id lists that initializeBilling
 * passes to billingController.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.data.entity

import androidx.annotation.Keep

@Keep
data class ItemBilling(
    val inAppConsumableProductIds: List<String>,
    val inAppNonConsumableProductIds: List<String>,
    val subscriptionsProductIds: List<String>
)

/*
 * Brings the stored billing state in line with a purchase list. An empty list sets
 * isBillingRequire to true and saves the placeholder token "-". A non-empty list clears the flag
 * and saves tokens from purchases whose product id is in either known id set.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.repositories.billing

import android.util.Log
import com.belberen.billing.presentation.enums.ProductType
import unnamed.Purchase

internal fun BillingRepositoryImpl.updatePurchasesList(purchases: List<Purchase>) {
    purchases.run {
        if (isEmpty()) {
            preferences.apply {
                sharedPreferences.edit().putBoolean("isBillingRequire", true).apply()
                saveToken("-")
            }
        } else {
            forEachIndexed { i, purchase ->
                Log.d("TAG_MyTag", "RepositoryBillingImpl: initBilling: purchasesResult: $i) $purchase")
                preferences.apply {
                    // The flag is cleared for every purchase, including purchases whose id matches
                    // neither set.
                    sharedPreferences.edit().putBoolean("isBillingRequire", false)
                        .apply()
                    if ((inAppProductIds.contains(purchase.productId)) ||
                        (subscriptionProductIds.contains(purchase.productId))
                    ) {
                        // For an in-app purchase, purchaseToken is saved only when it is non-null;
                        // any other product type saves subscriptionToken.
                        if (purchase.productType == ProductType.inapp)
                            purchase.purchaseToken?.let {
                                saveToken(it)
                            }
                        else saveToken(
                            purchase.subscriptionToken
                        )
                    }
                }
            }
        }
    }
}

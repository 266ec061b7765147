/*
 * Records a successful purchase by saving its token and setting the isBillingRequire preference to
 * false.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.repositories.billing

internal fun BillingRepositoryImpl.purchaseSuccessResult(purchaseToken: String) {
    this.preferences.apply {
        saveToken(purchaseToken)
        sharedPreferences.edit().putBoolean("isBillingRequire", false).apply()
    }
}

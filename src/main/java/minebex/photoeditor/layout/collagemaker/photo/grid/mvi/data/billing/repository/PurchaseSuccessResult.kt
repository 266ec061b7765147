/*
 * Records a successful purchase by saving its token in the repository prefs and clearing the
 * pending flag.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.billing.repository

internal suspend fun purchaseSuccessResult(repository: BillingRepositoryImpl, purchaseToken: String) {
    val prefs = repository.prefs
    prefs.setPurchaseToken(purchaseToken)
    prefs.setPending(false)
}

package unnamed

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult

/** How a purchase launch ended, as the premium screens tell the user. */
sealed class PurchaseResult {
    object Purchased : PurchaseResult()
    object AlreadyOwned : PurchaseResult()
    object Cancelled : PurchaseResult()
    object GenericError : PurchaseResult()
    data class ErrorWithMessage(val message: String) : PurchaseResult()
}

/**
 * OK is Purchased, ITEM_ALREADY_OWNED AlreadyOwned, USER_CANCELED Cancelled; any other response or
 * a failure carries its message, or is a GenericError when it has none.
 */
fun Result<BillingResult>.toPurchaseResult(): PurchaseResult = fold(
    onSuccess = {
        when (it.responseCode) {
            BillingClient.BillingResponseCode.OK -> PurchaseResult.Purchased
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> PurchaseResult.AlreadyOwned
            BillingClient.BillingResponseCode.USER_CANCELED -> PurchaseResult.Cancelled
            else -> it.debugMessage.takeIf { m -> m.isNotEmpty() }
                ?.let { m -> PurchaseResult.ErrorWithMessage(m) } ?: PurchaseResult.GenericError
        }
    },
    onFailure = {
        it.message?.takeIf { m -> m.isNotEmpty() }
            ?.let { m -> PurchaseResult.ErrorWithMessage(m) } ?: PurchaseResult.GenericError
    }
)

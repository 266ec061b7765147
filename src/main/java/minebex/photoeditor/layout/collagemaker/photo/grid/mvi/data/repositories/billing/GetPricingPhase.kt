/*
 * Turns a callback-based pricing lookup into a suspending call that returns Unit, so results reach
 * the caller through the two handlers passed in.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.repositories.billing

import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.PricingPhaseListener

// Suspends until the listener resumes the continuation.
internal suspend fun BillingRepositoryImpl.getPricingPhase(
    productId: String,
    productType: String,
    onPricingPhaseResult: suspend (Result<PricingPhase?>) -> Unit,
    onError: (Exception) -> Unit,
) = suspendCancellableCoroutine<Unit> {
    // Passing the continuation into the listener lets the listener resume the coroutine, and
    // cancelling the caller ends the wait.
    billingClient.b(
        productId,
        productType,
        PricingPhaseListener(
            onPricingPhaseResult, it, onError
        )
    )
}

package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.viewModels.entrance

import collector.StateCollector
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.data.entity.ItemBilling

/**
 * Suspends until the flow from queryProducts completes, so the caller waits for every product
 * result.
 */
suspend fun ViewModelBilling.initializeBilling() {
    val repository = this.billingUseCase.repository
    val billingSource = repository.billingSource

    // Queries the billing products and hands every result to the repository's collector
    repository.billingClient.queryProducts(
        ItemBilling(emptyList(), billingSource.inAppProducts, billingSource.subscriptionProducts)
    )
        .collect(StateCollector(1, repository))
}

/*
 * Shows the cross button only after a one-second delay.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.viewModels.premium

import kotlinx.coroutines.delay

suspend fun PremiumViewModel.visibleCrossButton() {
    delay(1_000)
    crossButtonVisible.value = true
}

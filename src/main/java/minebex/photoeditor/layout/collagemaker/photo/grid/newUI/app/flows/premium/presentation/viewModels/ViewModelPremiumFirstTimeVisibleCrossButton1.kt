package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.flows.premium.presentation.viewModels

import kotlinx.coroutines.delay

/**
 * delay is cancellable, so cancelling within 2500 ms leaves the flag unset.
 */
internal suspend fun ViewModelPremiumFirstTimeVisibleCrossButton1(viewModel: ViewModelPremiumFirstTime) {
    // The close button only shows up after a short wait
    delay(2500)
    viewModel.crossButtonVisible.i(true)
}

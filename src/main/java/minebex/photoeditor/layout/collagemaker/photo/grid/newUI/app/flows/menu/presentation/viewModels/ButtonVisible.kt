package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.flows.menu.presentation.viewModels

import kotlinx.coroutines.delay

// Shows the button after a two-second delay.
suspend fun buttonVisible(viewModel: ViewModelMenu) {
    // Cancellable: if the caller's scope is cancelled first, visibility never changes.
    delay(2000L)
    viewModel.buttonVisibility.i(true)
}

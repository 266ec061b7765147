package minebex.photoeditor.layout.collagemaker.photo.grid.helper.viewModels

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.withContext

internal class CollageViewModelGet1(
    private val viewModel: CollageViewModel
) {
    suspend operator fun LiveDataScope<List<String>>.invoke() {
        // Cleared first, so a failed build leaves pictures empty.
        viewModel.pictures.let { pictures ->
            pictures.clear()
            // The list is built on the view model's dispatcher; the results are added back on the caller's context
            pictures.addAll(
                withContext(viewModel.viewModelScope.coroutineContext + viewModel.ioDispatcher) {
                    CollageViewModelGetList2(viewModel)()
                }
            )
            // Emits a copy, so a later clear cannot change what observers already received.
            emit(pictures.toList())
        }
    }
}

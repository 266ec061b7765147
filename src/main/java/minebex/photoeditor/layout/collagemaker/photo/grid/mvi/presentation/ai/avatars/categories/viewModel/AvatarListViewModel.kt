/*
 * Loads the avatar items of one category into a StateFlow and sends navigation and error events
 * through a SharedFlow. Each intent runs in its own viewModelScope coroutine with exceptionHandler
 * in its context. Two LoadItems intents can therefore overlap, and the one that finishes last sets
 * the items.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.categories.viewModel

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.repositories.avatars.AvatarRepositoryImpl
import unnamed.AvatarListEffect
import unnamed.AvatarListIntent
import unnamed.AvatarListState
import unnamed.StorageManager
import unnamed.ViewModelBase

class AvatarListViewModel(
    private val repository: StorageManager
) : ViewModelBase() {

    private val _state = MutableStateFlow(
        AvatarListState(
            items = emptyList(),
            loading = false
        )
    )
    val state: StateFlow<AvatarListState> = _state.asStateFlow()

    internal val _effect = MutableSharedFlow<AvatarListEffect>()
    val effect = _effect.asSharedFlow()

    private val exceptionHandler = AvatarViewModelExceptionHandler(this)

    fun handleIntent(intent: AvatarListIntent): Job {

        return viewModelScope.launch(exceptionHandler) {
            when (intent) {
                is AvatarListIntent.LoadItems -> loadItems(intent.categoryId)

                is AvatarListIntent.OpenItemIntent -> _effect.emit(
                    AvatarListEffect.OpenItemEffect(intent.item)
                )
            }
        }
    }


    private suspend fun loadItems(id: String) {
        // The current items are kept while loading, so the list is not cleared before new data
        // arrives.
        _state.update {
            AvatarListState(items = it.items, loading = true)
        }

        // The injected StorageManager must be an AvatarRepositoryImpl, because any other type
        // makes this cast throw ClassCastException.
        val items = (repository as AvatarRepositoryImpl).getItemsByCategory(id)

        _state.update {
            AvatarListState(items = items, loading = false)
        }
    }

    suspend fun handleError(e: Throwable) {
        Log.e("TAG_MyTag", "AvatarListViewModel: handleError: ", e)
        // The loading flag is cleared but the items already shown are kept, and then the error is
        // signalled to the collector.
        _state.update {
            AvatarListState(items = it.items, loading = false)
        }
        _effect.emit(AvatarListEffect.ShowItemsError())
    }
}

/*
 * Turns screen intents into state and one-shot effects. Each intent handled by handleIntent runs
 * in its own coroutine on viewModelScope, and loading a category moves through state twice:
 * loading on, then items in and loading off. Exceptions go to handleError, which closes the
 * loading phase and emits an error effect.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.viewAll.viewModel

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AvatarViewAllIntent
import unnamed.AvatarViewAllIntents
import unnamed.AvatarViewAllState
import unnamed.CloseEffect
import unnamed.ErrorEffect
import unnamed.ErrorIntent
import unnamed.ErrorMessageEffect
import unnamed.LoadCategory
import unnamed.SingleEvent
import unnamed.StorageManager
import unnamed.ViewModelBase

class AvatarViewAllViewModel(
    private val repository: StorageManager
) : ViewModelBase() {

    private val _state = MutableStateFlow(AvatarViewAllState(title = "", items = emptyList(), isLoading = false))
    val state = _state.asStateFlow()

    /**
     * With no replay or buffer, an effect emitted while nothing collects is dropped, and emit
     * suspends until each collector receives it.
     */
    private val _effect = MutableSharedFlow<SingleEvent>()
    val effect = _effect.asSharedFlow()

    private var categoryId: String = ""
    private var isMale: Boolean = true

    // Errors thrown by intent handling are reported through handleError
    private val exceptionHandler = AvatarViewAllExceptionHandler(this)

    fun handleIntent(intent: AvatarViewAllIntent): Job {
        return viewModelScope.launch(exceptionHandler) {
            when (intent) {
                is LoadCategory -> initialize(intent)
                is AvatarViewAllIntents -> _effect.emit(CloseEffect)
                is ErrorIntent -> _effect.emit(ErrorMessageEffect(intent.error))
            }
        }
    }

    private suspend fun initialize(intent: LoadCategory) {
        categoryId = intent.categoryId
        isMale = intent.isMale

        // The title appears at once, before the fetch finishes.
        _state.update { it.copy(title = intent.title, isLoading = true) }

        // The flag is inverted here, so isMale = true asks for isFemale = false.
        val items = repository.getHeadShotItemsByCategory(isFemale = !intent.isMale, categoryKey = categoryId)

        _state.update { it.copy(items = items, isLoading = false) }
    }

    suspend fun handleError(throwable: Throwable) {
        Log.e("TAG_MyTag", "AvatarViewAllViewModel: handleError", throwable)
        // If the fetch fails, loading would otherwise stay true.
        _state.update { it.copy(isLoading = false) }
        _effect.emit(ErrorEffect())
    }
}

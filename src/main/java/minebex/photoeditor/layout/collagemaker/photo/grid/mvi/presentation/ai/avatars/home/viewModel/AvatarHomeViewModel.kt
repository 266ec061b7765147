/*
 * Turns avatar-screen intents into a state update or a one-off effect. Gender intents fetch
 * headshot sections and store them with the chosen gender; other intents only emit effects, and
 * SelectItemEffect takes the current gender from state.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.home.viewModel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AvatarEffect
import unnamed.AvatarIntent
import unnamed.AvatarRepository
import unnamed.AvatarState
import unnamed.DismissEffect
import unnamed.DismissEvent
import unnamed.EmptyState
import unnamed.ErrorEffect
import unnamed.InitializeEvent
import unnamed.ItemClickEffect
import unnamed.ItemClickEvent
import unnamed.ResetEffect
import unnamed.SelectItemEffect
import unnamed.SelectItemEvent
import unnamed.ToggleGenderEvent

class AvatarHomeViewModel(
    private val repository: AvatarRepository
) : ViewModel() {

    private val _state = MutableStateFlow<AvatarState>(AvatarState(items = emptyList(), isMale = true))
    val state: StateFlow<AvatarState> = _state.asStateFlow()

    /**
     * With no replay or buffer, emit waits for collectors, and an effect emitted while nothing
     * collects is lost.
     */
    private val _effect = MutableSharedFlow<AvatarEffect>()
    val effect: SharedFlow<AvatarEffect> = _effect.asSharedFlow()

    // Uncaught failures while handling an intent are reported as an error effect.
    private val exceptionHandler = AvatarHomeExceptionHandler(this)

    /**
     * Each call launches its own coroutine in viewModelScope, which is cancelled when the
     * ViewModel is cleared.
     */
    fun handleIntent(intent: AvatarIntent): Job = viewModelScope.launch(exceptionHandler) {
        when (intent) {
            is EmptyState -> _effect.emit(ResetEffect)
            is InitializeEvent -> loadSections(intent.isMale)
            is ToggleGenderEvent -> loadSections(!_state.value.isMale)
            is DismissEvent -> _effect.emit(DismissEffect)
            is SelectItemEvent -> _effect.emit(
                SelectItemEffect(intent.id, intent.pos, _state.value.isMale)
            )
            is ItemClickEvent -> _effect.emit(ItemClickEffect(intent.tag))
        }
    }


    private suspend fun loadSections(isMale: Boolean) {
        val sections = repository.getHeadShotSections(isFemale = !isMale)
        // Items and gender are written in one update, so they always match.
        _state.update { it.copy(items = sections, isMale = isMale) }
    }

    /**
     * Logs the failure, then emits a bare ErrorEffect.
     */
    suspend fun handleError(e: Throwable) {
        Log.e("TAG_MyTag", "AvatarHomeViewModel: handleError: ", e)
        _effect.emit(ErrorEffect())
    }

}

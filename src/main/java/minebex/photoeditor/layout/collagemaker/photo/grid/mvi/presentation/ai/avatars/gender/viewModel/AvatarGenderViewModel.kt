/*
 * Turns gender-screen intents into state changes and one-shot effects. State is a single
 * isAccepted flag that reset and disable intents set to true and false. Back and continue intents
 * emit effects instead of changing state, and continue carries the current flag out as isBoy. Each
 * intent runs in its own coroutine in viewModelScope under the exception handler, and handleError
 * logs a failure and emits an ErrorEffect.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.gender.viewModel

import android.util.Log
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
import unnamed.AvatarGenderIntent
import unnamed.BackClick
import unnamed.ContinueClick
import unnamed.ContinueEffect
import unnamed.DisableClick
import unnamed.ErrorEffect
import unnamed.NavigateBack
import unnamed.ResetClick
import unnamed.ViewEffect
import unnamed.ViewModelBase
import unnamed.ViewState

class AvatarGenderViewModel : ViewModelBase() {

    /**
     * The flag starts as true, so a continue click before any reset or disable gives isBoy = true.
     */
    private val _state = MutableStateFlow(ViewState(true))

    val state : StateFlow<ViewState> = _state.asStateFlow()

    /**
     * With no replay and no buffer, emit suspends until current collectors take the effect, and an
     * effect emitted while nothing collects is lost.
     */
    private val _effect = MutableSharedFlow<ViewEffect>()

    val effect: SharedFlow<ViewEffect> = _effect.asSharedFlow()

    // Uncaught failures while handling an intent are reported as an error effect
    private val exceptionHandler = AvatarGenderExceptionHandler(this)

    /**
     * Each call launches a separate coroutine, so the returned Job lets a caller wait for or
     * cancel just that intent.
     */
    fun handleIntent(intent: AvatarGenderIntent): Job = viewModelScope.launch(exceptionHandler) {
        when (intent) {

            is BackClick -> {
                _effect.emit(NavigateBack)
            }

            is ResetClick -> {
                _state.update { it.copy(isAccepted = true) }
            }

            is DisableClick -> {
                _state.update { it.copy(isAccepted = false) }
            }

            is ContinueClick -> {
                // The flag is read when this coroutine runs, so it reflects any reset or disable
                // that has already been applied.
                _effect.emit(
                    ContinueEffect(
                        isBoy = _state.value.isAccepted
                    )
                )
            }
        }
    }

    suspend fun handleError(e: Throwable) {
        Log.e("TAG_MyTag", "AvatarGenderViewModel: handleError: ", e)
        _effect.emit(
            ErrorEffect()
        )
    }
}

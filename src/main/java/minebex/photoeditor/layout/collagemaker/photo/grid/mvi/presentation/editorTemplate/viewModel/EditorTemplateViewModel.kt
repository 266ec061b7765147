/*
 * Turns editor-template UI events into a state flow and a stream of one-shot effects. handleIntent
 * launches one coroutine per event in viewModelScope. Most events just emit a matching effect,
 * while SetupTemplate goes through setupTemplate, which raises isLoading, looks the template up,
 * clears isLoading, and then either emits a dialog effect or routes to handleError. CheckPremium
 * writes the premium flag into state, whereas SendPremiumCheck only sends it as an effect.
 * Exceptions thrown inside these coroutines go to coroutineExceptionHandler, which is built with
 * this view model.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.editorTemplate.viewModel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dev.dalrivia.templates.models.Template
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.repositories.premium.PremiumRepositoryImpl
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.repositories.templates.TemplatesRepositoryImpl
import unnamed.EditorTemplateActionEvent
import unnamed.EditorTemplateActionState
import unnamed.EditorTemplateUiState
import unnamed.EditorUseCase
import unnamed.TemplateRepository

class EditorTemplateViewModel(
    private val useCase: EditorUseCase,
    private val repository: TemplateRepository
) : ViewModel() {

    /**
     * Starts with isLoading and isPremium both false until SetupTemplate or CheckPremium change
     * them.
     */
    private val _state = MutableStateFlow(EditorTemplateUiState(isLoading = false, isPremium = false))
    val state: StateFlow<EditorTemplateUiState> = _state.asStateFlow()

    /**
     * With no replay and no buffer, an effect emitted while nothing collects is dropped, and emit
     * suspends until every active collector has taken it.
     */
    private val _effect = MutableSharedFlow<EditorTemplateActionState>()
    val effect: SharedFlow<EditorTemplateActionState> = _effect.asSharedFlow()

    private val coroutineExceptionHandler = EditorTemplateExceptionHandler(this)

    private suspend fun checkPremiumStatus() {
        // The cast ties this to PremiumRepositoryImpl; any other implementation throws
        // ClassCastException, which ends the coroutine before state is updated.
        val isPremium = (useCase.premiumRepository as PremiumRepositoryImpl).getPremiumStatus()
        _state.update {
            it.copy(isPremium = isPremium)
        }
    }

    suspend fun handleError(e: Throwable) {
        Log.e("TAG_MyTag", "handleError: ", e)
        // Error first, then Idle, so a collector shows the error and is then returned to its
        // resting effect.
        _effect.emit(EditorTemplateActionState.ErrorLoadingPhoto())
        _effect.emit(EditorTemplateActionState.Idle)
    }

    // Setup Template
    private suspend fun setupTemplate(id: Int, name: String) {
        _state.update { it.copy(isLoading = true) }
        delay(100)
        val template: Template? = (repository as TemplatesRepositoryImpl).getTemplateById(id)

        if (template != null) {
            // isLoading is cleared in both branches before any effect is emitted, so the flag does
            // not stay raised once the lookup returns.
            _state.update { it.copy(isLoading = false) }
            _effect.emit(EditorTemplateActionState.SendShowDialog(name, template))
        } else {
            _state.update { it.copy(isLoading = false) }
            handleError(NullPointerException("Template is null"))
        }
    }

    /**
     * Returns the launched Job so the caller can wait for or cancel the handling of a single
     * event.
     */
    fun handleIntent(intent: EditorTemplateActionEvent): Job {
        return viewModelScope.launch(coroutineExceptionHandler) {
            when (intent) {
                is EditorTemplateActionEvent.Back -> {
                    _effect.emit(EditorTemplateActionState.SendBackAction)
                }

                is EditorTemplateActionEvent.Dismiss -> {
                    _effect.emit(EditorTemplateActionState.Idle)
                }

                is EditorTemplateActionEvent.SendLoading -> {
                    _effect.emit(EditorTemplateActionState.Loading)
                }

                is EditorTemplateActionEvent.OnOpenEditor -> {
                    _effect.emit(EditorTemplateActionState.OpenChooser)
                }

                is EditorTemplateActionEvent.SetupTemplate -> {
                    setupTemplate(intent.id, intent.name)
                }

                is EditorTemplateActionEvent.SendShare -> {
                    _effect.emit(EditorTemplateActionState.ShareAction)
                }

                is EditorTemplateActionEvent.SendSave -> {
                    _effect.emit(EditorTemplateActionState.SaveAction)
                }

                is EditorTemplateActionEvent.CheckPremium -> {
                    checkPremiumStatus()
                }

                is EditorTemplateActionEvent.TemplateFailed -> {
                    handleError(NullPointerException("Template Error"))
                }

                is EditorTemplateActionEvent.SendPremiumCheck -> {
                    // Unlike CheckPremium, this leaves state untouched and reports the status only
                    // through the effect stream.
                    val isPremium = (useCase.premiumRepository as PremiumRepositoryImpl).getPremiumStatus()
                    _effect.emit(EditorTemplateActionState.SendPremiumStatus(isPremium))
                }

                is EditorTemplateActionEvent.SendSelectedUriPositions -> {
                    _effect.emit(EditorTemplateActionState.SendPickedPhotos(intent.value))
                }
            }
        }
    }
}

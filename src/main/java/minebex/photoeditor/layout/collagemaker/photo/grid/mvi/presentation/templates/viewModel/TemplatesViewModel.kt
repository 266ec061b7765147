/*
 * Drives the templates screen. Each handleIntent call starts its own coroutine in viewModelScope
 * under exceptionHandler and turns the intent into a state update or a one-off effect. Init loads
 * the categories once and picks the starting tab, and AdapterTemplateClick moves currentCategory.
 * handleError clears only the loading flag and leaves componentsList null after a failed load, so
 * a later Init tries again.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.templates.viewModel

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.repositories.templates.TemplateCategorySummary
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.templates.ui.TemplatesEffect
import unnamed.TemplatesFragmentArgs
import unnamed.TemplatesIntent
import unnamed.TemplatesRepository

/** The categories shown as tabs, the tab to show and whether they are still loading. */
data class TemplatesState(
    val componentsList: List<TemplateCategorySummary>? = null,
    val currentCategory: Int = 0,
    val showLoading: Boolean = false
)

/**
 * The templates screen: loads the category list and picks the first tab from the screen's
 * arguments (a category id, or a tab name such as "Season" from Home's tiles).
 */
class TemplatesViewModel(
    private val repository: TemplatesRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    private val _state = MutableStateFlow(TemplatesState())
    val state: StateFlow<TemplatesState> = _state.asStateFlow()

    /**
     * With no replay and no buffer, emit waits for the current collectors, and an effect emitted
     * while nothing collects is dropped.
     */
    private val _effect = MutableSharedFlow<TemplatesEffect>()
    val effect: SharedFlow<TemplatesEffect> = _effect.asSharedFlow()

    private val exceptionHandler = TemplateExceptionHandler(this)

    /**
     * Each intent runs in a separate launch, so two quick intents can overlap. The returned Job
     * belongs to that launch.
     */
    fun handleIntent(intent: TemplatesIntent) = viewModelScope.launch(exceptionHandler) {
        when (intent) {
            TemplatesIntent.Init -> loadCategories()
            TemplatesIntent.BackCLick -> _effect.emit(TemplatesEffect.Back)
            TemplatesIntent.PremiumClick -> _effect.emit(TemplatesEffect.OpenPremium)
            is TemplatesIntent.AdapterTemplateClick -> _state.update { it.copy(currentCategory = intent.position) }
        }
    }

    private suspend fun loadCategories() {
        // A repeated Init, for example after the view is recreated, keeps the loaded list and the
        // chosen tab.
        if (_state.value.componentsList != null) return
        _state.update { it.copy(showLoading = true) }
        val categories = repository.getCategorySummaries()
        val args = TemplatesFragmentArgs.fromSavedStateHandle(savedStateHandle)
        // indexOfFirst gives -1 when no category has that id.
        val byId = categories.indexOfFirst { it.id == args.categoryId }
        // The tab name matches the start of the category name, ignoring case. For example,
        // "Season" matches "seasonal". A missing name or no match gives -1.
        val byName = args.tabName?.let { name -> categories.indexOfFirst { it.item.category.startsWith(name, ignoreCase = true) } } ?: -1
        // The id wins over the name, and tab 0 is used when both miss. For example, id -1 with
        // name 3 gives 3, and both -1 give 0.
        val current = if (byId >= 0) byId else byName.coerceAtLeast(0)
        // This replaces the whole state, which also turns showLoading off.
        _state.update { TemplatesState(categories, current, false) }
    }

    fun handleError(e: Throwable) {
        Log.e("TAG_MyTag", "TemplatesViewModel: handleError: ", e)
        _state.update { it.copy(showLoading = false) }
    }
}

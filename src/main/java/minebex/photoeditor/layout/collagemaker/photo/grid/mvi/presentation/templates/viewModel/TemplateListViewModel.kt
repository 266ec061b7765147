/*
 * Turns each TemplateIntent into a coroutine on viewModelScope. The coroutine updates a StateFlow
 * that holds the template list, each entry's download status and a loading flag, or emits one-off
 * ViewEffects on a SharedFlow. Clicks and downloads share one path: a template whose files are
 * already present opens at once, and any other starts a download. Two sets of template ids keep a
 * template from being downloaded twice at the same moment. handleError is public; it clears the
 * loading flag and emits an error effect.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.templates.viewModel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dev.dalrivia.templates.models.Template
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.useCases.templates.UseCaseDownloadTemplateFiles
import unnamed.AddRewardedTemplate
import unnamed.DismissEffect
import unnamed.DownloadTemplate
import unnamed.ErrorEffect
import unnamed.LoadPage
import unnamed.LockedTemplateEffect
import unnamed.OpenTemplateEffect
import unnamed.PreviewEffect
import unnamed.RetryDownload
import unnamed.ShowDismiss
import unnamed.ShowPreview
import unnamed.TemplateClick
import unnamed.TemplateIntent
import unnamed.TemplateListState
import unnamed.TemplateUseCase
import unnamed.ViewEffect

class TemplateListViewModel(
    private val useCaseDownloadTemplateFiles: UseCaseDownloadTemplateFiles,
    private val useCaseAddRewardedTemplate: TemplateUseCase
) : ViewModel() {
    private val _state = MutableStateFlow(TemplateListState(emptyList(), false))
    val state: StateFlow<TemplateListState> = _state.asStateFlow()
    /**
     * This flow has no replay and no buffer, so an effect emitted while nothing collects is
     * dropped.
     */
    private val _effect = MutableSharedFlow<ViewEffect>()
    val effect: SharedFlow<ViewEffect> = _effect.asSharedFlow()
    /**
     * Holds the ids of templates whose download has begun and not yet ended; downloadTemplate uses
     * it to skip a second request for the same id.
     */
    private val ongoingDownloads = mutableSetOf<Int>()
    private val completedDownloads = mutableSetOf<Int>()
    private val exceptionHandler = TemplateExceptionHandler(this)

    /**
     * Each intent gets its own coroutine, so several intents can run at once, for example a page
     * load during a download.
     */
    fun handleIntent(intent: TemplateIntent) = viewModelScope.launch(exceptionHandler) {
        when (intent) {
            is LoadPage -> loadTemplates(intent.page)
            is DownloadTemplate -> downloadTemplate(intent.template)
            is TemplateClick -> handleTemplateClick(intent.template)
            is ShowPreview -> _effect.emit(PreviewEffect(intent.value))
            is ShowDismiss -> _effect.emit(DismissEffect(intent.value))

            is AddRewardedTemplate -> addRewardedTemplate(intent.templateId)
            is RetryDownload -> {
                downloadTemplate(intent.template)
            }
        }
    }

    private suspend fun addRewardedTemplate(templateId: Int) {
        useCaseAddRewardedTemplate.repository.addRewardedTemplateId(templateId)
    }

    private suspend fun handleTemplateClick(template: Template) {
        if (useCaseDownloadTemplateFiles.areFilesDownloaded(template)) {
            onTemplateClick(template)
        } else {
            downloadTemplate(template)
        }
    }

    private suspend fun loadTemplates(page: Int) {
        _state.update { it.copy(isLoading = true) }
        val templatesWithStatus = useCaseDownloadTemplateFiles.getTemplatesWithDownloadStatus(page)
        // Replaces the whole list, so any progress values written into the old entries are
        // overwritten by the freshly fetched statuses.
        _state.update { TemplateListState(templatesWithStatus, false) }
    }

    private suspend fun downloadTemplate(template: Template) {
        if (useCaseDownloadTemplateFiles.areFilesDownloaded(template)) {
            onTemplateClick(template)
            return
        }

        // A second click or retry during a download does nothing rather than starting a parallel
        // download.
        if (ongoingDownloads.contains(template.id)) {
            return
        }

        ongoingDownloads.add(template.id)
        // Clears a stale completion mark so that a repeat download of the same id can record its
        // completion again.
        completedDownloads.remove(template.id)

        // coroutineScope waits for the launched child, so this call and the intent's coroutine
        // stay suspended until the download flow ends or fails.
        coroutineScope {
            launch {
                try {
                    useCaseDownloadTemplateFiles.downloadTemplateFiles(template)
                        .collectLatest { progress ->
                            _state.update { state ->
                                val updatedTemplates = state.templates.map { templateWithDownloadState ->
                                    if (templateWithDownloadState.template.id == template.id) {
                                        // For example, progress 40 for template id 7 sets the
                                        // status of the entry with id 7 to 40 and leaves the other
                                        // entries as they were.
                                        templateWithDownloadState.copy(downloadStatus = progress)
                                    } else {
                                        templateWithDownloadState
                                    }
                                }
                                state.copy(templates = updatedTemplates)
                            }

                            // 100 marks a finished download, -1 a failed one
                            when (progress) {
                                100 -> {
                                    // Progress can report 100 more than once; the check records
                                    // completion only the first time.
                                    if (!completedDownloads.contains(template.id)) {
                                        completedDownloads.add(template.id)
                                        ongoingDownloads.remove(template.id)
                                    }
                                }

                                -1 -> {
                                    ongoingDownloads.remove(template.id)
                                    completedDownloads.remove(template.id)
                                    _effect.emit(ErrorEffect())
                                }
                            }
                        }
                } catch (e: Exception) {
                    // CancellationException is also an Exception, so the id sets are cleared here
                    // when the scope is cancelled as well as when the download fails.
                    ongoingDownloads.remove(template.id)
                    completedDownloads.remove(template.id)
                    // Rethrowing lets the failure reach the scope's exception handler instead of
                    // hiding it here.
                    throw e
                }
            }
        }
    }

    private suspend fun onTemplateClick(template: Template) {
        // A locked template produces a locked-template effect instead of opening, and both effects
        // carry only the template id.
        val effect = if (template.isLock) {
            LockedTemplateEffect(template.id)
        } else {
            OpenTemplateEffect(template.id)
        }
        _effect.emit(effect)
    }

    suspend fun handleError(e: Throwable) {
        Log.e("TAG_MyTag", "TemplateListViewModel: handleError: ", e)
        _state.update { it.copy(isLoading = false) }
        _effect.emit(ErrorEffect())
    }
}

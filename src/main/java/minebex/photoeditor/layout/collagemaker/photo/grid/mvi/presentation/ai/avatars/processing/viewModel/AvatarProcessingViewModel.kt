/*
 * Runs the avatar generation screen: a load intent stores the chosen item and photo paths in
 * state, then starts two coroutines side by side, a timed progress counter and the repository
 * request. The counter drives progressPercent and the derived set of lit stages, while the
 * request's result ends the counter and goes out through the effect flow. On failure, from a
 * Result or a thrown error, the state drops isGenerating and an error message effect is sent, then
 * NavigateEffect. Both jobs are kept in fields so a restart, a back intent or onCleared can cancel
 * them together.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.processing.viewModel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.exceptions.NoInternetException

import unnamed.AvatarGenerateRepository
import unnamed.AvatarProcessingIntent
import unnamed.AvatarProcessingIntents
import unnamed.AvatarProcessingState
import unnamed.LoadIntent
import unnamed.NavigateEffect
import unnamed.OpenLinkEffect
import unnamed.ShowMessageEffect

class AvatarProcessingViewModel(
    private val generateRepository: AvatarGenerateRepository
) : ViewModel() {

    companion object {
        /**
         * One counter step lasts PROGRESS_DURATION_MS / MAX_PROGRESS_PERCENT = 60000 / 100 = 600
         * ms.
         */
        private const val PROGRESS_DURATION_MS = 60_000L
        private const val MAX_PROGRESS_PERCENT = 100
        private const val MAX_PROGRESS_WHILE_WAITING = 99
        private const val STAGE_2_THRESHOLD = 25
        private const val STAGE_3_THRESHOLD = 50
        private const val STAGE_4_THRESHOLD = 75
    }

    private val _state = MutableStateFlow(
        AvatarProcessingState(
            itemAvatar = null,
            photoPaths = emptyList(),
            progressPercent = 0,
            activatedStages = setOf(1),
            isGenerating = false
        )
    )
    val state: StateFlow<AvatarProcessingState> = _state.asStateFlow()

    /**
     * Built with no replay and no buffer, so emit suspends until every current collector takes the
     * value, and a value sent with no collector is lost.
     */
    private val _effect = MutableSharedFlow<Any>()
    val effect: SharedFlow<Any> = _effect.asSharedFlow()

    private var generateJob: Job? = null
    private var progressJob: Job? = null

    // Errors from launched jobs are reported through handleError
    private val exceptionHandler = AvatarProcessingExceptionHandler(this)

    /**
     * Each intent runs in its own coroutine under exceptionHandler, so a throw inside it reaches
     * handleError.
     */
    fun handleIntent(intent: AvatarProcessingIntent): Job = viewModelScope.launch(exceptionHandler) {
        when (intent) {
            is AvatarProcessingIntents -> cancelJobsAndPopBack()
            is LoadIntent -> initialize(intent)
        }
    }

    internal fun initialize(intent: LoadIntent) {
        // The item and paths must be in state before startGeneration, because runGenerateRequest
        // reads them back from _state.value.
        _state.update { it.copy(itemAvatar = intent.itemAvatar, photoPaths = intent.photoPaths) }
        startGeneration()
    }

    private fun startGeneration() {
        // Cancelling first means a second load never leaves an older timer or request still
        // writing to state.
        cancelJobs()
        updateProgress(0)
        _state.update { it.copy(isGenerating = true) }
        progressJob = viewModelScope.launch(exceptionHandler) {
            runProgressTimer()
        }
        generateJob = viewModelScope.launch(exceptionHandler) {
            runGenerateRequest()
        }
    }

    // Advances the shown progress step by step while the request is running, stopping short of 100
    private suspend fun runProgressTimer() {
        // The loop sets 0 through 98 at 600 ms each, about 59 seconds in all, then ends without
        // reaching 100.
        for (progress in 0 until MAX_PROGRESS_WHILE_WAITING) {
            updateProgress(progress)
            delay(PROGRESS_DURATION_MS / MAX_PROGRESS_PERCENT)
        }
    }

    private suspend fun runGenerateRequest() {
        val base = _state.value
        // With no item set, the request returns without a call to the repository or any effect.
        val itemAvatar = base.itemAvatar ?: return
        val pathResult = generateRepository.generateAvatar(
            item = itemAvatar,
            photos = base.photoPaths
        )
        // The outcome waits until the screen collects: a quick answer can come back before the
        // screen's effect collector has started, and with no replay it would be dropped.
        _effect.subscriptionCount.first { it > 0 }
        pathResult.onSuccess { outputPath ->
            progressJob?.cancel()
            updateProgress(MAX_PROGRESS_PERCENT)
            Log.d("TAG_MyTag", "AvatarProcessingViewModel: navigateToResult: called")
            // A null output path is sent as an empty string.
            _effect.emit(ShowMessageEffect(outputPath.orEmpty()))
        }.onFailure { throwable ->
            Log.e("TAG_MyTag", "AvatarProcessingViewModel: generate failed", throwable)
            progressJob?.cancel()
            _state.update { it.copy(isGenerating = false) }
            // The message effect goes out before NavigateEffect, so collectors get the error
            // before the screen is left; both wait above until the screen collects.
            _effect.emit(OpenLinkEffect(errorMessageResFor(throwable)))
            _effect.emit(NavigateEffect)
        }
    }

    private fun errorMessageResFor(throwable: Throwable): Int = when (throwable) {
        is NoInternetException -> R.string.no_internet_found
        else -> R.string.something_went_wrong_try_again_later
    }

    /**
     * Reached through exceptionHandler when a launched job throws; cancelJobs here also stops the
     * other job.
     */
    suspend fun handleError(throwable: Throwable) {
        Log.e("TAG_MyTag", "AvatarProcessingViewModel: handleError", throwable)
        cancelJobs()
        _state.update { it.copy(isGenerating = false) }
        _effect.emit(OpenLinkEffect(errorMessageResFor(throwable)))
        _effect.emit(NavigateEffect)
    }

    private fun updateProgress(percent: Int) {
        _state.update {
            it.copy(
                progressPercent = percent,
                activatedStages = activatedStagesForPercent(percent)
            )
        }
    }

    /**
     * Checked from the highest threshold down, so the first match wins: 60 gives {1, 2, 3}, 75
     * gives all four, and 24 gives only {1}.
     */
    private fun activatedStagesForPercent(percent: Int): Set<Int> = when {
        percent >= STAGE_4_THRESHOLD -> setOf(1, 2, 3, 4)
        percent >= STAGE_3_THRESHOLD -> setOf(1, 2, 3)
        percent >= STAGE_2_THRESHOLD -> setOf(1, 2)
        else -> setOf(1)
    }

    private fun cancelJobs() {
        progressJob?.cancel()
        generateJob?.cancel()
        // Clearing the references means a later cancelJobs does not touch jobs that were already
        // stopped.
        progressJob = null
        generateJob = null
    }

    internal suspend fun cancelJobsAndPopBack() {
        cancelJobs()
        _effect.emit(NavigateEffect)
    }

    /**
     * viewModelScope is cancelled on clear anyway; cancelJobs also clears both job fields.
     */
    override fun onCleared() {
        cancelJobs()
        super.onCleared()
    }
}

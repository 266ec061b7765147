/*
 * Turns avatar-result screen intents into state changes and one-off effects. The stored image URL
 * feeds the download, share and open effects, while back, premium and error clicks map straight to
 * navigation or error effects. Every intent runs in its own coroutine on viewModelScope, and
 * construction sends CheckPremium before any caller can.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.result.viewModel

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
import unnamed.AvatarResultEffect
import unnamed.AvatarResultIntent
import unnamed.AvatarResultState
import unnamed.PremiumRepository
import unnamed.ViewModelBase

class AvatarResultViewModel(private val premiumRepository: PremiumRepository) :
    ViewModelBase() {

    /**
     * Starts with an empty imageUrl, so the download, share and open effects stay suppressed until
     * UpdateImageUrl arrives.
     */
    private val _state = MutableStateFlow(AvatarResultState("", false))
    val state: StateFlow<AvatarResultState> = _state.asStateFlow()

    /**
     * There is no replay or buffer, so an effect emitted while nothing collects is dropped, and
     * emit suspends until the current collectors take it.
     */
    private val _effect = MutableSharedFlow<AvatarResultEffect>()
    val effect: SharedFlow<AvatarResultEffect> = _effect.asSharedFlow()

    init {
        handleIntent(AvatarResultIntent.CheckPremium)
    }

    /**
     * Returns the launched Job so a caller can join or cancel the handling of that one intent.
     */
    fun handleIntent(intent: AvatarResultIntent): Job {
        return viewModelScope.launch {
            when (intent) {
                is AvatarResultIntent.CheckPremium -> {
                    premiumRepository.isBillingRequired()
                }

                is AvatarResultIntent.UpdateImageUrl -> {
                    _state.update { it.copy(imageUrl = intent.imageUrl) }
                }

                is AvatarResultIntent.BackClick -> {
                    _effect.emit(AvatarResultEffect.NavigateBack)
                }

                is AvatarResultIntent.PremiumClick -> {
                    _effect.emit(AvatarResultEffect.NavigatePremium)
                }

                is AvatarResultIntent.DownloadClick -> onDownloadClick()

                is AvatarResultIntent.ShareClick -> onShareClick()

                is AvatarResultIntent.ShowErrorClick -> {
                    _effect.emit(AvatarResultEffect.ShowError)
                }

                is AvatarResultIntent.ImageClick -> onImageClick()
            }
        }
    }

    private suspend fun onDownloadClick() {
        // The URL is read when the intent is handled, and a blank one such as "" or "  " emits
        // nothing, so the click is silently ignored.
        val imageUrl = _state.value.imageUrl

        if (!imageUrl.isBlank()) {
            _effect.emit(AvatarResultEffect.DownloadImage(imageUrl))
        }
    }

    private suspend fun onShareClick() {
        // Uses the same blank-URL guard as onDownloadClick.
        val imageUrl = _state.value.imageUrl

        if (!imageUrl.isBlank()) {
            _effect.emit(AvatarResultEffect.ShareImage(imageUrl))
        }
    }

    private suspend fun onImageClick() {
        // Uses the same blank-URL guard as onDownloadClick.
        val imageUrl = _state.value.imageUrl

        if (!imageUrl.isBlank()) {
            _effect.emit(AvatarResultEffect.OpenImage(imageUrl))
        }
    }
}

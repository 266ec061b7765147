/*
 * Turns share-screen intents into one-shot effects for the view and keeps a small loading/message
 * state. Each handleIntent call launches its own coroutine in viewModelScope. Marker and
 * path-carrying intents map to a matching effect, while ShowMessage only updates state. Effects
 * pass through a shared flow with no replay, so the view must already be collecting; init waits
 * for that before sending the setup effect. Failures in handleIntent reach handleError, which logs
 * and clears the loading flag.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.shareImage.viewModel

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.SaveToGallery
import unnamed.ShareImageEffect
import unnamed.ShareImageIntent
import unnamed.ShareImageState
import unnamed.ShareToFacebook
import unnamed.ShareToInstagram
import unnamed.ShareToMessenger
import unnamed.ShareToOtherIntent
import unnamed.ShareToWhatsApp
import unnamed.ShowMessage
import unnamed.SingletonMarker
import unnamed.ViewModelBase

class ShareImageViewModel : ViewModelBase() {
    private val _state = MutableStateFlow<ShareImageState>(ShareImageState(isLoading = false, message = null))
    val state: StateFlow<ShareImageState> = _state.asStateFlow()

    /**
     * With no replay or buffer, an emit while nobody collects is dropped, and with a collector
     * present emit suspends until the value is delivered.
     */
    private val _effect = MutableSharedFlow<ShareImageEffect>()
    val effect: SharedFlow<ShareImageEffect> = _effect.asSharedFlow()

    // Failures inside handleIntent are reported back through handleError
    private val exceptionHandler = CoroutineExceptionHandler { _, e ->
        viewModelScope.launch { handleError(e) }
    }

    init {
        // Waits until the view is collecting effect, so this setup effect reaches it.
        viewModelScope.launch {
            _effect.subscriptionCount.first { it > 0 }
            handleIntent(SingletonMarker.SETUP_DATA)
        }
    }

    internal fun handleError(e: Throwable) {
        Log.e("TAG_MyTag", "ShareImageViewModel: handleError: ", e)
        // Only isLoading is cleared and the current message is kept, so a failed intent leaves any
        // shown message in place.
        _state.update { it.copy(isLoading = false, message = it.message) }
    }

    /**
     * Returns the launched Job. Marker intents are matched by equality, the others by type.
     */
    fun handleIntent(intent: ShareImageIntent) = viewModelScope.launch(exceptionHandler) {
        // An intent that matches no branch throws NoWhenBranchMatchedException, which
        // exceptionHandler passes on to handleError.
        when {
            intent == SingletonMarker.SETUP_DATA -> {
                _effect.emit(ShareImageEffect.SetupDataEffect)
            }
            intent == SingletonMarker.SETUP_ADS -> {
                _effect.emit(ShareImageEffect.SetupAdsEffect)
            }
            intent == SingletonMarker.SHOW_INTER_ADS -> {
                _effect.emit(ShareImageEffect.ShowInterAds)
            }
            intent == SingletonMarker.ON_SHOW -> {
                _effect.emit(ShareImageEffect.OnShow)
            }
            intent is ShowMessage -> {
                // StateFlow conflates, so a collector may see only the second update and never the
                // brief isLoading = true.
                _state.update { it.copy(isLoading = true, message = it.message) }
                _state.update { it.copy(isLoading = false, message = intent.message) }
            }
            intent is SaveToGallery -> {
                _effect.emit(ShareImageEffect.SaveImageEffect(intent.path))
            }
            intent is ShareToFacebook -> {
                _effect.emit(ShareImageEffect.ShareFacebookEffect(intent.path))
            }
            intent is ShareToInstagram -> {
                _effect.emit(ShareImageEffect.ShareInstagramEffect(intent.path))
            }
            intent is ShareToMessenger -> {
                _effect.emit(ShareImageEffect.ShareMessengerEffect(intent.path))
            }
            intent is ShareToWhatsApp -> {
                _effect.emit(ShareImageEffect.ShareWhatsAppEffect(intent.path))
            }
            intent is ShareToOtherIntent -> {
                _effect.emit(ShareImageEffect.ShareToOther(intent.path))
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

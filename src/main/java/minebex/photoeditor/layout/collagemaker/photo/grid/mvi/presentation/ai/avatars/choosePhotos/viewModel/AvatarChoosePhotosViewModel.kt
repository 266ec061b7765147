/*
 * Holds the state for picking up to three photos for an avatar generation. The state carries the
 * chosen avatar and three fixed photo slots. Each intent passed to handleIntent runs in its own
 * coroutine. Slot changes go into the state flow, and one-off events such as opening the camera or
 * gallery, errors and generation results go out on the effect flow. A generation first asks the
 * premium repository for access, and spends a credit only when access is available.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.choosePhotos.viewModel

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AvatarAccess
import unnamed.CameraOpenEffect
import unnamed.ClearPhotoIntent
import unnamed.CameraClickedIntent
import unnamed.ErrorEffect
import unnamed.GenerateClickedIntent
import unnamed.GenerationFailedEffect
import unnamed.LoadingIntent
import unnamed.OpenCameraEffectValue
import unnamed.OpenCameraIntent
import unnamed.OpenGalleryEffectValue
import unnamed.OpenGalleryIntent
import unnamed.PhotoGenerationState
import unnamed.PhotoIntent
import unnamed.PhotoSelectedIntent
import unnamed.PhotosGeneratedEffect
import unnamed.PhotosSelectedIntent
import unnamed.PremiumRepository
import unnamed.ViewModelBase

class AvatarChoosePhotosViewModel(
    private val premiumRepository: PremiumRepository
) : ViewModelBase() {

    /**
     * Null marks an empty slot. Slots keep their positions, so clearing one leaves a gap rather
     * than shifting the others.
     */
    private val _state = MutableStateFlow(
        PhotoGenerationState(null, List(3) { null }))
    val state: StateFlow<PhotoGenerationState> = _state.asStateFlow()

    /**
     * With no replay or buffer, an effect emitted while nothing collects is lost.
     */
    private val _effect = MutableSharedFlow<Any>()
    val effect: SharedFlow<Any> =
        _effect.asSharedFlow()

    private val exceptionHandler: CoroutineExceptionHandler = AvatarChoosePhotosExceptionHandler(this)

    /**
     * Failures inside the launched coroutine go to exceptionHandler. The returned Job lets a
     * caller wait for the intent or cancel it.
     */
    fun handleIntent(intent: PhotoIntent): Job =
        viewModelScope.launch(exceptionHandler) {
            when (intent) {
                is LoadingIntent -> _state.update { it.copy(avatar = intent.avatar) }
                is OpenCameraIntent -> _effect.emit(OpenCameraEffectValue)
                is OpenGalleryIntent -> _effect.emit(
                    OpenGalleryEffectValue
                )

                is CameraClickedIntent -> onCameraClicked()
                is PhotoSelectedIntent -> onPhotoSelected(intent.photo)
                is ClearPhotoIntent -> onClearPhoto(intent.index)
                is GenerateClickedIntent -> onGenerateClicked()
                is PhotosSelectedIntent -> onPhotosSelected(intent.photos)
            }
        }

    private suspend fun onCameraClicked() {
        // The camera effect goes out only while fewer than three slots are filled.
        if (_state.value.photoCount() < 3)
            _effect.emit(CameraOpenEffect)
    }

    private fun onPhotoSelected(photo: String) {
        if (photo.isBlank()) return
        if (_state.value.photoCount() >= 3) return

        // Finds the first empty slot: for slots [a, null, b] this gives 1. It gives -1 when no
        // slot is empty.
        val emptyIndex = _state.value.photos.indexOfFirst { it.isNullOrEmpty() }

        // A result of -1 fails this check, so the state stays unchanged.
        if (emptyIndex in _state.value.photos.indices) {
            val currentPhotos = _state.value.photos.toMutableList()
            currentPhotos[emptyIndex] = photo
            _state.update {
                it.copy(photos = currentPhotos)
            }
        }
    }

    private fun onClearPhoto(index: Int) {
        // Out-of-range indexes are ignored. The slot is set to null rather than removed, so the
        // list keeps three entries.
        if (index in _state.value.photos.indices) {
            val newPhotos = _state.value.photos.toMutableList()
            newPhotos[index] = null
            _state.update {
                it.copy(photos = newPhotos)
            }
        }
    }

    private suspend fun onGenerateClicked() {
        // With no photos chosen, a click sends no effect at all.
        if (_state.value.photoCount() >= 1) {
            val avatar = _state.value.avatar
            if (avatar == null) {
                _effect.emit(ErrorEffect())
            } else {
                // Blank entries are dropped and slot order is kept: [null, "a", "b"] gives ["a",
                // "b"].
                val validPhotos = _state.value.photos.filterNotNull().filter { it.isNotBlank() }
                if (validPhotos.size in 1..3) {
                    // A generation spends one of the day's credits; with none left the time until
                    // they refill goes out.
                    when (val result = premiumRepository.resolveAvatarGenerationAccess()) {
                        is AvatarAccess.Available -> {
                            // A credit is taken only on the Available branch. On Cooldown nothing
                            // is charged, and the remaining milliseconds go to the UI.
                            premiumRepository.decreaseCredit()
                            _effect.emit(
                                PhotosGeneratedEffect(
                                    avatar, validPhotos
                                )
                            )
                        }

                        is AvatarAccess.Cooldown -> _effect.emit(GenerationFailedEffect(result.remainingMillis))
                    }
                } else {
                    _effect.emit(ErrorEffect())
                }
            }
        }
    }

    private fun onPhotosSelected(photos: List<String>) {
        // Only the first three non-blank picks are kept.
        val validPhotos = photos.filter { it.isNotBlank() }.take(3)
        if (validPhotos.isEmpty()) return

        val newPhotos = _state.value.photos.toMutableList()
        // For slots [a, null, null] and picks [x, y, z], the empty slots are [1, 2], giving [a, x,
        // y]; z is dropped.
        val emptySlots = newPhotos.indices.filter { index -> newPhotos[index].isNullOrEmpty() }

        // Fill empty slots first; when none are empty, overwrite from the start.
        if (emptySlots.isNotEmpty()) {
            validPhotos.forEachIndexed { index, photo ->
                if (index < emptySlots.size) {
                    newPhotos[emptySlots[index]] = photo
                }
            }
        } else {
            // With all three slots full, picks replace from slot 0: slots [a, b, c] with pick [x]
            // become [x, b, c].
            validPhotos.forEachIndexed { index, photo ->
                if (index < newPhotos.size) {
                    newPhotos[index] = photo
                }
            }
        }
        _state.update { state ->
            state.copy(photos = newPhotos)
        }
    }

    /**
     * Only a generic ErrorEffect reaches the UI. The exception itself goes only to the log.
     */
    suspend fun handleError(e: Throwable) {
        Log.e("TAG_MyTag", "AvatarChoosePhotosViewModel: handleError: ", e)
        _effect.emit(ErrorEffect())
    }
}

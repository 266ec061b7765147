/*
 * Drives an image picker screen in MVI style. Every intent enters through handleIntent, which runs
 * it in its own coroutine on viewModelScope and then either emits a one-shot effect or updates the
 * single ImagePickerState flow. A granted permission loops back as a LoadImagesIntent, which
 * fetches images from the repository and sets the loading, empty or list fields. A denied
 * permission clears the list and flags the denial instead. handleError resets the state and emits
 * an error effect followed by a back effect.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.images.viewModel

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.EditorRepository
import unnamed.ImagePickerEffect
import unnamed.ImagePickerIntent
import unnamed.ImagePickerState
import unnamed.ImageRepository
import unnamed.ViewModelBase

class ImagePickerViewModel(private val useCase: EditorRepository,private val repository: ImageRepository):ViewModelBase() {

    private val _state = MutableStateFlow(
        ImagePickerState(
            isLoading = false,
            isPremium = false,
            isPermissionDenied = false,
            images = emptyList(),
            isEmpty = false
        )
    )
    val state: StateFlow<ImagePickerState> = _state.asStateFlow()

    /**
     * Created with no replay or buffer, so effects emitted while nothing collects are dropped
     * rather than queued.
     */
    internal val _effect = MutableSharedFlow<ImagePickerEffect>()
    val effect: SharedFlow<ImagePickerEffect> = _effect.asSharedFlow()

    // Any failure inside handleIntent resets the state and reports the error
    private val exceptionHandler = ImagePickerExceptionHandler(this)

    internal fun checkPermission(granted: Boolean) {

        if (granted) {
            // Re-entering handleIntent makes loading run in a new coroutine under the same
            // exception handler.
            handleIntent(ImagePickerIntent.LoadImagesIntent)
        }else{
            // isEmpty stays false so the UI can tell a denial apart from an empty gallery.
            _state.update {
                it.copy(
                    isPermissionDenied = true,
                    images = emptyList(),
                    isEmpty = false,
                    isLoading = false
                )
            }
        }
    }

    private suspend fun checkPremiumStatus() {

        val isPremium = useCase.premiumRepository.isPremium()

        _state.update { it.copy(isPremium = isPremium) }
    }

    suspend fun handleError(exception: Throwable) {
        Log.e("TAG_MyTag", "ImagePickerViewModel: handleError: ", exception)
        _state.update {
            it.copy(
                isLoading = false,
                isPermissionDenied = false,
                images = emptyList(),
                isEmpty = false,
            )
        }
        // The error effect is emitted before the back effect, so a collector sees the error first.
        _effect.emit(ImagePickerEffect.ShowErrorEffect())
        _effect.emit(ImagePickerEffect.BackEffect)
    }

    internal suspend fun loadImages() {
        // Clears old images and the denied flag before fetching, so a retry after a denial shows
        // only the loading state.
        _state.update {
            it.copy(
                isLoading = true,
                isPermissionDenied = false,
                images = emptyList(),
                isEmpty = false,
            )
        }

        val images = repository.getImages()

        // An empty result ends with isLoading false, isEmpty true and images empty.
        if (images.isEmpty()) {
            _state.update {
                it.copy(
                    isLoading = false,
                    isEmpty = true,
                    images = emptyList()
                )
            }
        } else {
            _state.update {
                it.copy(
                    isLoading = false,
                    images = images,
                    isEmpty = false
                )
            }
        }
    }

    /**
     * Returns the launched Job, and because each intent gets its own coroutine, two quick intents
     * may run interleaved.
     */
    fun handleIntent( intent: ImagePickerIntent) = viewModelScope.launch(exceptionHandler) {
        when(intent){
            is ImagePickerIntent.BackIntent -> {
                _effect.emit(ImagePickerEffect.BackEffect)
            }
            is ImagePickerIntent.OpenIntent -> {
                _effect.emit(ImagePickerEffect.OpenEffect)
            }
            is ImagePickerIntent.PermissionIntent -> {
                checkPermission(intent.granted)
            }
            is ImagePickerIntent.ShowEffectIntent -> {
                _effect.emit(ImagePickerEffect.ShowEffect)
            }

            is ImagePickerIntent.LoadImagesIntent -> {
                loadImages()
            }

            is ImagePickerIntent.SelectImageIntent -> {
                // Sends the index and the image's file path rather than the image object.
                _effect.emit(ImagePickerEffect.SelectImageEffect( intent.index, intent.image.filePath))
            }
        }
    }
}

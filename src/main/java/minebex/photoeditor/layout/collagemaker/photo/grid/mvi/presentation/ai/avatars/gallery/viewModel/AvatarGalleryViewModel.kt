/*
 * Drives a photo picker for avatars. Each UI intent passes through handleIntent, which starts its
 * own coroutine and sends the intent to the image loader, the selection logic or a one-shot
 * effect. Screen data lives in one state flow that is only ever replaced with copies. Navigation
 * and messages go out on a separate shared flow. An image's order is 0 while it is unselected;
 * Done emits the file paths of the selected images sorted by that order.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.gallery.viewModel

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
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import unnamed.AvatarGalleryEffect
import unnamed.AvatarGalleryIntent
import unnamed.AvatarGalleryState
import unnamed.BackPressed
import unnamed.CloseClicked
import unnamed.CloseScreen
import unnamed.DoneClicked
import unnamed.EditorRepository
import unnamed.EmptyResult
import unnamed.EmptyStyle
import unnamed.GalleryItem
import unnamed.ImageRepository
import unnamed.ImagesSelected
import unnamed.InfoClicked
import unnamed.ItemClicked
import unnamed.PermissionChanged
import unnamed.PremiumCheck
import unnamed.ShowInfo
import unnamed.ShowMessage
import unnamed.ViewModelBase

internal class AvatarGalleryViewModel(
    private val useCase: EditorRepository,
    private val repository: ImageRepository
) : ViewModelBase() {

    private val _state = MutableStateFlow(
        AvatarGalleryState(
            isLoading = false,
            isPremium = false,
            isPermissionDenied = false,
            images = emptyList(),
            isEmpty = false
        )
    )
    val state: StateFlow<AvatarGalleryState> = _state.asStateFlow()

    /**
     * Without replay or a buffer, an effect emitted while nothing collects is lost, and emit
     * suspends until every current collector has taken it.
     */
    internal val _effect = MutableSharedFlow<AvatarGalleryEffect>()
    val effect: SharedFlow<AvatarGalleryEffect> = _effect.asSharedFlow()

    // Any failure inside an intent is reported through handleError
    private val exceptionHandler = AvatarGalleryExceptionHandler(this)

    internal suspend fun checkPremiumStatus() {
        // The user counts as premium exactly when billing is not required.
        val isPremium = !useCase.premiumRepository.isBillingRequired()
        _state.update { x -> x.copy(isPremium = isPremium) }
    }

    /**
     * When access is granted, loading goes back through handleIntent and so runs in a new
     * coroutine. When it is denied, the list is cleared and the denied flag is set.
     */
    internal fun checkPermission(granted: Boolean) {
        if (granted) {
            handleIntent(intent = EmptyResult.INSTANCE)
        } else if (!granted) {
            _state.update { x ->
                x.copy(
                    isLoading = false,
                    isPermissionDenied = true,
                    images = emptyList(),
                    isEmpty = false
                )
            }
        }
    }

    fun handleIntent(intent: AvatarGalleryIntent): Job {
        // Because each intent gets its own coroutine, intents can overlap. The returned Job lets
        // the caller wait for the work or cancel it.
        return viewModelScope.launch(context = exceptionHandler) {
            when (intent) {
                is PermissionChanged -> checkPermission(granted = intent.granted)
                is PremiumCheck -> checkPremiumStatus()
                is InfoClicked -> _effect.emit(value = ShowInfo)
                is CloseClicked -> _effect.emit(value = CloseScreen)
                is DoneClicked -> onDoneClick()
                is ItemClicked -> onItemClick(imageId = intent.id)
                is EmptyResult -> loadImages()
                is EmptyStyle -> _effect.emit(value = BackPressed)
            }
        }
    }

    internal suspend fun loadImages() {
        // The previous list and all flags are cleared before the fetch, so the screen shows only
        // the loading state while it runs.
        _state.update { it.copy(isLoading = true, isPermissionDenied = false, images = emptyList(), isEmpty = false) }
        val images = repository.getImages()
        if (images.isEmpty()) {
            _state.update { it.copy(isLoading = false, images = emptyList(), isEmpty = true) }
        } else {
            // Every loaded image starts unselected, with order 0.
            _state.update {it.copy(isLoading = false, images = images.map { img -> GalleryItem(image = img, order = 0) }, isEmpty = false)}
        }
    }

    internal suspend fun onItemClick(imageId: Long) {
        val currentImages = state.value.images
        // A click on an id that is not in the list does nothing.
        val clickedItem = currentImages.find { it.image.imageId == imageId } ?: return

        // The orders of selected items stay contiguous from 1. For example, if A=1, B=2 and C=3
        // and B is deselected, the result is A=1, B=0 and C=2.
        if (clickedItem.order > 0) {
            // already selected: deselect and move later selections up by one
            val removedOrder = clickedItem.order
            val newList = currentImages.map { item ->
                when {
                    item.image.imageId == imageId -> item.copy(order = 0)
                    item.order > removedOrder -> item.copy(order = item.order - 1)
                    else -> item
                }
            }
            _state.update { it.copy(images = newList) }
        } else {
            // not selected so we normally select, at most three images
            if (state.value.selectedCount() >= 3) {
                _effect.emit(ShowMessage(R.string.avatar_gallery_max_selection_reached))
                return
            }

            // assign next available order
            val nextOrder = state.value.selectedCount() + 1

            val newList = currentImages.map { item ->
                if (item.image.imageId == imageId) {
                    item.copy(order = nextOrder)
                } else {
                    item
                }
            }
            _state.update { it.copy(images = newList) }
        }
    }

    internal suspend fun onDoneClick() {
        // If A has order 2 and B has order 1, the result is [B's path, A's path].
        val selected = state.value.images.filter { it.order > 0 }.sortedBy { it.order }.map { it.image.filePath }

        if (selected.isNotEmpty()) {
            _effect.emit(value = ImagesSelected(items = selected))
        } else {
            // With nothing selected, Done acts like Close.
            _effect.emit(value = CloseScreen)
        }
    }

    suspend fun handleError(error: Throwable) {
        Log.e("TAG_MyTag", "AvatarGalleryViewModel: handleError: ", error)
        // The state is reset to empty, and the message is emitted before CloseScreen so that it
        // goes out first.
        _state.update { it.copy(isLoading = false, isPermissionDenied = false, images = emptyList(), isEmpty = false) }
        _effect.emit(ShowMessage(R.string.something_went_wrong_try_again_later))
        _effect.emit(value = CloseScreen)
    }
}

/*
 * Loads avatar category summaries into a StateFlow and sends one-off UI events through a
 * SharedFlow. Every intent runs in its own viewModelScope coroutine with exceptionHandler in its
 * context, and loading starts once from init. After each load, emitInitialPagerIfNeeded turns a
 * pending category key into a single ScrollToCategory index. That scroll needs both loading to be
 * finished and the key to be present in the list.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.categories.viewModel

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.repositories.avatars.AvatarRepositoryImpl
import unnamed.AvatarCategoriesState
import unnamed.AvatarCategoryEffect
import unnamed.AvatarCategoryIntent
import unnamed.StorageManager
import unnamed.ViewModelBase

class AvatarCategoriesViewModel(
    private val repository: StorageManager
) : ViewModelBase() {

    private val _state = MutableStateFlow(
        AvatarCategoriesState(emptyList(), true)
    )
    val state: StateFlow<AvatarCategoriesState> = _state.asStateFlow()

    /**
     * There is no replay buffer, so an effect emitted while nothing collects is dropped, and with
     * collectors present emit suspends until each one has received it.
     */
    internal val _effect = MutableSharedFlow<AvatarCategoryEffect>()
    val effect = _effect.asSharedFlow()

    private val exceptionHandler = AvatarViewModelExceptionHandler(this)

    init {

        handleIntent(AvatarCategoryIntent.LoadCategories)
    }

    /**
     * This is the key to scroll to once categories arrive, and null means no scroll is wanted; the
     * flag below limits that scroll to one per view model.
     */
    private var pendingCategoryId: String? = null
    private var hasEmittedInitialPager = false

    private suspend fun cacheInitialPage(categoryId: String) {
        pendingCategoryId = categoryId
        emitInitialPagerIfNeeded()
    }

    // Scrolls once to the cached category as soon as the categories are loaded.
    private suspend fun emitInitialPagerIfNeeded() {
        if (hasEmittedInitialPager) {

            return
        }
        // A request made while loading waits here, because loadCategories calls this again after
        // it stores the list.
        if (_state.value.isCategoriesLoading) {
            return
        }
        val targetId = pendingCategoryId
        if (targetId == null) {

            return
        }
        // For example, keys a, b, c with target b give index 1, so ScrollToCategory(1) is emitted.
        // An absent key gives -1 and the flag stays false, so a later load can still scroll.
        val targetIndex = _state.value.categories.indexOfFirst { it.key == targetId }
        if (targetIndex < 0) {

            return
        }
        hasEmittedInitialPager = true
        _effect.emit(AvatarCategoryEffect.ScrollToCategory(targetIndex))
    }

    fun handleIntent(intent: AvatarCategoryIntent): Job {

        return viewModelScope.launch(exceptionHandler) {
            when (intent) {
                is AvatarCategoryIntent.LoadCategories -> loadCategories()

                is AvatarCategoryIntent.NavigateBack -> _effect.emit(AvatarCategoryEffect.NavigateBack)
            }
        }
    }


    private suspend fun loadCategories() {


        _state.update {
            AvatarCategoriesState(it.categories, true)
        }
        kotlinx.coroutines.delay(500)
        val categories = (repository as AvatarRepositoryImpl).getCategorySummaries()

        _state.update {
            AvatarCategoriesState(categories, false)
        }
        emitInitialPagerIfNeeded()
    }

    suspend fun handleError(e: Throwable) {
        Log.e("TAG_MyTag", "AvatarCategoriesViewModel: handleError: ", e)
        _state.update {
            AvatarCategoriesState(it.categories, false)
        }
        _effect.emit(AvatarCategoryEffect.ShowCategoriesError())
    }
}

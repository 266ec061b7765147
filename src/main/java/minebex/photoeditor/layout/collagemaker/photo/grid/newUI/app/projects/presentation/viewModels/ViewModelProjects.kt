package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.projects.presentation.viewModels

import android.content.ContentUris
import android.net.Uri
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.ImageDetails
import models.ProjectImage
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import queries.ConstantProvider
import state.ProjectsState
import utils.formatFileSize

/**
 * ViewModel for managing project-related UI logic.
 * Handles image selection and list updates for the project flow.
 *
 * @property projectsState UI state holder for project-related data.
 */
class ViewModelProjects(
    private val projectsState: ProjectsState
) : ViewModel() {

    /**
     * String resource of the error message to show.
     */
    val errorMessage = MutableLiveData<Int>()

    /**
     * The image list shown to the user, with the selection flags applied.
     */
    val imageList = MutableLiveData<List<ProjectImage>>()

    /**
     * The formatted total size and the count of the selected files.
     */
    val selectedSize = MutableLiveData<Pair<String, Int>>()

    /**
     * Fetches all project images through the content resolver.
     * Updates the projectsState with the resulting image list.
     */
    fun fetchProjectImages() {
        viewModelScope.launch {
            val application = projectsState.repository.mediaSource.application
            val images: ArrayList<ProjectImage>?
            if (application == null) {
                Log.e("TAG_MyTag", "getProjectImageList: ", NullPointerException("Application is null"))
                images = null
            } else {
                // Each query argument is resolved from its provider at most once. The collection
                // value must be a Uri, because it is used both for the query and to build each
                // row's URI.
                val collection = lazy(ConstantProvider(0))
                val projection = lazy(ConstantProvider(1))
                val selection = lazy(ConstantProvider(2))
                val selectionArgs = lazy(ConstantProvider(3))
                val sortOrder = lazy(ConstantProvider(4))

                val foundImages = ArrayList<ProjectImage>()

                // A null cursor leaves the images null, which is reported through the error
                // message below. The use block closes the cursor even if reading a row throws.
                images = application.query(
                    collection.value as Uri,
                    projection.value as Array<String>?,
                    selection.value as String?,
                    selectionArgs.value as Array<String>?,
                    sortOrder.value as String?
                )?.use { cursor ->
                    val idCol = cursor.getColumnIndexOrThrow("_id")
                    // Throws if the cursor has no "_id" or "_size" column. Nothing in this
                    // coroutine catches it.
                    val sizeCol = cursor.getColumnIndexOrThrow("_size")

                    while (cursor.moveToNext()) {
                        val id = cursor.getLong(idCol)
                        val rowUri: Uri = ContentUris.withAppendedId(collection.value as Uri, id)
                        val size = cursor.getLong(sizeCol)

                        Log.d("TAG_MyTag", "getProjectImageList: $size")
                        foundImages += ProjectImage(
                            uri = rowUri,
                            size = size,
                            selected = null
                        )
                    }

                    foundImages
                }
            }
            projectsState.projectImages = images
            projectsState.projectImages?.map {
                it.copy(
                    selected = null
                )
            }?.let {
                updateImageList(it)
            } ?: run {
                errorMessage.value = R.string.something_went_wrong_try_again_later
            }
        }
    }

    val detailImage = MutableLiveData<ImageDetails>()

    /**
     * Updates the state to show detail view for a selected image.
     * Without a URI the last selected image is used.
     */
    fun onDetailClick(imageUri: Uri? = null) {
        if (imageUri == null) {
            viewModelScope.launch {
                // Uses the most recently added selected URI. An empty selection, or a URI the
                // repository cannot find, sets the error message.
                val lastSelectedUri = projectsState.selectedUris.lastOrNull()
                val lastSelected = lastSelectedUri?.let { projectsState.repository.find(it) }
                if (lastSelected != null) {
                    detailImage.value = lastSelected
                } else {
                    errorMessage.value = R.string.something_went_wrong_try_again_later
                }
            }
        } else {
            viewModelScope.launch {
                val selected = projectsState.repository.find(imageUri)
                if (selected != null) {
                    detailImage.value = selected
                } else {
                    errorMessage.value = R.string.something_went_wrong_try_again_later
                }
            }
        }
    }

    /**
     * Tracks the selection state: 0 idle, 1 all selected, 2 none selected, 3 some selected.
     */
    val processingState = MutableLiveData<Int>()

    /**
     * True while exactly one image is selected.
     */
    val isSelectionState = MutableLiveData<Boolean>()

    /**
     * Selects all images and updates the UI.
     */
    fun selectAllImages() {
        viewModelScope.launch {
            // Until processingState is first set, its value is null and is treated as idle.
            val selectionState = processingState.value ?: 0

            // Check the current selection state
            when (selectionState) {

                // If the selection is idle, empty or partial
                0, 2, 3 -> {
                    // Clear all previously selected URIs
                    projectsState.selectedUris.clear()

                    // Add all image URIs to the selection list
                    projectsState.projectImages?.let { images ->
                        images.forEach { image ->
                            projectsState.selectedUris.add(image.uri)
                        }
                    }

                    // Update the list to mark all images as selected
                    projectsState.projectImages?.map { image ->
                        image.copy(selected = true)
                    }?.let {
                        updateImageList(it)
                    } ?: run {
                        errorMessage.value = R.string.something_went_wrong_try_again_later
                        // Returns before the state changes, so processingState and
                        // isSelectionState keep their previous values when there is no image list.
                        return@launch
                    }

                    // Set the selection state to all selected
                    processingState.value = 1

                    // Reset the single-selection flag
                    isSelectionState.value = false
                }

                // If all images were already selected, deselect all
                1 -> {
                    clearSelectionState()
                    // Attempt to fetch the original list of all images
                    projectsState.allImages()?.let {
                        // Shows the list from allImages() without per-image flags and marks the
                        // state as none selected.
                        updateImageList(it)
                    } ?: run {
                        errorMessage.value = R.string.something_went_wrong_try_again_later
                        return@launch
                    }

                    // Set the selection state to none selected
                    processingState.value = 2

                    isSelectionState.value = false
                }
            }
        }
    }

    /**
     * Selects a single image and updates the UI.
     *
     * @param uri The URI of the image to select.
     */
    fun selectImage(uri: Uri) {
        viewModelScope.launch {
            val selectedUris = projectsState.selectedUris

            // Check if the URI is already in the selected set
            if (selectedUris.contains(uri)) {
                selectedUris.remove(uri) // Deselect if already selected
            } else {
                selectedUris.add(uri) // Select if not already selected
            }

            // Update the project images list to reflect the new selection state
            val updatedImages = if (selectedUris.isEmpty()) {
                // An empty selection shows the list from allImages() instead of flags that are all
                // false.
                projectsState.allImages()
            } else {
                projectsState.projectImages?.map { image ->
                    image.copy(selected = selectedUris.contains(image.uri))
                }
            }

            updatedImages?.let {
                updateImageList(it)
                // Set the selection state based on the selected count
                when {
                    // All files are selected
                    projectsState.selectedUris.size == projectsState.projectImages?.size -> {
                        processingState.value = 1
                    }

                    // None selected
                    projectsState.selectedUris.isEmpty() -> {
                        processingState.value = 2
                    }

                    // Some selected
                    else -> {
                        processingState.value = 3
                    }
                }
                // True only when exactly one image is selected, whatever the processing state.
                isSelectionState.value =
                    projectsState.selectedUris.size == 1
            } ?: run {
                // With no list available, the selection is dropped and the state is set to none
                // selected, without setting an error message.
                clearSelectionState()
                processingState.value = 2
            }
        }
    }

    private fun clearSelectionState() {
        projectsState.selectedUris.clear()
    }

    fun dismissSelection() {
        viewModelScope.launch {
            projectsState.selectedUris.clear()
            // Clearing the flags to null returns the grid to the idle state (0) rather than to
            // none selected (2).
            projectsState.projectImages?.map { projectImage ->
                projectImage.copy(selected = null)
            }?.let {
                updateImageList(it)
                processingState.value = 0
            } ?: run {
                errorMessage.value = R.string.something_went_wrong_try_again_later
            }
        }
    }

    /**
     * Updates the list of images and calculates the total size of the selected files.
     *
     * @param updatedList The new list of ProjectImage objects to use.
     */
    suspend fun updateImageList(updatedList: List<ProjectImage>) {
        // The total is computed on the launching coroutine's dispatcher, and both LiveData values
        // are set only after it returns, so the list and the size are published together on the
        // launching coroutine's dispatcher.
        val totalSize = calculateTotalSize()
        imageList.value = updatedList
        selectedSize.value = totalSize
    }

    /**
     * Calculates the total size of selected files.
     *
     * @return A [Pair] containing the formatted total size and the [Int] count of selected files.
     */
    private fun calculateTotalSize(): Pair<String, Int> {
        // Sums sizes by matching each selected URI against the image list, so the cost is selected
        // count times list length. A selected URI missing from the list adds nothing, and an image
        // listed twice adds its size twice. Selecting images of 1000 and 2500 bytes gives a total
        // of 3500, which is then formatted.
        var totalSize = 0L
        projectsState.selectedUris.forEach { uri ->
            projectsState.projectImages?.forEach { image ->
                if (uri == image.uri) {
                    totalSize += image.size
                }
            }
        }
        // The count is the size of the selection itself, not the number of URIs that matched an
        // image.
        return Pair(formatFileSize(totalSize), projectsState.selectedUris.size)
    }
}

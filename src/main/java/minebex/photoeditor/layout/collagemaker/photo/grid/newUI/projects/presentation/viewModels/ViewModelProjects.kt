/*
 * Holds the state of a screen that lists saved project images and lets the user select, share,
 * inspect and delete them. fetchProjectImages queries a content resolver, stores the rows in the
 * shared ProjectsUseCase and publishes copies through imagesLiveData. The selection methods edit
 * useCaseProjects.selectedUris and then call updateImageList, which posts the list along with the
 * total byte size and count of the selection. An integer selection state (0 to 3) decides whether
 * an item click opens the detail screen or toggles selection. Deletion ends in a media scan whose
 * callback asks the screen to refresh or to show an error.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.projects.presentation.viewModels

import android.app.RecoverableSecurityException
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import unnamed.MediaScanCompletionListener
import unnamed.ObservableFlag
import unnamed.ProjectDetail
import unnamed.ProjectImage
import unnamed.ProjectQueryPart
import unnamed.ProjectsUseCase

/**
 * All image and selection data lives in useCaseProjects, so several methods, some running on the
 * IO dispatcher and one on Main, read and change the same selectedUris and images.
 */
class ViewModelProjects(
    private val useCaseProjects: ProjectsUseCase,
) : ViewModel() {
    /**
     * Carries a string resource id. Every failure path here posts
     * R.string.something_went_wrong_try_again_later.
     */
    private val _errorLiveData: ObservableFlag<Int> = ObservableFlag()
    val errorLiveData: LiveData<Int> get() = _errorLiveData

    /**
     * True means permission was denied and should be requested again.
     */
    private val _askPermissionLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val askPermissionLiveData: LiveData<Boolean> get() = _askPermissionLiveData

    private val _imagesLiveData: MutableLiveData<List<ProjectImage>> =
        MutableLiveData()
    val imagesLiveData: LiveData<List<ProjectImage>> get() = _imagesLiveData

    /**
     * Receives a chooser Intent that the screen launches to share one or many files.
     */
    private val _shareLiveData: ObservableFlag<Intent> = ObservableFlag()
    val shareLiveData: LiveData<Intent> get() = _shareLiveData

    /**
     * Posted true once a deletion's media scan reports success.
     */
    private val _refreshLiveData: ObservableFlag<Boolean> = ObservableFlag()
    val refreshLiveData: LiveData<Boolean> get() = _refreshLiveData

    private val _projectDetailLiveData: ObservableFlag<ProjectDetail> = ObservableFlag()
    val projectDetailLiveData: LiveData<ProjectDetail> get() = _projectDetailLiveData

    /**
     * Receives the clicked image's URI as a string, and only while the selection state is 0.
     */
    private val _navigateDetailLiveData: ObservableFlag<String> = ObservableFlag()
    val navigateDetailLiveData: LiveData<String> get() = _navigateDetailLiveData

    /**
     * Selection state as the code sets it: 0 means no selection mode, 1 means all selected, 2
     * means selection mode with nothing selected, and 3 means a partial selection.
     */
    private val _selectionLiveData: ObservableFlag<Int> = ObservableFlag()

    val selectionLiveData: LiveData<Int> get() = _selectionLiveData

    /**
     * Pairs the summed byte size of the selected images with the number selected, for example
     * (350, 2) for two images of 100 and 250 bytes.
     */
    private val _selectionDetailsLiveData: ObservableFlag<Pair<Long, Int>> = ObservableFlag()
    val selectionDetailsLiveData: LiveData<Pair<Long, Int>> get() = _selectionDetailsLiveData

    /**
     * True only when exactly one image is selected. selectAllImages always posts false.
     */
    private val _showDetailUILiveData: MutableLiveData<Boolean> = MutableLiveData()
    val showDetailUILiveData: LiveData<Boolean> get() = _showDetailUILiveData

    /**
     * Starts outside selection mode, so the first item click navigates to the detail screen.
     */
    init {
        _selectionLiveData.setValue(0)
    }

    fun onShareClick() {
        _shareLiveData.setValue(
            Intent(Intent.ACTION_SEND_MULTIPLE).run {
                putExtra(Intent.EXTRA_SUBJECT, "Saved Collages")
                type = "*/*"
                // The selection is copied into an ArrayList because putParcelableArrayListExtra
                // accepts only that type.
                val pictureUris: ArrayList<Uri> = ArrayList(useCaseProjects.selectedUris)
                putParcelableArrayListExtra(Intent.EXTRA_STREAM, pictureUris)
                Intent.createChooser(this, "Share files")
            })
    }

    /**
     * A grant clears the permission request and loads the images, while a denial keeps asking.
     */
    fun onPermissionResult(isGranted: Boolean) {
        _askPermissionLiveData.setValue(!isGranted)
        if (isGranted) fetchProjectImages()
    }

    /**
     * Hands the caller the use case's selection as it stands, for the screen to pass to a delete
     * call.
     */
    fun onDeleteClick(): List<Uri> {
        return useCaseProjects.selectedUris
    }

    /**
     * Drops the whole selection and returns to state 0, but leaves the loaded image list
     * untouched.
     */
    fun destroy() {
        useCaseProjects.selectedUris.clear()
        _selectionLiveData.setValue(0)
    }

    /**
     * Runs on the IO dispatcher. A null resolver or a null cursor leaves useCaseProjects.images
     * null and posts the error message.
     */
    private fun fetchProjectImages() {
        viewModelScope.launch(Dispatchers.IO) {
            val dataSource = useCaseProjects.repository.dataSource
            val contentResolver: ContentResolver? = dataSource.contentResolver
            val r: ArrayList<ProjectImage>? = if (contentResolver == null) {
                Log.e("TAG_MyTag", "getProjectImageList: ", NullPointerException("Application is null"))
                null
            } else {
                // The query pieces come from ProjectQueryPart with fixed arguments, and each is
                // cast to the type that ContentResolver.query expects.
                val collection = lazy(ProjectQueryPart(6))
                val projection = lazy(ProjectQueryPart(7))
                val selection = lazy(ProjectQueryPart(8))
                val selectionArgs = lazy(ProjectQueryPart(9))
                val sortOrder = lazy(ProjectQueryPart(10))
                val images = ArrayList<ProjectImage>()
                @Suppress("UNCHECKED_CAST")
                val cursor: Cursor? = contentResolver.query(
                    collection.value as Uri,
                    projection.value as Array<String>?,
                    selection.value as String?,
                    selectionArgs.value as Array<String>?,
                    sortOrder.value as String?
                )
                if (cursor != null) {
                    cursor.use {
                        // getColumnIndexOrThrow throws if the projection lacks _id or _size, so
                        // both columns must be queried.
                        val idColumn = it.getColumnIndexOrThrow("_id")
                        val sizeColumn = it.getColumnIndexOrThrow("_size")
                        while (it.moveToNext()) {
                            // Each row's URI is the collection URI with the row id appended. An id
                            // of 42 gives the collection URI plus "/42".
                            val uri = ContentUris.withAppendedId(
                                collection.value as Uri,
                                it.getLong(idColumn)
                            )
                            val size = it.getLong(sizeColumn)
                            Log.d("TAG_MyTag", "getProjectImageList: $size")
                            images.add(ProjectImage(uri, size, null))
                        }
                    }
                    images
                } else {
                    null
                }
            }
            // The raw list is kept in the use case because the selection methods later rebuild
            // their lists from it.
            useCaseProjects.images = r

            // The screen receives copies, not the objects stored in the use case.
            val contentImages = r?.map { it.copy() }

            if (contentImages != null) {
                updateImageList(contentImages)
            } else {
                _errorLiveData.postValue(R.string.something_went_wrong_try_again_later)
            }
        }
    }

    /**
     * Works as a toggle. States 0, 2 and 3 select every image, and state 1 clears them through
     * unselectedImages() and moves to state 2.
     */
    fun selectAllImages() {
        viewModelScope.launch(Dispatchers.IO) {
            when (selectionLiveData.value) {
                0, 2, 3 -> {
                    useCaseProjects.selectedUris.clear()
                    // selectedUris is refilled with every image URI, so the totals posted
                    // afterward cover the whole list.
                    useCaseProjects.images?.mapTo(useCaseProjects.selectedUris) {
                        it.uri
                    }
                    val r = useCaseProjects.images?.map {
                        it.copy(selected = true)
                    }
                    if (r != null) {
                        updateImageList(r)
                        _selectionLiveData.postValue(1)
                        _showDetailUILiveData.postValue(false)
                    } else {
                        _errorLiveData.postValue(R.string.something_went_wrong_try_again_later)
                    }
                }

                1 -> {
                    val r = useCaseProjects.unselectedImages()
                    if (r != null) {
                        updateImageList(r)
                        _selectionLiveData.postValue(2)
                        _showDetailUILiveData.postValue(false)
                    } else {
                        _errorLiveData.postValue(R.string.something_went_wrong_try_again_later)
                    }
                }
            }
        }
    }

    /**
     * Leaves selection mode: the URIs are cleared, each item's selected flag is reset to null, and
     * the state returns to 0.
     */
    fun dismissSelection() {
        viewModelScope.launch(Dispatchers.IO) {
            useCaseProjects.selectedUris.clear()
            val contentImages = useCaseProjects.images?.map {
                it.copy(selected = null)
            }
            if (contentImages == null) {
                _errorLiveData.postValue(R.string.something_went_wrong_try_again_later)
            } else {
                updateImageList(contentImages)
                _selectionLiveData.postValue(0)
            }
        }
    }

    /**
     * Toggles one URI in the selection. It runs on the Main dispatcher, so the LiveData reads in
     * itemClick see a state that this method updates through postValue.
     */
    fun selectImage(uri: Uri) {
        viewModelScope.launch(Dispatchers.Main) {
            if (useCaseProjects.selectedUris.contains(uri)) {
                useCaseProjects.selectedUris.remove(uri)
            } else {
                useCaseProjects.selectedUris.add(uri)
            }
            // When the last selected URI is removed, the list comes from unselectedImages();
            // otherwise each image is flagged by whether its URI is selected.
            val r = if (useCaseProjects.selectedUris.isEmpty()) {
                useCaseProjects.unselectedImages()
            } else {
                useCaseProjects.images?.map {
                    it.copy(selected = useCaseProjects.selectedUris.contains(it.uri))
                }
            }
            // A null list means no images are loaded, so they are fetched again and the state is
            // set to 2.
            if (r == null) {
                fetchProjectImages()
                _selectionLiveData.postValue(2)
            } else {
                updateImageList(r)
                val images = useCaseProjects.images
                // With 5 images loaded, 5 selected gives state 1, 0 selected gives state 2, and 1
                // to 4 selected gives state 3.
                if (images != null && useCaseProjects.selectedUris.size == images.size) {
                    _selectionLiveData.postValue(1)
                } else if (useCaseProjects.selectedUris.isEmpty()) {
                    _selectionLiveData.postValue(2)
                } else {
                    _selectionLiveData.postValue(3)
                }
                _showDetailUILiveData.postValue(useCaseProjects.selectedUris.size == 1)
            }
        }
    }

    /**
     * Suspends until the totals are computed and then posts the list and the totals, in that
     * order.
     */
    private suspend fun updateImageList(list: List<ProjectImage>) {
        // Summed size of the selected images and the number selected
        val totalSize = viewModelScope.async {
            // Each selected URI is matched against every loaded image. An image that appears twice
            // in images would add its size twice.
            var size = 0L
            useCaseProjects.selectedUris.forEach { uri ->
                useCaseProjects.images?.forEach { item ->
                    if (uri == item.uri) {
                        size += item.size
                    }
                }
            }
            size to useCaseProjects.selectedUris.size
        }
        val selectionDetails = totalSize.await()
        _imagesLiveData.postValue(list)
        _selectionDetailsLiveData.postValue(selectionDetails)
    }

    /**
     * A null state counts as selection mode, so only an explicit 0 navigates and every other state
     * toggles the clicked item.
     */
    fun itemClick(uri: Uri) {
        val selection = selectionLiveData.value
        if (selection == null || selection != 0) {
            selectImage(uri)
        } else
            _navigateDetailLiveData.setValue(uri.toString())
    }

    /**
     * Shows details for the first selected URI. An empty selection or a null lookup result posts
     * the error message.
     */
    fun onDetailClick() {
        viewModelScope.launch(Dispatchers.IO) {
            val selectedPicture = useCaseProjects.selectedUris
                .firstOrNull()
                ?.let { useCaseProjects.repository.getProjectDetail(it) }
            if (selectedPicture == null) {
                _errorLiveData.postValue(R.string.something_went_wrong_try_again_later)
            } else {
                _projectDetailLiveData.postValue(selectedPicture)
            }
        }
    }

    /**
     * Loads details for a given URI instead of the selection, with the same error handling.
     */
    fun onDetailClick(uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            val selectedPicture = useCaseProjects.repository.getProjectDetail(uri)
            if (selectedPicture == null) {
                _errorLiveData.postValue(R.string.something_went_wrong_try_again_later)
            } else {
                _projectDetailLiveData.postValue(selectedPicture)
            }
        }
    }

    /**
     * Shares a single file, whose URI string is parsed back into a Uri for EXTRA_STREAM.
     */
    fun onShareClick(currentUri: String) {
        _shareLiveData.setValue(
            Intent(Intent.ACTION_SEND).run {
                putExtra(Intent.EXTRA_SUBJECT, "Saved Collage")
                type = "*/*"
                putExtra(
                    Intent.EXTRA_STREAM,
                    Uri.parse(currentUri)
                )
                Intent.createChooser(this, "Share file")
            }
        )
    }

    /**
     * Always clears the selection first. It then either reloads from the resolver or empties the
     * list.
     */
    fun refresh(shouldRefresh: Boolean) {
        destroy()
        if (shouldRefresh) {
            fetchProjectImages()
        } else {
            _imagesLiveData.setValue(emptyList())
        }
    }

    /**
     * Deletes each URI through the content resolver and then rescans their paths. Only the scan's
     * result reaches the refresh or error LiveData.
     */
    fun deleteImagesLowerDevice(uris: List<Uri>) {
        val onDeleteResult: (Boolean) -> Unit = { isDeleted ->
            if (isDeleted) {
                _refreshLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(R.string.something_went_wrong_try_again_later)
            }
        }
        val dataSource = useCaseProjects.repository.dataSource
        val context: Context? = dataSource.context
        val contentResolver: ContentResolver? = dataSource.contentResolver
        // Without a resolver, nothing is deleted and the error is reported at once.
        if (contentResolver == null) {
            Log.e("TAG_MyTag", "getProjectImageList: ", NullPointerException("Application is null"))
            onDeleteResult(false)
            return
        }
        for (uri in uris) {
            // Only API level 29 catches RecoverableSecurityException. On any other level, delete
            // is called directly, and its exceptions propagate out of this method.
            if (Build.VERSION.SDK_INT == 29) {
                try {
                    contentResolver.delete(uri, null, null)
                } catch (e: RecoverableSecurityException) {
                    // Ask the user for consent to delete media the app does not own
                    Log.e("TAG_MyTag", "deletePicturesLower: RecoverableSecurityException", e)
                    val intentSender: IntentSender = e.userAction.actionIntent.intentSender
                    // The system's consent dialog is started from the stored context. If that
                    // context is null, this URI is skipped without a prompt.
                    context?.startIntentSender(intentSender, null, 0, 0, 0, null)
                }
                // The skip avoids a second delete call for the same URI.
                continue
            }
            contentResolver.delete(uri, null, null)
        }
        // URIs without a path are dropped. When none remain, no scan runs, so neither a refresh
        // nor an error is posted.
        val paths = uris.mapNotNull { it.path }.toTypedArray()
        if (paths.isNotEmpty()) {
            // onDeleteResult is handed to MediaScanCompletionListener, along with the argument 2,
            // as the scan's completion callback.
            MediaScannerConnection.scanFile(context, paths, null, MediaScanCompletionListener(2, onDeleteResult))
        }
    }
}

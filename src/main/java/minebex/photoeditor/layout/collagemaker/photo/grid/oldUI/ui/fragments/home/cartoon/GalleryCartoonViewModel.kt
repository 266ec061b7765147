/*
 * Queries MediaStore for every image on external storage, most recently modified first, and
 * publishes them as content URIs. fetchPhotos runs the query on the IO dispatcher in
 * viewModelScope and builds a fresh list on each call. The list is delivered with postValue, and
 * each call replaces the previous value seen by observers.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.cartoon

import android.app.Application
import android.content.ContentUris
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.ImageItem

class GalleryCartoonViewModel(private val application: Application) : AndroidViewModel(application) {

    private val _imagesLiveData = MutableLiveData<ArrayList<ImageItem>>()

    val imagesLiveData: LiveData<ArrayList<ImageItem>>
        get() = _imagesLiveData

    fun fetchPhotos() {
        // A new list on each call; overlapping calls post separately, and the last post wins.
        val imagesList = ArrayList<ImageItem>()
        viewModelScope.launch(Dispatchers.IO) {
            Log.d("TAG_MyTag", "fetchPhotos: called");

            // On Q and later the volume-specific URI is used; older versions use
            // EXTERNAL_CONTENT_URI.
            val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaStore.Images.Media.getContentUri(
                    MediaStore.VOLUME_EXTERNAL
                )
            } else {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }

            // Only _ID is read, because each item's URI is built from it.
            val projection = arrayOf(MediaStore.Images.Media._ID)
            val sortOrder = "${MediaStore.Images.Media.DATE_MODIFIED} DESC"

            // If query returns null, use is skipped and an empty list is still posted.
            application.applicationContext.contentResolver.query(
                collection,
                projection,
                null,
                null,
                sortOrder
            )?.use { cursor ->
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                while (cursor.moveToNext()) {
                    val imageId = cursor.getLong(idColumn)
                    // For example, id 42 yields the collection URI with /42 appended.
                    val imageUri = ContentUris.withAppendedId(collection, imageId)

                    imagesList.add(ImageItem(imageUri))

                }
            }
            Log.d("TAG_MyTag", "fetchPhotos: called : "+imagesList.size);
            // postValue is required because this runs off the main thread, where setValue is not
            // allowed.
            _imagesLiveData.postValue(imagesList)
        }
    }
}

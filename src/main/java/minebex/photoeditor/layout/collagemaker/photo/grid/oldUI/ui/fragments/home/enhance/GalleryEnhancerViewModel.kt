/*
 * Reads image IDs from MediaStore on an IO coroutine and publishes them as content URIs through
 * imagesLiveData, newest modified first. Each fetchPhotos call builds a fresh list and posts it
 * whole, replacing the previous value. Work runs in viewModelScope, so it is cancelled when the
 * view model is cleared.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.enhance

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

class GalleryEnhancerViewModel(
    private val application: Application
) : AndroidViewModel(application) {

    private val _imagesLiveData = MutableLiveData<ArrayList<ImageItem>>()
    val imagesLiveData: LiveData<ArrayList<ImageItem>> = _imagesLiveData

    fun fetchPhotos() {
        // Each call gets its own list. If calls overlap, each posts its own complete result, and
        // the one that finishes last wins.
        val photos = ArrayList<ImageItem>()

        viewModelScope.launch(Dispatchers.IO) {
            Log.d("TAG_MyTag", "fetchPhotos: called")
            // On API 29+ the external volume URI is used, and older releases use
            // EXTERNAL_CONTENT_URI. The same collection is reused below to build each item URI.
            val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
            } else {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }

            // Only _ID is requested because every item URI is derived from it.
            val projection = arrayOf(MediaStore.Images.Media._ID)

            // Newest images first
            application.applicationContext.contentResolver.query(
                collection, projection, null, null, "${MediaStore.Images.Media.DATE_MODIFIED} DESC"
            )?.use { cursor ->
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                // For example, id 42 gives the collection URI with "/42" appended. A null cursor
                // skips this loop and an empty list is posted.
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(idColumn)
                    val contentUri = ContentUris.withAppendedId(collection, id)
                    photos.add(ImageItem(contentUri))
                }
            }

            Log.d("TAG_MyTag", "fetchPhotos: called : " + photos.size)

            // postValue is used because this runs on an IO thread. An empty list is still posted,
            // so observers always receive a result.
            _imagesLiveData.postValue(photos)

        }

    }


}

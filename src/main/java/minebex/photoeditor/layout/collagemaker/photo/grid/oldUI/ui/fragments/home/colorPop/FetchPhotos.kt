package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.colorPop

import android.app.Application
import android.content.ContentUris
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.ImageItem

internal fun fetchPhotos(
    viewModel: GalleryColorPopViewModel, tempPhotosList: ArrayList<ImageItem?>
) {
    // Query for fetching image URI using MediaStore.
    Log.d("TAG_MyTag", "fetchPhotos: called")
    // VOLUME_EXTERNAL needs API 29 (Q); older devices use the legacy external content URI.
    val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        MediaStore.Images.Media.getContentUri(
            MediaStore.VOLUME_EXTERNAL
        )
    } else {
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    }
    val projection = arrayOf(
        MediaStore.Images.Media._ID
    )
    // Newest modified images come first, and the published list keeps this order.
    val sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " DESC"

    viewModel.getApplication<Application>().applicationContext.contentResolver.query(
        collection, projection, null, null, sortOrder
    )?.use { cursor ->
        val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)

        while (cursor.moveToNext()) {
            val id = cursor.getLong(idColumn)
            // Each id is appended to the same collection URI that was queried, so the item URIs
            // point at the volume chosen for this API level.
            val contentUri: Uri = ContentUris.withAppendedId(collection, id)

            // Build the ImageItem and add to the temporary list
            tempPhotosList.add(ImageItem(contentUri))
        }
    }
    Log.d("TAG_MyTag", "fetchPhotos: called : " + tempPhotosList.size)
    // Publish the final list to the LiveData; postValue, since the query runs on the IO
    // dispatcher.
    viewModel.photos.postValue(tempPhotosList)
}

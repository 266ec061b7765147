/*
 * Lists each image the external media store returns as a content URI, newest modification first,
 * and passes the filled list to photos. Only the ID column is queried, and each URI is rebuilt
 * from the collection plus that ID.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.enhance

import android.content.ContentUris
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.models.ImageItem
import reporting.CrashReporter

// Queries all images, newest first, adds them to the list and publishes it.
internal fun GalleryEnhancerViewModel.loadImagesInto(imageList: ArrayList<ImageItem>) {
    Log.d("TAG_MyTag", "fetchPhotos: called")
    val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
    } else {
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    }
    val projection = arrayOf(MediaStore.Images.Media._ID)
    // A null cursor skips the loop; use closes the cursor even if a read throws.
    context.applicationContext.contentResolver.query(
        collection,
        projection,
        null,
        null,
        "${MediaStore.Images.Media.DATE_MODIFIED} DESC"
    )?.use { cursor ->
        val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
        while (cursor.moveToNext()) {
            val id = cursor.getLong(idColumn)
            // For example, ID 42 gives the collection URI with /42 appended.
            val contentUri = ContentUris.withAppendedId(collection, id)
            imageList.add(ImageItem(contentUri))
        }
    }
    CrashReporter.logWithCount(imageList.size, "fetchPhotos: called : ", "TAG_MyTag")
    photos.i(imageList)
}

/*
 * Queries the external image collection for IDs, newest modification first, wraps each image's
 * content URI in an ImageItem appended to the caller's list, then posts that list to the view
 * model's photos.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.cartoon

import android.content.ContentUris
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.models.ImageItem
import sz.GalleryCartoonViewModel
import td.CrashReporter

internal fun fetchPhotos(viewModel : GalleryCartoonViewModel, imageList : ArrayList<ImageItem>) {
    Log.d("TAG_MyTag", "fetchPhotos: called")

    val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
    } else {
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    }

    val projection = arrayOf(MediaStore.Images.Media._ID)
    val sortOrder = "${MediaStore.Images.Media.DATE_MODIFIED} DESC"

    viewModel.context.applicationContext.contentResolver.query(
        collection, projection, null, null, sortOrder
    )?.use { cursor ->
        val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
        while (cursor.moveToNext()) {
            val id = cursor.getLong(idColumn)
            // Appending the row ID to the collection URI gives that image's own URI, so ID 42
            // becomes the collection URI ending in /42.
            val contentUri = ContentUris.withAppendedId(collection, id)
            imageList.add(ImageItem(contentUri))
        }
    }

    CrashReporter.log(imageList.size, "fetchPhotos: called : ", "TAG_MyTag")

    // postValue allows calling this off the main thread; if the query returned null, the list is
    // still posted with whatever it already held.
    viewModel.photos.postValue(imageList)
}

/*
 * Queries MediaStore for every image on external storage, newest modified first, and turns each
 * row ID into a content URI. Each URI is appended to the caller's list, which is then published
 * through galleryImages.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.rateMyFace.presentation.viewModels

import android.content.ContentUris
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.models.ImageItem

internal suspend fun ViewModelGalleryFace.loadPhotos(imageList: ArrayList<ImageItem>) {
    Log.d("TAG_MyTag", "fetchPhotos: called")

    val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
    } else {
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    }

    // Only the ID is read, and each URI is rebuilt from the collection; ID 42 becomes the
    // collection URI ending in /42.
    val projection = arrayOf(MediaStore.Images.Media._ID)

    val sortOrder = "${MediaStore.Images.Media.DATE_MODIFIED} DESC"

    context.applicationContext.contentResolver.query(
        collection,
        projection,
        null,
        null,
        sortOrder
    )?.use { cursor ->
        val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
        while (cursor.moveToNext()) {
            val id = cursor.getLong(idColumn)
            val contentUri: Uri = ContentUris.withAppendedId(
                collection,
                id
            )
            imageList.add(ImageItem(contentUri))
        }
    }
    Log.d("TAG_MyTag", "fetchPhotos: called : ${imageList.size}")
    // Also reached when the query returns null, so the list is then published unchanged.
    galleryImages.i(imageList)
}

/*
 * Lists images from the external MediaStore using the view model's selection for key 4,
 * newest-modified first, and appends a Picture for each row whose file exists. Unlike the paged
 * loader, it adds no camera entry, sets no selected flag and builds the picture's first field from
 * the path and date added. It also queries through self.context rather than the application
 * context.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.helper.viewModels

import android.content.ContentUris
import android.provider.MediaStore
import java.io.File
import p6.FormatUtils
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.models.Picture

internal fun fetchSavedImagesBody(self: CollageViewModel2, pictures: ArrayList<Picture>) {
    val projection =
        arrayOf(MediaStore.Images.Media._ID, MediaStore.MediaColumns.DATA, MediaStore.Audio.Media.DATE_ADDED, MediaStore.Images.Media.DATE_MODIFIED, MediaStore.MediaColumns.SIZE)
    // Key 4 goes through the same selection helpers that fetchPicturesBody uses with a page
    // position.
    val selection = CollageViewModel2.selectionFor(self, 4)
    val selectionArgs = CollageViewModel2.selectionArgsFor(self, 4)
    val cr = self.context.contentResolver
    val cursor =
        cr.query(MediaStore.Images.Media.getContentUri("external"), projection, selection, selectionArgs, "${MediaStore.MediaColumns.DATE_MODIFIED} DESC")
    if (cursor != null) {
        val columnIdIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
        val columnDataIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
        val columnDateAddedIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED)
        val columnDateModifiedIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED)
        val columnSizeIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)
        // With no matching rows nothing is added and the list stays empty.
        if (cursor.moveToFirst()) {
            do {
                val id = cursor.getString(columnIdIndex)
                val uri = ContentUris.withAppendedId(MediaStore.Images.Media.getContentUri("external"), id.toLong())
                val filePath = cursor.getString(columnDataIndex)
                val dateAdded = cursor.getLong(columnDateAddedIndex)
                val dateModified = cursor.getLong(columnDateModifiedIndex)
                val size = cursor.getLong(columnSizeIndex)
                val file = File(filePath)
                // The first field joins path and date added in seconds, e.g. "/p/a.png" and 1700
                // give "/p/a.png1700".
                val picture = Picture(
                    file.toString() + dateAdded, file, uri, file.name,
                    FormatUtils.formatDate(dateAdded * 1000),
                    FormatUtils.formatDate(dateModified * 1000),
                    FormatUtils.formatSize(size),
                    dateAdded, dateModified, size, 0,
                )
                // Rows whose file no longer exists on disk are left out of the list.
                if (file.exists()) pictures.add(picture)
            } while (cursor.moveToNext())
        }
        cursor.close()
    }
}

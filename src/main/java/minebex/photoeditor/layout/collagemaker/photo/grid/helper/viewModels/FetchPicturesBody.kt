/*
 * Reads one page of images from the external MediaStore and appends each picture whose file still
 * exists to the caller's list, adding a camera placeholder first when the page and source call for
 * it. The query's selection and arguments come from the CollageViewModel2 helpers keyed on
 * position, and rows come back newest-modified first. The callback's saved pictures are
 * snapshotted once and used to flag each loaded picture as selected or not.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.helper.viewModels

import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import iw.PicturesCallback
import java.io.File
import p6.FormatUtils
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.models.Picture

internal fun fetchPicturesBody(
    position: Int,
    source: Int,
    cameraPath: File,
    pictures: ArrayList<Picture>,
    self: CollageViewModel2,
    callback: PicturesCallback
) {
    // The first page starts with a camera entry for sources 2 and 3.
    if (position == 0) {
        if (source == 2 || source == 3) {
            val uri = Uri.fromFile(cameraPath)
            pictures.add(
                Picture("camera", cameraPath, uri, "camera", "camera", "camera", "camera", 0, 0, 0, 0)
            )
        }
    }
    val projection =
        arrayOf(MediaStore.Images.Media._ID, MediaStore.MediaColumns.DATA, MediaStore.Audio.Media.DATE_ADDED, MediaStore.Images.Media.DATE_MODIFIED, MediaStore.MediaColumns.SIZE)
    // The selection and its arguments are built from the same position, so they must stay in step
    // for the placeholders to match.
    val selection = CollageViewModel2.selectionFor(self, position)
    val selectionArgs = CollageViewModel2.selectionArgsFor(self, position)
    val cr = self.context.applicationContext.contentResolver
    val cursor =
        cr.query(MediaStore.Images.Media.getContentUri("external"), projection, selection, selectionArgs, "${MediaStore.MediaColumns.DATE_MODIFIED} DESC")
    if (cursor != null) {
        val columnIdIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
        val columnDataIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
        val columnDateAddedIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED)
        val columnDateModifiedIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED)
        val columnSizeIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)
        // An empty cursor makes moveToFirst false, so no rows are added but the cursor is still
        // closed below.
        if (cursor.moveToFirst()) {
            // Copying the saved list once keeps every row compared against the same set even if
            // the callback's list changes during the loop.
            val saved = callback.savedPictures.toList()
            do {
                val id = cursor.getString(columnIdIndex)
                val uri = ContentUris.withAppendedId(MediaStore.Images.Media.getContentUri("external"), id.toLong())
                // This reads the _ID column again, so the picture's first field holds the same
                // value as id.
                val folderId = cursor.getString(columnIdIndex)
                val filePath = cursor.getString(columnDataIndex)
                val dateAdded = cursor.getLong(columnDateAddedIndex)
                val dateModified = cursor.getLong(columnDateModifiedIndex)
                val size = cursor.getLong(columnSizeIndex)
                val file = File(filePath)
                val picture = Picture(
                    folderId, file, uri, file.name,
                    FormatUtils.formatDate(dateAdded * 1000),
                    FormatUtils.formatDate(dateModified * 1000),
                    FormatUtils.formatSize(size),
                    dateAdded, dateModified, size, 0,
                )
                // A SecurityException is logged and treated as a missing file, so that row is
                // skipped instead of aborting the page.
                val exists = try {
                    file.exists()
                } catch (e: SecurityException) {
                    Log.e("TAG_MyTag", "isFileExist: ", e)
                    false
                }
                if (exists) {
                    // Matching is by full path string, e.g. two saved entries with this path give
                    // a count of 2, which still sets selected to 1.
                    val selectedCount = saved.count { it.file.toString() == picture.file.toString() }
                    picture.selected = if (selectedCount > 0) 1 else 0
                    pictures.add(picture)
                }
            } while (cursor.moveToNext())
        }
        cursor.close()
    }
}

/*
 * Loads the newest images stored under the app's Pictures subfolder from MediaStore and passes
 * them to the gallery view model. run builds a folder filter whose column depends on the Android
 * version. It queries the external images collection newest-modified first, capped at limit rows.
 * It then turns each cursor row into a Picture with formatted dates and size, skips files that
 * fail FileHelper.isValid, and hands the whole list to viewModel.pictures.i in one call.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home

import android.content.ContentUris
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore

import fileutils.FileHelper

import formatting.FormatUtils

import java.io.File

import minebex.photoeditor.layout.collagemaker.photo.grid.helper.models.Picture

import viewmodel.ViewModelGallery

/**
 * limit caps the rows returned by the query, so fewer Pictures may be delivered once invalid files
 * are dropped.
 */
internal class FetchSavedImagesWork(
    private val viewModel: ViewModelGallery,
    private val limit: Int
){

    fun run() {
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.DATE_MODIFIED,
            MediaStore.Images.Media.SIZE,
        )

        val selection: String
        val selectionArgs: Array<String>

        // From Q on, relative_path holds a path such as Pictures/<folderName>/ with no storage
        // root, so the pattern is a prefix match. Older versions match the absolute _data path,
        // which needs a leading % to skip the root. On Q itself this selection is used while
        // paging still goes through the sort-order string below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            selection = "relative_path LIKE ?"
            selectionArgs = arrayOf("${Environment.DIRECTORY_PICTURES}/${viewModel.folderName}%")
        } else {
            selection = "_data LIKE ?"
            selectionArgs = arrayOf("%${Environment.DIRECTORY_PICTURES}/${viewModel.folderName}%")
        }

        // Above Q, sorting and paging are passed as query arguments instead of in the sort order
        val cursor = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            val queryArgs = Bundle().apply {
                putString(android.content.ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
                putStringArray(android.content.ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs)
                putStringArray(android.content.ContentResolver.QUERY_ARG_SORT_COLUMNS, arrayOf(MediaStore.Images.Media.DATE_MODIFIED))
                putInt(android.content.ContentResolver.QUERY_ARG_SORT_DIRECTION, android.content.ContentResolver.QUERY_SORT_DIRECTION_DESCENDING)
                putInt(android.content.ContentResolver.QUERY_ARG_LIMIT, limit)
                putInt(android.content.ContentResolver.QUERY_ARG_OFFSET, 0)
            }
            viewModel.context.contentResolver.query(collection, projection, queryArgs, null)
        } else {
            viewModel.context.contentResolver.query(collection, projection, selection, selectionArgs, "${MediaStore.Images.Media.DATE_MODIFIED} DESC LIMIT $limit OFFSET 0")
        }


        // A null cursor leaves viewModel.pictures untouched. use closes the cursor even when a
        // column lookup throws.
        cursor?.use { cursor ->
            val idIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            val dateAddedIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)
            val dateModifiedIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED)
            val sizeIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)

            val newPictures = ArrayList<Picture>()

            while (cursor.moveToNext()) {
                val size = cursor.getLong(sizeIndex)
                val dateModified = cursor.getLong(dateModifiedIndex)
                val dateAdded = cursor.getLong(dateAddedIndex)
                val id = cursor.getLong(idIndex)
                val uri = ContentUris.withAppendedId(collection, id)
                val file = File(cursor.getString(dataIndex))
                // Joins path, id and dateAdded with underscores: file Pictures/X/a.jpg, id 42 and
                // added 100 give Pictures/X/a.jpg_42_100.
                val uniqueMilestone = "${file}_${cursor.getLong(idIndex)}_$dateAdded"

                if (FileHelper.isValid(file)) {
                    newPictures.add(
                        Picture(
                            uniqueMilestone, file, uri, file.name,
                            FormatUtils.formatDate(dateAdded * 1000),
                            FormatUtils.formatDate(dateModified * 1000),
                            FormatUtils.formatFileSize(size), dateAdded, dateModified, size, 0
                        )
                    )
                }
            }

            viewModel.pictures.i(newPictures)
        }
    }
}

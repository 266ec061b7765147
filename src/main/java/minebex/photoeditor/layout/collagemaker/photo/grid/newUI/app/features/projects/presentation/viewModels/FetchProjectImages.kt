/*
 * Queries the content resolver with the stored query arguments and turns each returned row into a
 * ProjectImage holding a content URI, its byte size and a null selection flag. The result is saved
 * in projectsState.images and a mapped copy is passed to updateImageList. If the resolver or the
 * query result is null, images becomes null and errorMessage is set instead.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.features.projects.presentation.viewModels

import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.features.projects.domain.models.ProjectImage

internal suspend fun ProjectDetailViewModel.fetchProjectImages() {
    val contentResolver = projectsState.repository.source.contentResolver
    // A missing resolver is only logged; the null list it yields leads to the error path below.
    val projectImageList = if (contentResolver == null) {
        Log.e("TAG_MyTag", "getProjectImageList: ", NullPointerException("Application is null"))
        null
    } else {
        contentResolver.query(
            queryArgument(Q_ARG_URI),
            queryArgument(Q_ARG_PROJECTION),
            queryArgument(Q_ARG_SELECTION),
            queryArgument(Q_ARG_SELECTION_ARGS),
            queryArgument(Q_ARG_SORT_ORDER)
        )
            ?.use { cursor ->
                val list = mutableListOf<ProjectImage>()
                // getColumnIndexOrThrow throws if the projection lacks the _ID or SIZE column.
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
                val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(idColumn)
                    // Appending the row id to the same base URI used for the query gives each
                    // image's content URI.
                    val uri: Uri = ContentUris.withAppendedId(queryArgument(Q_ARG_URI), id)
                    val size = cursor.getLong(sizeColumn)
                    Log.d("TAG_MyTag", "getProjectImageList: $size")
                    list.add(ProjectImage(uri, size, null))
                }
                list
            }
    }
    // This is assigned before the null check, so a failed query also clears any earlier list.
    projectsState.images = projectImageList
    projectsState.apply {
        updateImageList(projectImageList?.map { it.copy() } ?: run {
            // error message string resource
            errorMessage.value = 2132017955
            return
        })
    }
}

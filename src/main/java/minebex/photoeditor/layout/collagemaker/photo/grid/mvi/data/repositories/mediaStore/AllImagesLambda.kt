/*
 * Lists every image in external storage as id and file path pairs by querying MediaStore through
 * the repository's context content resolver. Rows with no file path are left out.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.repositories.mediaStore

import android.provider.MediaStore
import unnamed.ImageInfo

class AllImagesLambda(private val repository: MediaStoreRepositoryImpl) {
    operator fun invoke(): ArrayList<ImageInfo> {
        val imageList = ArrayList<ImageInfo>()

        // Define columns to retrieve
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA
        )

        val contentResolver = repository.source.context.contentResolver
        // A null selection returns all rows, and sorting by DATE_ADDED descending puts the most
        // recently added image first in the list.
        val cursor = contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            null,
            null,
            MediaStore.Images.Media.DATE_ADDED + " DESC"
        )

        // The query can return a null cursor, and then the list comes back empty; use closes the
        // cursor even if reading throws.
        cursor?.use {
            val idCol = it.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val dataCol = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            while (it.moveToNext()) {
                val id = it.getLong(idCol)
                val filePath = it.getString(dataCol)
                // Rows whose DATA column is null are skipped.
                if (filePath != null) {
                    imageList.add(ImageInfo(id, filePath))
                }
            }
        }
        return imageList
    }
}

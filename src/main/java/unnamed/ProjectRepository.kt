/*
 * Reads one picture's name, byte size, dimensions, date added and file path from MediaStore into a
 * ProjectDetail.
 */
package unnamed

import android.net.Uri
import android.provider.MediaStore

/** Reads the saved pictures' details from MediaStore through the data source. */
class ProjectRepository(val dataSource: AppContextHolder) {
    fun getProjectDetail(uri: Uri): ProjectDetail? {
        val projection = arrayOf(
            MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.DATA
        )
        // A null resolver, a null cursor or an empty result gives null. use closes the cursor, and
        // the column indexes follow the projection's order.
        return dataSource.contentResolver?.query(uri, projection, null, null, null)?.use {
            if (!it.moveToFirst()) return@use null
            // A width of 1080 and a height of 1920 give "1080 x 1920", and a null name or path
            // becomes "".
            ProjectDetail(
                it.getString(0) ?: "", it.getLong(1), "${it.getInt(2)} x ${it.getInt(3)}", it.getLong(4), it.getString(5) ?: ""
            )
        }
    }
}

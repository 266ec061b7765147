/*
 * Returns one piece of the Projects MediaStore query for each part number, computed each time
 * invoke runs. From Android 10 (Q) the query reads the external volume and filters on
 * RELATIVE_PATH, and before that it filters on the DATA file path. Parts 8 and 9 must use the same
 * branch, because the pattern's shape depends on which column the selection names.
 */
package unnamed

import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import org.koin.mp.KoinPlatformTools

/**
 * The parts of the Projects MediaStore query: 6 the collection, 7 the projection, 8 the
 * selection, 9 its argument (the app's folder Pictures/<storage_bucket_name>), 10 the sort order.
 */
class ProjectQueryPart(private val part: Int) : () -> Any? {
    /**
     * Any part number other than 6 to 9, such as 10 or 0, falls through to the sort order, newest
     * change first.
     */
    override fun invoke(): Any? = when (part) {
        6 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        7 -> arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.SIZE)
        8 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) "${MediaStore.Images.Media.RELATIVE_PATH} LIKE ?"
        else "${MediaStore.Images.Media.DATA} LIKE ?"
        // With the bucket name "Grid", the pattern is "Pictures/Grid%" on Q and above, where
        // RELATIVE_PATH starts with the folder, and "%Pictures/Grid%" below Q, where DATA holds a
        // full path.
        9 -> {
            val bucket = KoinPlatformTools.defaultContext().get().get<android.app.Application>().getString(R.string.storage_bucket_name)
            arrayOf(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) "${Environment.DIRECTORY_PICTURES}/$bucket%"
            else "%${Environment.DIRECTORY_PICTURES}/$bucket%")
        }
        else -> "${MediaStore.Images.Media.DATE_MODIFIED} DESC"
    }
}

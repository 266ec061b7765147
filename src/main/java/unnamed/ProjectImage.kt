package unnamed

import android.net.Uri

/**
 * One saved picture of the Projects list: its MediaStore uri, its size in bytes and its selection
 * mark (null outside selection mode).
 */
data class ProjectImage(val uri: Uri, val size: Long, val selected: Boolean?)

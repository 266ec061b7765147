/*
 * Parcelable collage template holding the layout size, the frame rectangle, and remote URLs for
 * the thumbnail, background and overlay images. For each of those three images it also keeps a
 * mutable local file and a progress value, plus a lock flag.
 */
package dev.dalrivia.templates.models

import android.os.Parcelable
import androidx.annotation.Keep
import java.io.File
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Template(
    val id: Int,            // To identify Template
    val templateType: Int,  // To get Template type from Template
    val frameType: Int,     // To get FrameType from Template
    val category: String = "",
    var imgThumbnailFile: File? = null,
    var imgBackgroundFile: File? = null,
    var imgOverlayFile: File? = null,
    var progressThumbnail: Int = 0,
    var progressBackground: Int = 0,
    var progressOverlay: Int = 0,
    val imgThumbnailUrl: String = "",
    val imgBackgroundUrl: String = "",
    val imgOverlayUrl: String = "",
    val width: Float,
    val height: Float,
    val frameWidth: Float,
    val frameHeight: Float,
    val frameX: Float,
    val frameY: Float,
    var isLock: Boolean = false,
) : Parcelable

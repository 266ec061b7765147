/*
 * Parcelable record of a template: ids, category, and per image slot (thumbnail, background,
 * overlay) a File, path and Int progress, plus size and frame geometry. Files, progresses and
 * isLock stay mutable after construction.
 */
package dev.dalrivia.templates.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import java.io.File

/**
 * Parcelize writes and reads only primary-constructor properties, so any new field must go there
 * to survive parceling; Keep stops shrinkers stripping it.
 */
@Keep
@Parcelize
data class TemplateItem(
    val id: Int,
    val templateType: Int,
    val frameType: Int,

    val category: String = "",

    var imgThumbnailFile: File? = null,
    var imgBackgroundFile: File? = null,
    var imgOverlayFile: File? = null,

    var progressThumbnail: Int = 0,
    var progressBackground: Int = 0,
    var progressOverlay: Int = 0,

    val imgThumbnailPath: String = "",
    val imgBackgroundPath: String = "",
    val imgOverlayPath: String = "",

    val width: Float,
    val height: Float,
    val frameWidth: Float,
    val frameHeight: Float,
    val frameX: Float,
    val frameY: Float,

    var isLock: Boolean = false,
) : Parcelable

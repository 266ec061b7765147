/*
 * Holds one aspect-ratio entry with an id, image id and title, kept intact by @Keep.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.home

import androidx.annotation.Keep

@Keep
data class HomeAspectRatioItem(
    val id: Int,
    val imageId: Int,
    val title: String
)

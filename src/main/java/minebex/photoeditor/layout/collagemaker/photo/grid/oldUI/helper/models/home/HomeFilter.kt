/*
 * Describes one filter entry: its own id, a filter id, an image id and a premium flag.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.home

import androidx.annotation.Keep

@Keep
data class HomeFilter(
    val id: Int,
    val filterId: Int,
    val imageId: Int,
    val isPremium: Boolean
)

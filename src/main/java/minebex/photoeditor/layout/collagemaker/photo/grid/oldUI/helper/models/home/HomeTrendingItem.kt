/*
 * Describes a trending entry that @Parcelize makes Parcelable; isNew is a var, so it can change
 * after creation.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.home

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class HomeTrendingItem(
    val id: Int,
    val imageId: Int,
    val title: String,
    var isNew: Boolean
): Parcelable

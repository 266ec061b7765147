/*
 * Models a list item with a title, id, type, two image ids and a mutable selector flag, and passes
 * it between Android components as a Parcelable. writeToParcel and Creator.createFromParcel must
 * stay in step: both use the order id, imageId, title, type, selector, featureImageId. A new field
 * therefore goes into both at the same position.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.helper.models.recyclerView

import android.os.Parcel
import android.os.Parcelable

data class RecyclerViewItem constructor(
    val title: String = "",
    val id: Int,
    val type: String = "",
    val imageId: Int,
    val featureImageId: Int = 0,
    var selector: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // Fields are listed in parcel order, not in constructor order.
    override fun hashCode(): Int {
        // With id 1, imageId 2, empty title and type, selector false (hash 1237) and
        // featureImageId 0, this yields 30514540.
        var result = id.hashCode()
        result = 31 * result + imageId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + selector.hashCode()
        result = 31 * result + featureImageId.hashCode()
        return result
    }

    override fun toString(): String {
        return "RecyclerViewItem(id=$id, imageId=$imageId, title=$title, type=$type, selector=$selector, featureImageId=$featureImageId)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.id)
        dest.writeInt(this.imageId)
        dest.writeString(this.title)
        dest.writeString(this.type)
        // The flag travels as an int, 1 or 0, and createFromParcel reads any nonzero value back as
        // true.
        val i: Int = if (this.selector) 1 else 0
        dest.writeInt(i)
        dest.writeInt(this.featureImageId)
    }

    class Creator : Parcelable.Creator<RecyclerViewItem> {
        override fun createFromParcel(parcel: Parcel): RecyclerViewItem {
            val id = parcel.readInt()
            val imageId = parcel.readInt()
            val title = parcel.readString()
            val type = parcel.readString()
            val selector = parcel.readInt() != 0
            val featureImageId = parcel.readInt()
            return RecyclerViewItem(
                id = id,
                imageId = imageId,
                title = title!!,
                type = type!!,
                selector = selector,
                featureImageId = featureImageId,
            )
        }

        override fun newArray(size: Int): Array<RecyclerViewItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecyclerViewItem> = Creator()
    }
}

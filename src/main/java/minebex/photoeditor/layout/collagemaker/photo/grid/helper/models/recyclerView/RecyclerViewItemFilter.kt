/*
 * Represents a filter entry with its adapter position, display value and premium, selected and
 * unlocked flags, and parcels it for passing between Android components. The secondary constructor
 * builds a fresh entry with selector and unlocked cleared. The Creator restores all eight fields
 * in the order writeToParcel wrote them.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.helper.models.recyclerView

import android.os.Parcel
import android.os.Parcelable

data class RecyclerViewItemFilter(
    val id: Int, val adapterPosition: Int, val imageId: Int,
    val title: String,
    val value: String,
    var premium: Boolean,
    var selector: Boolean,
    var unlocked: Boolean
) : Parcelable {

    /**
     * Parameters come in a different order than the primary constructor (title, id, value,
     * adapterPosition, imageId, premium), so positional calls must follow this list; selector and
     * unlocked both start false.
     */
    constructor(title: String, id: Int, value: String, adapterPosition: Int, imageId: Int, premium: Boolean
    ) : this(
        id,
        adapterPosition,
        imageId,
        title,
        value,
        premium,
        false,
        false,

        )

    override fun describeContents(): Int {
        return 0
    }

    // Fields are listed in parcel order, not in constructor order.
    override fun hashCode(): Int {
        // Mixes the eight fields with the multiplier 31; equals still comes from the data class,
        // and since both cover the same fields, equal items get equal hashes.
        var result = id.hashCode()
        result = 31 * result + adapterPosition.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + imageId.hashCode()
        result = 31 * result + premium.hashCode()
        result = 31 * result + selector.hashCode()
        result = 31 * result + unlocked.hashCode()
        return result
    }

    override fun toString(): String {
        return "RecyclerViewItemFilter(id=$id, adapterPosition=$adapterPosition, title=$title, value=$value, imageId=$imageId, premium=$premium, selector=$selector, unlocked=$unlocked)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(adapterPosition)
        dest.writeString(title)
        dest.writeString(value)
        dest.writeInt(imageId)
        // Each flag is stored as an int, 1 for true and 0 for false.
        dest.writeInt(if (premium) 1 else 0)
        dest.writeInt(if (selector) 1 else 0)
        dest.writeInt(if (unlocked) 1 else 0)
    }

    class Creator : Parcelable.Creator<RecyclerViewItemFilter> {
        override fun createFromParcel(parcel: Parcel): RecyclerViewItemFilter {
            val id = parcel.readInt()
            val adapterPosition = parcel.readInt()
            val title = parcel.readString()
            val value = parcel.readString()
            val imageId = parcel.readInt()
            // Any nonzero int reads as true, so only 0 gives false.
            val premium = parcel.readInt() != 0
            val selector = parcel.readInt() != 0
            val unlocked = parcel.readInt() != 0
            return RecyclerViewItemFilter(
                id = id,
                adapterPosition = adapterPosition,
                title = title!!,
                value = value!!,
                imageId = imageId,
                premium = premium,
                selector = selector,
                unlocked = unlocked,
            )
        }

        override fun newArray(size: Int): Array<RecyclerViewItemFilter?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecyclerViewItemFilter> = Creator()
    }
}

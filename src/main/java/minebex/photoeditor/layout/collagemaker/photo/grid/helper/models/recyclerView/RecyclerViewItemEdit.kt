/*
 * Parcelable list item for edit tools, carrying an optional ratio pair, a mutable tint string and
 * a text size. writeToParcel writes the fields in primary constructor order, and createFromParcel
 * reads them back in that same order. This lets the reads be passed positionally straight into the
 * constructor.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.helper.models.recyclerView

import android.os.Parcel
import android.os.Parcelable

data class RecyclerViewItemEdit(val id: Int, val imageId: Int, val title: String, val type: String = "", val ratio: Pair<*, *>? = null, var itemTints: String = "none", val textSize: Float = 12f) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(imageId)
        dest.writeString(title)
        dest.writeString(type)
        // Written as a Serializable, so both components of the pair must be serializable too; a
        // null ratio round-trips as null.
        dest.writeSerializable(ratio)
        dest.writeString(itemTints)
        dest.writeFloat(textSize)
    }


    class Creator : Parcelable.Creator<RecyclerViewItemEdit> {


        override fun createFromParcel(parcel: Parcel): RecyclerViewItemEdit {
            return RecyclerViewItemEdit(parcel.readInt(), parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readSerializable() as Pair<*, *>?, parcel.readString()!!, parcel.readFloat());
        }


        override fun newArray(size: Int): Array<RecyclerViewItemEdit?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecyclerViewItemEdit> = Creator()
    }

}

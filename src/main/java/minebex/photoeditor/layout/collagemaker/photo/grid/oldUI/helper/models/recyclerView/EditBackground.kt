/*
 * Holds a background entry's id and two image ids, a small one and a large one, and parcels them
 * as three ints in the order id, imageId, largeImageId. createFromParcel reads them back in that
 * same order, so the two methods must change together.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.recyclerView

import android.os.Parcel
import android.os.Parcelable

data class EditBackground(val id: Int, val imageId: Int, val largeImageId: Int) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(imageId)
        dest.writeInt(largeImageId)
    }

    class Creator : Parcelable.Creator<EditBackground> {
        override fun createFromParcel(parcel: Parcel): EditBackground {
            val id = parcel.readInt()
            val imageId = parcel.readInt()
            val largeImageId = parcel.readInt()
            return EditBackground(id, imageId, largeImageId)
        }

        override fun newArray(size: Int): Array<EditBackground?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditBackground> = Creator()
    }
}

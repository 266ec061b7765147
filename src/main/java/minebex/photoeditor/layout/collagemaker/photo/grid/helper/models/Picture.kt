/*
 * Describes one image file with display strings and raw numeric values for its dates and size,
 * plus a mutable selection flag, and can be passed through a Parcel. writeToParcel and
 * createFromParcel must keep the same field order, because a Parcel is read back in sequence with
 * no field names.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.helper.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.io.File

data class Picture(
    val id: String,
    val file: File,
    val fileUri: Uri,
    val fileName: String,
    val dateCreated: String,
    val dateModified: String,
    val size: String,
    val exactDateCreated: Long,
    val exactDateModified: Long,
    val exactSize: Long,
    var isSelected: Int
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // File is written as Serializable, so reading it back needs readSerializable and a cast.
        dest.writeSerializable(file)
        dest.writeParcelable(fileUri, flags)
        dest.writeString(fileName)
        dest.writeString(dateCreated)
        dest.writeString(dateModified)
        dest.writeString(size)
        dest.writeLong(exactDateCreated)
        dest.writeLong(exactDateModified)
        dest.writeLong(exactSize)
        // isSelected is an Int, not a Boolean, so it is written as a plain int.
        dest.writeInt(isSelected)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<Picture> {
        override fun createFromParcel(parcel: Parcel): Picture {
            // The !! assertions throw NullPointerException if a string or the Uri reads back as
            // null.
            return Picture(
                parcel.readString()!!,
                parcel.readSerializable() as File,
                parcel.readParcelable<Uri>(Picture::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt()
            )
        }

        /**
         * Lets the framework build typed arrays, with every entry starting as null.
         */
        override fun newArray(size: Int): Array<Picture?> {
            return arrayOfNulls(size)
        }
    }
}

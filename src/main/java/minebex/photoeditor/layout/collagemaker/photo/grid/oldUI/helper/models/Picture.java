/*
 * Holds one picture file: its id, File, Uri, name, display strings for creation date, modification
 * date and size, the exact numeric values behind those strings, and a mutable int named selected.
 * Equality and hashing cover every field, including selected, so two records of the same file stop
 * being equal once that value differs. Instances travel as Parcelables, and writeToParcel and
 * Creator must handle the same fields in the same order.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class Picture implements Parcelable {
    public final String id;

    public final File file;

    public final Uri fileUri;

    public final String fileName;

    public final String dateCreated;

    public final String dateModified;

    public final String sizeText;

    public final long exactDateCreated;

    public final long exactDateModified;

    public final long exactSize;

    /**
     * The only mutable field; it is an int, not a boolean, and is compared, hashed and parcelled
     * like the rest, so changing it while the object sits in a hash set or serves as a map key
     * breaks lookups.
     */
    public int selected;

    public static final Parcelable.Creator<Picture> CREATOR = new Creator();

    public Picture(String id, File file, Uri fileUri, String fileName, String dateCreated, String dateModified, String sizeText, long exactDateCreated, long exactDateModified, long exactSize, int selected) {
        this.id = id;
        this.file = file;
        this.fileUri = fileUri;
        this.fileName = fileName;
        this.dateCreated = dateCreated;
        this.dateModified = dateModified;
        this.sizeText = sizeText;
        this.exactDateCreated = exactDateCreated;
        this.exactDateModified = exactDateModified;
        this.exactSize = exactSize;
        this.selected = selected;
    }

    // Returns a new Picture holding the same values
    public static Picture copyOf(Picture picture) {
        // The copy is shallow: the File and Uri instances are shared with the original, not
        // duplicated.
        return new Picture(picture.id, picture.file, picture.fileUri, picture.fileName, picture.dateCreated, picture.dateModified, picture.sizeText, picture.exactDateCreated, picture.exactDateModified, picture.exactSize, picture.selected);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Picture(id=");
        builder.append(this.id);
        builder.append(", file=");
        builder.append(this.file);
        builder.append(", fileUri=");
        builder.append(this.fileUri);
        builder.append(", fileName=");
        builder.append(this.fileName);
        builder.append(", dateCreated=");
        // The size text is labelled "size=" here, not "sizeText=", and selected is printed as
        // "isSelected=" at the end.
        builder.append(this.dateCreated).append(", dateModified=").append(this.dateModified).append(", size=");
        builder.append(this.sizeText);
        builder.append(", exactDateCreated=");
        builder.append(this.exactDateCreated);
        builder.append(", exactDateModified=").append(this.exactDateModified).append(", exactSize=");
        return builder.append(this.exactSize).append(", isSelected=").append(this.selected).append(")").toString();
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier chain in field order: id, file and fileUri have hashCode called
        // directly, so each must be non-null, and so do the string fields.
        int result = this.id.hashCode() * 31;
        int result1 = (this.file.hashCode() + result) * 31;
        int hash = ((((((((this.fileUri.hashCode() + result1) * 31 + this.fileName.hashCode()) * 31 + this.dateCreated.hashCode()) * 31 + this.dateModified.hashCode()) * 31 + this.sizeText.hashCode()) * 31
                + Long.hashCode(this.exactDateCreated)) * 31 + Long.hashCode(this.exactDateModified)) * 31 + Long.hashCode(this.exactSize)) * 31;
        return Integer.hashCode(this.selected) + hash;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Picture)) {
            return false;
        } else {
            Picture that = (Picture)other;
            if (!Intrinsics.areEqual(this.id, that.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.file, that.file)) {
                return false;
            } else if (!Intrinsics.areEqual(this.fileUri, that.fileUri)) {
                return false;
            } else if (!Intrinsics.areEqual(this.fileName, that.fileName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.dateCreated, that.dateCreated)) {
                return false;
            } else if (!Intrinsics.areEqual(this.dateModified, that.dateModified)) {
                return false;
            } else if (!Intrinsics.areEqual(this.sizeText, that.sizeText)) {
                return false;
            } else if (this.exactDateCreated != that.exactDateCreated) {
                return false;
            } else if (this.exactDateModified != that.exactDateModified) {
                return false;
            } else if (this.exactSize != that.exactSize) {
                return false;
            } else {
                return this.selected == that.selected;
            }
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flag) {
        // Write order is the wire format; Creator.createFromParcel reads in exactly this sequence,
        // so adding or reordering a field means changing both places together.
        parcel.writeString(this.id);
        // The File goes through Java serialization rather than being written as a path string.
        parcel.writeSerializable(this.file);
        parcel.writeParcelable(this.fileUri, flag);
        parcel.writeString(this.fileName);
        parcel.writeString(this.dateCreated);
        parcel.writeString(this.dateModified);
        parcel.writeString(this.sizeText);
        parcel.writeLong(this.exactDateCreated);
        parcel.writeLong(this.exactDateModified);
        parcel.writeLong(this.exactSize);
        parcel.writeInt(this.selected);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            String id = in.readString();

            // Java evaluates arguments left to right, so these reads run in constructor parameter
            // order, which matches the write order in writeToParcel; the Uri is read with the
            // Picture class loader.
            return new Picture(id, (File) in.readSerializable(),
                    (Uri) in.readParcelable(Picture.class.getClassLoader()),
                    in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readLong(), in.readLong(),
                    in.readLong(), in.readInt());
        }

        @Override
        public final Object[] newArray(int size) {
            // Used when the framework needs an array of parcelled pictures; its entries start as
            // null.
            return new Picture[size];
        }
    }
}

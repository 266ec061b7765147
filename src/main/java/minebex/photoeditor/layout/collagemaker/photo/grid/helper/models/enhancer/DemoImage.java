/*
 * Immutable value type holding four int ids for one demo image, with value equality and Parcelable
 * support so instances can pass through Android Parcels. writeToParcel and
 * Creator.createFromParcel must keep the same field order (id, thumbnailId, beforeImageId,
 * afterImageId), because the parcel is read back by position with no field names.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.helper.models.enhancer;

import android.os.Parcel;
import android.os.Parcelable;

public final class DemoImage implements Parcelable {
    public final int afterImageId;
    public final int beforeImageId;
    public final int id;
    public final int thumbnailId;

    public static final Parcelable.Creator<DemoImage> CREATOR = new DemoImage.Creator();


    public DemoImage(int id, int thumbnailId, int beforeImageId, int afterImageId) {
        this.id = id;
        this.thumbnailId = thumbnailId;
        this.beforeImageId = beforeImageId;
        this.afterImageId = afterImageId;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with a factor of 31 in the order id, thumbnailId, beforeImageId,
        // afterImageId, matching the fields equals compares; for example, ids 1, 2, 3 and 4 give
        // ((1*31+2)*31+3)*31+4 = 31810.
        return Integer.hashCode(this.afterImageId) + ((this.beforeImageId + ((this.thumbnailId + Integer.hashCode(this.id) * 31) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("DemoImage(id=");
        builder.append(this.id);
        builder.append(", thumbnailId=");
        builder.append(this.thumbnailId);
        builder.append(", beforeImageId=");
        builder.append(this.beforeImageId);
        builder.append(", afterImageId=");
        builder.append(this.afterImageId);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final int describeContents() {
        // Zero means no special contents: the parcel holds only four plain ints.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DemoImage)) {
            return false;
        }

        DemoImage demoImage = (DemoImage) obj;
        // Equality needs all four ids to match, which keeps it consistent with hashCode.
        if ( this.id != demoImage.id) {
            return false;
        }
        if (this.thumbnailId != demoImage.thumbnailId) {
            return false;
        }
        if (this.beforeImageId != demoImage.beforeImageId) {
            return false;
        }
        return this.afterImageId == demoImage.afterImageId;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // This write order must match the read order in createFromParcel.
        out.writeInt(this.id);
        out.writeInt(this.thumbnailId);
        out.writeInt(this.beforeImageId);
        out.writeInt(this.afterImageId);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the four reads fill id, thumbnailId,
            // beforeImageId and afterImageId in the order they were written.
            return new DemoImage(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt());
        }

        @Override
        public final Object[] newArray(int size) {
            // Returns an array of nulls of the requested size, for use when a Parcel unpacks
            // arrays.
            return new DemoImage[size];
        }
    }
}

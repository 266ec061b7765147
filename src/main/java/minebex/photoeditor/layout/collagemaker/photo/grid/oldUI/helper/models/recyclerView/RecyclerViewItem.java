/*
 * Describes one list entry: numeric id, image id, title, type string, a mutable selector flag and
 * a feature image id. Two constructors exist, one taking all values and a shorter one that fills
 * defaults from a bit mask. Equality, hashing and parcelling cover all six fields.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.recyclerView;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class RecyclerViewItem implements Parcelable {
    public final int id;
    public final int imageId;
    public final String title;
    public final String type;
    /**
     * Only mutable field; since it takes part in equals and hashCode, toggling it changes how the
     * item compares and hashes in collections.
     */
    public boolean selector;
    public final int featureImageId;

    public static final Parcelable.Creator<RecyclerViewItem> CREATOR = new Creator();

    // Bits 4 and 8 of defaults replace the title and the type with empty strings
    public RecyclerViewItem(String title, int id, int imageId, int defaults, String type) {
        // The short constructor takes imageId before the mask and type last, while the full one
        // takes type before imageId; featureImageId is always 0 and selector false here. For
        // example defaults 12 blanks both title and type, defaults 4 blanks only the title, and 0
        // keeps both.
        this((defaults & 4) != 0 ? "" : title, id, (defaults & 8) != 0 ? "" : type, imageId, 0, false);
    }

    public RecyclerViewItem(String title, int id, String type, int imageId, int featureImageId, boolean selector) {
        this.id = id;
        this.imageId = imageId;
        this.title = title;
        this.type = type;
        this.selector = selector;
        this.featureImageId = featureImageId;
    }

    @Override
    public final String toString() {
        boolean selector = this.selector;
        StringBuilder builder = new StringBuilder("RecyclerViewItem(id=").append(this.id).append(", imageId=").append(this.imageId).append(", title=");
        builder.append(this.title).append(", type=").append(this.type).append(", selector=");
        return builder.append(selector).append(", featureImageId=").append(this.featureImageId).append(")").toString();
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.id) * 31;
        // Fields are folded in declaration order with multiplier 31 and featureImageId added last,
        // the same order equals compares them in.
        int hash = ((((result + Integer.hashCode(this.imageId)) * 31 + Objects.hashCode(this.title)) * 31 + Objects.hashCode(this.type)) * 31 + Boolean.hashCode(this.selector)) * 31;
        return Integer.hashCode(this.featureImageId) + hash;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RecyclerViewItem)) {
            return false;
        } else {
            RecyclerViewItem that = (RecyclerViewItem)other;
            if (this.id != that.id) {
                return false;
            } else if (this.imageId != that.imageId) {
                return false;
            } else if (!Objects.equals(this.title, that.title)) {
                return false;
            } else if (!Objects.equals(this.type, that.type)) {
                return false;
            } else if (this.selector != that.selector) {
                return false;
            } else {
                return this.featureImageId == that.featureImageId;
            }
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flag) {
        parcel.writeInt(this.id);
        parcel.writeInt(this.imageId);
        parcel.writeString(this.title);
        parcel.writeString(this.type);
        // The boolean travels as an int, 1 for true and 0 for false; createFromParcel treats any
        // nonzero value as true.
        parcel.writeInt(this.selector ? 1 : 0);
        parcel.writeInt(this.featureImageId);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            // Reads happen in write order into locals, then are passed in the full constructor's
            // own parameter order, which puts type before imageId.
            int id = in.readInt();
            int imageId = in.readInt();
            String title = in.readString();
            String type = in.readString();
            boolean selector = in.readInt() != 0;
            int featureImageId = in.readInt();
            return new RecyclerViewItem(title, id, type, imageId, featureImageId, selector);
        }

        @Override
        public final Object[] newArray(int size) {
            return new RecyclerViewItem[size];
        }
    }
}

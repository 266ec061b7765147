/*
 * Describes one edit-list entry: ids, title, type, an optional ratio pair, a mutable tint string
 * and a text size. A shorter constructor derives ratio, tint and text size from a bit mask and
 * always leaves the type empty. All seven fields take part in equality, hashing and parcelling.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.recyclerView;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import kotlin.Pair;

public final class RecyclerViewItemEdit implements Parcelable {

    public final int id;
    public final int imageId;
    public final String title;
    public final String type;
    public final Pair ratio;
    /**
     * Mutable but hashed and compared, so changing the tint after the item is stored in a
     * hash-based collection leaves it under the wrong hash.
     */
    public String itemTints;
    public final float textSize;

    public static final Parcelable.Creator<RecyclerViewItemEdit> CREATOR = new Creator();

    public RecyclerViewItemEdit(int id, int imageId, String title, String type, Pair ratio, String itemTints, float textSize) {
        this.id = id;
        this.imageId = imageId;
        this.title = title;
        this.type = type;
        this.ratio = ratio;
        this.itemTints = itemTints;
        this.textSize = textSize;
    }

    // Bits 16, 32 and 64 of defaults select the default ratio, tint and text size
    public RecyclerViewItemEdit(int id, int imageId, String title, Pair ratio, String itemTints, int defaults) {
        // The text size is never taken from the caller here: it is 12 when bit 64 is set and 10
        // otherwise. For example defaults 48 gives a null ratio, tint "none" and size 10; defaults
        // 0 keeps ratio and tint and gives size 10.
        this(id, imageId, title, "", (defaults & 16) != 0 ? null : ratio, (defaults & 32) != 0 ? "none" : itemTints, (defaults & 64) != 0 ? 12.0F : 10.0F);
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
        // The ratio Pair is written with Java serialization; kotlin.Pair is Serializable, but its
        // two components must be as well for this to succeed.
        parcel.writeSerializable(this.ratio);
        parcel.writeString(this.itemTints);
        parcel.writeFloat(this.textSize);
    }

    @Override
    public final String toString() {
        String itemTint = this.itemTints;
        StringBuilder builder = new StringBuilder("RecyclerViewItemEdit(id=").append(this.id).append(", imageId=").append(this.imageId).append(", title=");
        builder.append(this.title).append(", type=").append(this.type).append(", ratio=");
        return builder.append(this.ratio).append(", itemTints=").append(itemTint).append(", textSize=").append(this.textSize).append(")").toString();
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.id) * 31;
        int hash = ((((result + Integer.hashCode(this.imageId)) * 31 + Objects.hashCode(this.title)) * 31) + Objects.hashCode(this.type)) * 31;
        Pair ratio = this.ratio;
        // A null ratio contributes 0 to the hash, so it collides with a Pair whose hash is 0,
        // which equals still tells apart.
        int hash1 = ((hash + (ratio == null ? 0 : ratio.hashCode())) * 31 + Objects.hashCode(this.itemTints)) * 31;
        return Float.hashCode(this.textSize) + hash1;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RecyclerViewItemEdit)) {
            return false;
        } else {
            RecyclerViewItemEdit that = (RecyclerViewItemEdit)other;
            if (this.id != that.id) {
                return false;
            } else if (this.imageId != that.imageId) {
                return false;
            } else if (!Objects.equals(this.title, that.title)) {
                return false;
            } else if (!Objects.equals(this.type, that.type)) {
                return false;
            } else if (!Objects.equals(this.ratio, that.ratio)) {
                return false;
            } else if (!Objects.equals(this.itemTints, that.itemTints)) {
                return false;
            } else {
                // Float.compare treats NaN as equal to NaN and distinguishes 0.0 from -0.0,
                // keeping equals consistent with Float.hashCode above.
                return Float.compare(this.textSize, that.textSize) == 0;
            }
        }
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so reads follow the write order, which here
            // matches the full constructor's parameter order.
            return new RecyclerViewItemEdit(in.readInt(), in.readInt(), in.readString(),
                    in.readString(), (Pair) in.readSerializable(),
                    in.readString(), in.readFloat());
        }

        @Override
        public final Object[] newArray(int size) {
            return new RecyclerViewItemEdit[size];
        }
    }
}

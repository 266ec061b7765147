/*
 * Describes one filter-list entry: id, adapter position, title, value string, image id and three
 * mutable flags named premium, selector and unlocked. The short constructor starts selector and
 * unlocked as false. Equality, hashing and parcelling cover all eight fields, the three flags
 * included.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.recyclerView;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class RecyclerViewItemFilter implements Parcelable {
    public final int id;
    public final int adapterPosition;
    public final String title;
    public final String value;
    public final int imageId;
    /**
     * These three flags are the only mutable fields; each is part of equals and hashCode, so
     * flipping one while the item is a hash key or set member breaks lookups.
     */
    public boolean premium;
    public boolean selector;
    public boolean unlocked;

    public static final Parcelable.Creator<RecyclerViewItemFilter> CREATOR = new Creator();

    public RecyclerViewItemFilter(int id, int adapterPosition, int imageId, String title, String value, boolean premium, boolean selector, boolean unlocked) {
        this.id = id;
        this.adapterPosition = adapterPosition;
        this.title = title;
        this.value = value;
        this.imageId = imageId;
        this.premium = premium;
        this.selector = selector;
        this.unlocked = unlocked;
    }

    /**
     * Parameter order differs from the full constructor: title comes first and adapterPosition
     * follows value, so positional calls must be checked against this signature. For example ("A",
     * 3, "a", 2, img, true) makes id 3, position 2, premium true, and selector and unlocked false.
     */
    public RecyclerViewItemFilter(String title, int id, String value, int adapterPosition, int imageId, boolean premium) {
        this(id, adapterPosition, imageId, title, value, premium, false, false);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flag) {
        parcel.writeInt(this.id);
        parcel.writeInt(this.adapterPosition);
        parcel.writeString(this.title);
        parcel.writeString(this.value);
        parcel.writeInt(this.imageId);
        // Each boolean is written as 1 or 0 in the order premium, selector, unlocked;
        // createFromParcel reads them back in that same order and treats nonzero as true.
        parcel.writeInt(this.premium ? 1 : 0);
        parcel.writeInt(this.selector ? 1 : 0);
        parcel.writeInt(this.unlocked ? 1 : 0);
    }

    @Override
    public final String toString() {
        boolean premium = this.premium;
        boolean selector = this.selector;
        boolean unlocked = this.unlocked;
        StringBuilder builder = new StringBuilder("RecyclerViewItemFilter(id=").append(this.id).append(", adapterPosition=").append(this.adapterPosition).append(", title=");
        builder.append(this.title).append(", value=").append(this.value).append(", imageId=");
        return builder.append(this.imageId).append(", premium=").append(premium).append(", selector=").append(selector).append(", unlocked=")
                .append(unlocked).append(")").toString();
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.id) * 31;
        int hash = ((((result + Integer.hashCode(this.adapterPosition)) * 31) + Objects.hashCode(this.title)) * 31 + Objects.hashCode(this.value)) * 31;
        // imageId, then premium and selector, are folded with multiplier 31 after the strings, and
        // unlocked is added last without a further multiply.
        int hash1 = ((((hash + Integer.hashCode(this.imageId)) * 31) + Boolean.hashCode(this.premium)) * 31 + Boolean.hashCode(this.selector)) * 31;
        return Boolean.hashCode(this.unlocked) + hash1;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RecyclerViewItemFilter)) {
            return false;
        } else {
            RecyclerViewItemFilter that = (RecyclerViewItemFilter)other;
            if (this.id != that.id) {
                return false;
            } else if (this.adapterPosition != that.adapterPosition) {
                return false;
            } else if (!Objects.equals(this.title, that.title)) {
                return false;
            } else if (!Objects.equals(this.value, that.value)) {
                return false;
            } else if (this.imageId != that.imageId) {
                return false;
            } else if (this.premium != that.premium) {
                return false;
            } else if (this.selector != that.selector) {
                return false;
            } else {
                return this.unlocked == that.unlocked;
            }
        }
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            // Reads follow write order into locals; the constructor call then supplies imageId
            // third, matching its signature rather than the parcel layout.
            int id = in.readInt();
            int adapterPosition = in.readInt();
            String title = in.readString();
            String value = in.readString();
            int imageId = in.readInt();
            boolean premium = in.readInt() != 0;
            boolean selector = in.readInt() != 0;
            boolean unlocked = in.readInt() != 0;
            return new RecyclerViewItemFilter(id, adapterPosition, imageId, title, value, premium, selector, unlocked);
        }

        @Override
        public final Object[] newArray(int size) {
            return new RecyclerViewItemFilter[size];
        }
    }
}

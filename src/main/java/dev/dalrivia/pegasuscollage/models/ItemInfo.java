/*
 * Value model for one listed item: title, two thumbnails, a selected flag, a display type, an id,
 * a status and a last-modified string. equals and hashCode use all eight fields in declaration
 * order, and writeToParcel writes them in that same order. Every String may be null, and
 * primitives are compared by value.
 */
package dev.dalrivia.pegasuscollage.models;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ModelCreator;

public final class ItemInfo implements Parcelable {
    public String title;
    public String thumbnail;
    public String selectedThumbnail;
    /**
     * Written to the parcel as an int, 1 or 0, not as a byte.
     */
    public boolean isSelected;
    public int showingType;
    public long id;
    public String status;
    public String lastModified;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ItemInfo)) return false;

        ItemInfo that = (ItemInfo) other;

        // Strings are compared with Intrinsics.areEqual, one field after another; the first
        // mismatch ends the check.
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (!Intrinsics.areEqual(this.thumbnail, that.thumbnail)) return false;
        if (!Intrinsics.areEqual(this.selectedThumbnail, that.selectedThumbnail)) return false;
        if (this.isSelected != that.isSelected) return false;
        if (this.showingType != that.showingType) return false;
        if (this.id != that.id) return false;
        if (!Intrinsics.areEqual(this.status, that.status)) return false;
        if (!Intrinsics.areEqual(this.lastModified, that.lastModified)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Each step adds a field's contribution to the running result and multiplies by 31; null
        // strings contribute 0.
        int result = (this.title == null ? 0 : this.title.hashCode()) * 31;
        result = (result + (this.thumbnail == null ? 0 : this.thumbnail.hashCode())) * 31;
        // The value passed into HashCombiner.hashBoolean together with isSelected is the running
        // result plus the hash of selectedThumbnail, times 31.
        result = ((result + (this.selectedThumbnail == null ? 0 : this.selectedThumbnail.hashCode())) * 31 + Boolean.hashCode(this.isSelected)) * 31;
        // showingType goes in through ModelHelpers.hashInt, then id through BundleUtil.hashLong,
        // before the status string is added.
        result = ((result + this.showingType) * 31 + Long.hashCode(this.id)) * 31;
        result = (result + (this.status == null ? 0 : this.status.hashCode())) * 31;
        return result + (this.lastModified != null ? this.lastModified.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ItemInfo(title=" + this.title + ", thumbnail=" + this.thumbnail + ", selectedThumbnail=" + this.selectedThumbnail + ", isSelected=" + this.isSelected + ", showingType=" + this.showingType + ", id=" + this.id + ", status=" + this.status + ", lastModified=" + this.lastModified + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.thumbnail);
        dest.writeString(this.selectedThumbnail);
        dest.writeInt(this.isSelected ? 1 : 0);
        dest.writeInt(this.showingType);
        dest.writeLong(this.id);
        // status and lastModified go through writeString, which accepts null, so no presence flag
        // is needed.
        dest.writeString(this.status);
        dest.writeString(this.lastModified);
    }

    public static final android.os.Parcelable.Creator<ItemInfo> CREATOR =
            new ModelCreator(9);
}

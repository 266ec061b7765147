/*
 * Describes one row of a template list: an ad row, a section header or a template entry carrying
 * photo slots, item info and an image template. Equality and hashing cover all eight fields.
 * writeToParcel nests the child models inline by calling their own writeToParcel, so reading back
 * has to call the matching readers in the same order.
 */
package dev.dalrivia.pegasuscollage.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ModelCreator;

public final class TemplateItem implements Parcelable {
    public final boolean isAds;
    public final boolean isHeader;
    public final String header;
    public final int sectionManager;
    public final int sectionFirstPosition;
    /**
     * Required: hashCode and writeToParcel call methods on the list without a null check, so a
     * null list throws NullPointerException.
     */
    public final ArrayList<PhotoItem> photoItemList;
    /**
     * Optional, like imageTemplate; writeToParcel marks its presence with a flag.
     */
    public final ItemInfo itemInfo;
    public final ImageTemplate imageTemplate;

    public TemplateItem(boolean isAds, boolean isHeader, String header, int sectionManager, int sectionFirstPosition, ArrayList<PhotoItem> photoItemList, ItemInfo itemInfo, ImageTemplate imageTemplate) {
        this.isAds = isAds;
        this.isHeader = isHeader;
        this.header = header;
        this.sectionManager = sectionManager;
        this.sectionFirstPosition = sectionFirstPosition;
        this.photoItemList = photoItemList;
        this.itemInfo = itemInfo;
        this.imageTemplate = imageTemplate;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TemplateItem)) return false;

        TemplateItem that = (TemplateItem) other;

        if (this.isAds != that.isAds) return false;
        if (this.isHeader != that.isHeader) return false;
        if (!Intrinsics.areEqual(this.header, that.header)) return false;
        if (this.sectionManager != that.sectionManager) return false;
        if (this.sectionFirstPosition != that.sectionFirstPosition) return false;
        // The lists are compared as a whole. PhotoItem has no equals override, so the elements
        // match only when they are the same instances.
        if (!Intrinsics.areEqual(this.photoItemList, that.photoItemList)) return false;
        if (!Intrinsics.areEqual(this.itemInfo, that.itemInfo)) return false;
        if (!Intrinsics.areEqual(this.imageTemplate, that.imageTemplate)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so when isAds is true the seed
        // is 1231*31 = 38161 before isHeader is combined in.
        int result = (Boolean.hashCode(this.isAds) * 31 + Boolean.hashCode(this.isHeader)) * 31;
        result = (result + (this.header == null ? 0 : this.header.hashCode())) * 31;
        result = (result + this.sectionManager) * 31;
        result = (result + this.sectionFirstPosition) * 31;
        // Unlike header, itemInfo and imageTemplate, this field has no null guard.
        result = (this.photoItemList.hashCode() + result) * 31;
        result = (result + (this.itemInfo == null ? 0 : this.itemInfo.hashCode())) * 31;
        return result + (this.imageTemplate != null ? this.imageTemplate.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "TemplateItem(isAds=" + this.isAds + ", isHeader=" + this.isHeader + ", header=" + this.header + ", sectionManager=" + this.sectionManager + ", sectionFirstPosition=" + this.sectionFirstPosition + ", photoItemList=" + this.photoItemList + ", itemInfo=" + this.itemInfo + ", imageTemplate=" + this.imageTemplate + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.isAds ? 1 : 0);
        dest.writeInt(this.isHeader ? 1 : 0);
        dest.writeString(this.header);
        dest.writeInt(this.sectionManager);
        dest.writeInt(this.sectionFirstPosition);
        dest.writeInt(this.photoItemList.size());
        // Each PhotoItem is written inline, without a per-element presence flag, so null elements
        // throw here.
        for (PhotoItem photoItem : this.photoItemList) {
            photoItem.writeToParcel(dest, flags);
        }

        ItemInfo itemInfo = this.itemInfo;
        // Flag 0 marks an absent itemInfo. Flag 1 is followed by its eight fields, written by
        // ItemInfo.writeToParcel.
        if (itemInfo == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            itemInfo.writeToParcel(dest, flags);
        }

        ImageTemplate imageTemplate = this.imageTemplate;
        // The same flag scheme applies to imageTemplate, whose own output ends with its
        // language-list flags.
        if (imageTemplate == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            imageTemplate.writeToParcel(dest, flags);
        }

    }

    public static final android.os.Parcelable.Creator<TemplateItem> CREATOR =
            new ModelCreator(16);
}

/*
 * Describes a collage template: child, preview and template strings, a package id and an optional
 * list of Language entries. Equality, hashing and toString all cover the same five fields, so two
 * templates that are equal always hash alike. writeToParcel uses presence flags for the list and
 * for each element.
 */
package dev.dalrivia.pegasuscollage.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ModelCreator;

public final class ImageTemplate implements Parcelable {

    public String child;

    public String preview;

    public String template;

    public long packageId;

    /**
     * May be null and may contain null elements; writeToParcel marks both cases with flags.
     */
    public ArrayList<Language> languages;

    @Override
    public boolean equals(Object other) {
        // A reference match short-circuits; any other class, including null, is unequal.
        if (this == other) return true;
        if (!(other instanceof ImageTemplate)) return false;

        ImageTemplate that = (ImageTemplate) other;

        if (!Intrinsics.areEqual(this.child, that.child)) return false;
        if (!Intrinsics.areEqual(this.preview, that.preview)) return false;
        if (!Intrinsics.areEqual(this.template, that.template)) return false;
        if (this.packageId != that.packageId) return false;
        if (!Intrinsics.areEqual(this.languages, that.languages)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = (this.child == null ? 0 : this.child.hashCode()) * 31;
        result = (result + (this.preview == null ? 0 : this.preview.hashCode())) * 31;
        // Before packageId is folded in through BundleUtil.hashLong, the hash of template is added
        // and the running value multiplied by 31.
        result = ((result + (this.template == null ? 0 : this.template.hashCode())) * 31 + Long.hashCode(this.packageId)) * 31;
        // A null languages list adds 0, so two templates without lists still hash alike.
        return result + (this.languages != null ? this.languages.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ImageTemplate(child=" + this.child + ", preview=" + this.preview + ", template=" + this.template + ", packageId=" + this.packageId + ", languages=" + this.languages + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.child);
        dest.writeString(this.preview);
        dest.writeString(this.template);
        dest.writeLong(this.packageId);
        // Flag 0 means no list. The writer stops here because languages is the last field.
        if (this.languages == null) {
            dest.writeInt(0);
            return;
        }

        dest.writeInt(1);
        dest.writeInt(this.languages.size());
        // For languages [a, null] the stream gets 1, 2, then 1 with a's name and value, then 0.
        for (Language lang : this.languages) {
            if (lang == null) {
                dest.writeInt(0);
                continue;
            }

            dest.writeInt(1);
            // Each Language is written inline, without a class name, so the reader must know the
            // element type.
            lang.writeToParcel(dest, flags);
        }
    }

    public static final android.os.Parcelable.Creator<ImageTemplate> CREATOR =
            new ModelCreator(7);
}

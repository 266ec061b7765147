/*
 * Holds a name and value pair used in a template's language list. Equality and hashing compare
 * both strings, with null treated as a value of its own.
 */
package dev.dalrivia.pegasuscollage.models;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ModelCreator;

public final class Language implements Parcelable {
    public String name;
    public String value;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Language)) return false;

        Language that = (Language) other;

        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (!Intrinsics.areEqual(this.value, that.value)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // With name null and value "x" the result is 0*31 plus "x".hashCode().
        int result = (this.name == null ? 0 : this.name.hashCode()) * 31;
        return result + (this.value != null ? this.value.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Language(name=" + this.name + ", value=" + this.value + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Two nullable strings and no flags. ImageTemplate calls this method directly for each
        // non-null element of its list.
        dest.writeString(this.name);
        dest.writeString(this.value);
    }

    public static final android.os.Parcelable.Creator<Language> CREATOR =
            new ModelCreator(10);
}

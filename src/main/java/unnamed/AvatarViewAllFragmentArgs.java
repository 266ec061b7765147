/*
 * Typed navigation arguments for a screen that shows one category in full: a category id, its
 * title and a male flag. fromBundle rebuilds them from a Bundle and checks every key. equals,
 * hashCode and toString treat the three fields as one value.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.Objects;

public final class AvatarViewAllFragmentArgs implements NavArgs {
    public final String categoryId;
    public final String categoryTitle;
    public final boolean isMale;

    public AvatarViewAllFragmentArgs(String categoryId, String categoryTitle, boolean isMale) {
        this.categoryId = categoryId;
        this.categoryTitle = categoryTitle;
        this.isMale = isMale;
    }

    /**
     * All three arguments are required and have no defaults. A missing key or a null string is
     * reported as an IllegalArgumentException.
     */
    public static final AvatarViewAllFragmentArgs fromBundle(Bundle bundle) {
        // Keys are checked in the order categoryId, categoryTitle, isMale, so only the first
        // missing or null one is reported.
        if (!bundle.containsKey("categoryId")) {
            throw new IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("categoryId");
        if (string == null) {
            throw new IllegalArgumentException("Argument \"categoryId\" is marked as non-null but was passed a null value.");
        } else if (!bundle.containsKey("categoryTitle")) {
            throw new IllegalArgumentException("Required argument \"categoryTitle\" is missing and does not have an android:defaultValue");
        } else {
            String string2 = bundle.getString("categoryTitle");
            if (string2 == null) {
                throw new IllegalArgumentException("Argument \"categoryTitle\" is marked as non-null but was passed a null value.");
            } else if (bundle.containsKey("isMale")) {
                // isMale is read only after containsKey succeeds, because getBoolean returns false
                // for an absent key and a missing flag would pass unnoticed.
                return new AvatarViewAllFragmentArgs(string, string2, bundle.getBoolean("isMale"));
            } else {
                throw new IllegalArgumentException("Required argument \"isMale\" is missing and does not have an android:defaultValue");
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof AvatarViewAllFragmentArgs)) {
                return false;
            }
            AvatarViewAllFragmentArgs avatarViewAllFragmentArgs = (AvatarViewAllFragmentArgs) other;
            // This calls equals on this object's strings, so categoryId and categoryTitle must be
            // non-null here. fromBundle guarantees that, but the public constructor does not check
            // it.
            return this.categoryId.equals(avatarViewAllFragmentArgs.categoryId) && this.categoryTitle.equals(avatarViewAllFragmentArgs.categoryTitle) && this.isMale == avatarViewAllFragmentArgs.isMale;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields that equals compares, so equal arguments always give equal
        // hashes.
        return Objects.hash(this.categoryId, this.categoryTitle, this.isMale);
    }

    @Override
    public final String toString() {
        return "AvatarViewAllFragmentArgs(categoryId=" + this.categoryId + ", categoryTitle=" + this.categoryTitle + ", isMale=" + this.isMale + ")";
    }
}

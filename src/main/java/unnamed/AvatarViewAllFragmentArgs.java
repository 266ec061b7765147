package unnamed;

import android.os.Bundle;

public final class AvatarViewAllFragmentArgs implements ArgsHolder {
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
     * reported through Failures.f, and null is returned if that call returns.
     */
    public static final AvatarViewAllFragmentArgs fromBundle(Bundle bundle) {
        // categoryId's presence is checked through a helper, the other keys with containsKey. Each
        // key is checked before it is read.
        if (!FileNameUtils.hasArgument(bundle, AvatarViewAllFragmentArgs.class, "categoryId")) {
            Failures.f("Required argument \"categoryId\" is missing and does not have an android:defaultValue");
            return null;
        }
        String string = bundle.getString("categoryId");
        if (string == null) {
            Failures.f("Argument \"categoryId\" is marked as non-null but was passed a null value.");
            return null;
        } else if (!bundle.containsKey("categoryTitle")) {
            Failures.f("Required argument \"categoryTitle\" is missing and does not have an android:defaultValue");
            return null;
        } else {
            String string2 = bundle.getString("categoryTitle");
            if (string2 == null) {
                Failures.f("Argument \"categoryTitle\" is marked as non-null but was passed a null value.");
                return null;
            } else if (bundle.containsKey("isMale")) {
                return new AvatarViewAllFragmentArgs(string, string2, bundle.getBoolean("isMale"));
            } else {
                Failures.f("Required argument \"isMale\" is missing and does not have an android:defaultValue");
                return null;
            }
        }
    }

    /**
     * Equal only when all three fields match. hashCode uses the same fields, so equal args hash
     * alike.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof AvatarViewAllFragmentArgs)) {
                return false;
            }
            AvatarViewAllFragmentArgs avatarViewAllFragmentArgs = (AvatarViewAllFragmentArgs) other;
            return this.categoryId.equals(avatarViewAllFragmentArgs.categoryId) && this.categoryTitle.equals(avatarViewAllFragmentArgs.categoryTitle) && this.isMale == avatarViewAllFragmentArgs.isMale;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isMale) + HashCombiner.combine(this.categoryId.hashCode() * 31, 31, this.categoryTitle);
    }

    /**
     * Produces the form AvatarViewAllFragmentArgs(categoryId=a, categoryTitle=b, isMale=true).
     */
    @Override
    public final String toString() {
        return FileNameUtils.appendBoolean(FileNameUtils.concat("AvatarViewAllFragmentArgs(categoryId=", this.categoryId, ", categoryTitle=", this.categoryTitle, ", isMale="), this.isMale, ")");
    }
}

/*
 * Navigation arguments carrying a file path and a case type, built from a Bundle with strict
 * checks and compared by value.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/** The arguments of fragmentShare under another name; the screen reads them as the fuller {@link ShareArgs}. */
public final class ShareFragmentArgs implements NavArgs {
    public final String filePath;
    public final int caseType;

    public ShareFragmentArgs(String filePath, int caseType) {
        this.filePath = filePath;
        this.caseType = caseType;
    }

    public static final ShareFragmentArgs fromBundle(Bundle bundle) {
        // Checks run in a fixed order: missing filePath, null filePath, then missing caseType; the
        // first failure throws IllegalArgumentException.
        if (!bundle.containsKey("filePath")) {
            throw new IllegalArgumentException("Required argument \"filePath\" is missing and does not have an android:defaultValue");
        } else {
            String filePath = bundle.getString("filePath");
            if (filePath == null) {
                throw new IllegalArgumentException("Argument \"filePath\" is marked as non-null but was passed a null value.");
            } else if (bundle.containsKey("caseType")) {
                int caseType = bundle.getInt("caseType");
                return new ShareFragmentArgs(filePath, caseType);
            } else {
                throw new IllegalArgumentException("Required argument \"caseType\" is missing and does not have an android:defaultValue");
            }
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ShareFragmentArgs)) {
            return false;
        } else {
            ShareFragmentArgs that = (ShareFragmentArgs)other;
            // Paths are compared by content first; caseType is compared only when the paths match.
            return !this.filePath.equals(that.filePath) ? false : this.caseType == that.caseType;
        }
    }

    @Override
    public int hashCode() {
        int result = this.filePath.hashCode();
        // For filePath "a" and caseType 2: 97 * 31 + 2 = 3009.
        return result * 31 + Integer.hashCode(this.caseType);
    }

    @Override
    public String toString() {
        String filePath = this.filePath;
        int caseType = this.caseType;
        // The printed label is FragmentShareArgs, not the class name.
        return "FragmentShareArgs(filePath=" + filePath + ", caseType=" + caseType + ")";
    }
}

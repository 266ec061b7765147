/*
 * Carries the single required navigation argument, the saved file path, for the share image
 * screen. fromBundle reads it from a Bundle, and instances are compared by that path.
 */
package unnamed;

import android.os.Bundle;

public final class ShareImageFragmentArgs implements androidx.navigation.NavArgs {
    public final String savedFilePath;

    public ShareImageFragmentArgs(String savedFilePath) {
        this.savedFilePath = savedFilePath;
    }

    public static final ShareImageFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set before any read so the Bundle can unpack its values with this
        // app's classes.
        bundle.setClassLoader(ShareImageFragmentArgs.class.getClassLoader());
        // A missing key and a key holding null fail with different messages; in both cases no
        // instance is built, so savedFilePath is never null afterwards.
        if (bundle.containsKey("savedFilePath")) {
            String string = bundle.getString("savedFilePath");
            if (string != null) {
                return new ShareImageFragmentArgs(string);
            }
            throw new IllegalArgumentException("Argument \"savedFilePath\" is marked as non-null but was passed a null value.");
        } else {
            throw new IllegalArgumentException("Required argument \"savedFilePath\" is missing and does not have an android:defaultValue");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ShareImageFragmentArgs)) {
                return false;
            }
            ShareImageFragmentArgs shareImageFragmentArgs = (ShareImageFragmentArgs) obj;
            if (!this.savedFilePath.equals(shareImageFragmentArgs.savedFilePath)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Matches equals: only the path counts, and it is known to be non-null here.
        return this.savedFilePath.hashCode();
    }

    @Override
    public final String toString() {
        return "ShareImageFragmentArgs(savedFilePath=" + this.savedFilePath + ")";
    }
}

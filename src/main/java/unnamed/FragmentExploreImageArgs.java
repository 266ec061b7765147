/*
 * Reads the explore screen's picture path from a navigation bundle and throws when the key is
 * absent.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/** Arguments of fragmentExploreImage (written by hand): the picture's path ("filePath"). */
public final class FragmentExploreImageArgs implements NavArgs {
    public final String imagePath;

    public FragmentExploreImageArgs(String imagePath) {
        this.imagePath = imagePath;
    }

    public static FragmentExploreImageArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(FragmentExploreImageArgs.class.getClassLoader());
        // The key must be present, but its value may be null: a bundle that maps filePath to null
        // gives an imagePath of null, not an exception.
        if (!bundle.containsKey("filePath")) {
            throw new IllegalArgumentException("Required argument \"filePath\" is missing and does not have an android:defaultValue");
        }
        return new FragmentExploreImageArgs(bundle.getString("filePath"));
    }
}

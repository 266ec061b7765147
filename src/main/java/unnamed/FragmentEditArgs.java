package unnamed;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Arguments of fragmentEdit (written by hand; safe-args does not run): the picture to edit
 * ("filePath"). The picker's Next hands its picks on as "paths"; the first one is the picture then.
 */
public final class FragmentEditArgs implements NavArgs {
    public final String imagePath;

    public FragmentEditArgs(String imagePath) {
        this.imagePath = imagePath;
    }

    public static FragmentEditArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(FragmentEditArgs.class.getClassLoader());
        String[] paths = bundle.getStringArray("paths");
        if (!bundle.containsKey("filePath") && paths != null && paths.length > 0) {
            return new FragmentEditArgs(paths[0]);
        }
        if (!bundle.containsKey("filePath")) {
            throw new IllegalArgumentException("Required argument \"filePath\" is missing and does not have an android:defaultValue");
        }
        return new FragmentEditArgs(bundle.getString("filePath"));
    }
}

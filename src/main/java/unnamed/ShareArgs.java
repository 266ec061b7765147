package unnamed;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Arguments of fragmentShare (written by hand; safe-args does not run): the saved picture's path
 * ("path") and the screen it came from ("source", which picks where back returns to).
 */
public final class ShareArgs implements NavArgs {
    public final String imagePath;
    public final int source;

    public ShareArgs(String imagePath, int source) {
        this.imagePath = imagePath;
        this.source = source;
    }

    public static ShareArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(ShareArgs.class.getClassLoader());
        if (!bundle.containsKey("path")) {
            throw new IllegalArgumentException("Required argument \"path\" is missing and does not have an android:defaultValue");
        }
        return new ShareArgs(bundle.getString("path"), bundle.getInt("source", 0));
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("path", imagePath);
        bundle.putInt("source", source);
        return bundle;
    }
}

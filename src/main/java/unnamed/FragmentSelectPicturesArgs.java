package unnamed;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Arguments of fragmentSelectPictures (written by hand; safe-args does not run): selectionType 0
 * picks several pictures into the selected strip (collage), other values pick for one feature.
 */
public final class FragmentSelectPicturesArgs implements NavArgs {
    public final int selectionType;

    public FragmentSelectPicturesArgs(int selectionType) {
        this.selectionType = selectionType;
    }

    public static FragmentSelectPicturesArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(FragmentSelectPicturesArgs.class.getClassLoader());
        return new FragmentSelectPicturesArgs(bundle.getInt("selectionType", 0));
    }
}

/*
 * Loads a font from an AssetManager by path and returns a FontResult.
 */
package unnamed;

import android.content.res.AssetManager;

public interface FontLoader {
    FontResult loadFont(AssetManager assetManager, String path);
}

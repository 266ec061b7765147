package unnamed;

import android.graphics.Bitmap;

/**
 * Process-wide state shared between screens (relocated by R8 as org.slf4j.helpers.f_2 in another
 * build). MainActivity.resetAndExit clears it.
 */
public final class SharedState {
    /** Bitmap handed to the colour picker screen (f_2.c). */
    public static Bitmap colorPickBitmap;
    /** One-shot: the collage screen opens its layout screen on start (f_2.d). */
    public static boolean openLayoutOnStart;
    /** One-shot: the cartoon gallery shows its tip once (f_2.e); other copies call it AppFlags.showGalleryTip. */
    public static boolean showGalleryTip = true;
    /** Flag f_2.f; only resetAndExit writes it in the tree. */
    public static boolean flag;

    private SharedState() {
    }
}

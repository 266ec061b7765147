/*
 * Static wrappers around single Android platform calls for audio volume, typeface weight, display
 * cutout insets and the window cutout mode.
 */
package unnamed;

import android.graphics.Typeface;
import android.media.AudioManager;
import android.view.DisplayCutout;
import android.view.WindowManager;

public abstract class DisplayUtils {
    public static int getMinStreamVolume(AudioManager audioManager) {
        // Stream type 3 is AudioManager.STREAM_MUSIC, so this returns the lowest music-stream
        // volume.
        return audioManager.getStreamMinVolume(3);
    }

    public static Typeface withRegularWeight(Typeface typeface) {
        // Weight 400 is the normal weight, and false keeps the face upright rather than italic.
        return Typeface.create(typeface, 400, false);
    }

    public static void readSafeInsetBottom(DisplayCutout displayCutout) {
        displayCutout.getSafeInsetBottom();
    }

    public static void setCutoutMode(WindowManager.LayoutParams layoutParams, int layoutInDisplayCutoutMode) {
        // The mode is assigned as given, with no range check.
        layoutParams.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
    }
}

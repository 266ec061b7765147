/*
 * Smooth scroller whose speed per pixel is 100 divided by screen density, e.g. 0.25 at 400 dpi.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

public final class SpeedScroller extends BaseSmoothScroller {
    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return 100.0f / displayMetrics.densityDpi;
    }

    public SpeedScroller(Context context) {
        super(context);
    }
}

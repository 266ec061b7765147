/*
 * Answers bounding-rect queries by converting the compat type mask with InsetsTypes.toPlatformType
 * and asking the wrapped platform WindowInsets, in both the visible and the ignore-visibility
 * form.
 */
package unnamed;

import android.graphics.Rect;
import android.view.WindowInsets;

import java.util.List;

public final class DisplayCutoutWindowInsets
extends PlatformWindowInsetsImpl {
    public DisplayCutoutWindowInsets(WindowInsets2 compatInsets, WindowInsets insets) {
        super(compatInsets, insets);
    }

    @Override
    public List<Rect> getBoundingRects(int typeMask) {
        return this.platformInsets.getBoundingRects(InsetsTypes.toPlatformType(typeMask));
    }

    @Override
    public List<Rect> getBoundingRectsIgnoringVisibility(int typeMask) {
        return this.platformInsets.getBoundingRectsIgnoringVisibility(InsetsTypes.toPlatformType(typeMask));
    }

    /**
     * Empty override, so calling it leaves these insets unchanged.
     */
    @Override
    public void consumeDisplayCutout() {
    }
}

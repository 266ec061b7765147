/*
 * Corner size given as a fraction of the rectangle's shorter side, kept between 0 and half of that
 * side. For example, percent 0.25 on a 200 by 100 rectangle gives 25, while percent 0.8 gives 80,
 * which is limited to 50. Equality and hash code both depend only on percent.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class RelativeCornerSize implements CornerMeasure {
    public final float percent;

    public RelativeCornerSize(float percent) {
        this.percent = percent;
    }

    @Override
    public final float getCornerSize(RectF bounds) {
        return NumberUtils.clamp(this.percent * Math.min(bounds.width(), bounds.height()), 0.0F, Math.min(bounds.width() / 2.0F, bounds.height() / 2.0F));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RelativeCornerSize)) {
            return false;
        } else {
            RelativeCornerSize that = (RelativeCornerSize) other;
            return this.percent == that.percent;
        }
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.percent});
    }
}

/*
 * Returns a PointF for the given metering data and integer argument.
 */
package unnamed;

import android.graphics.PointF;

public interface PointProvider {
    PointF getPoint(MeteringData meteringData, int i);
}

package unnamed;

import android.graphics.PointF;

import java.util.List;

/** Adds one corner of a frame, in the frame's own 0..1 space. */
public final class PointUtils {
    public static void addPoint(float x, float y, List points) {
        points.add(new PointF(x, y));
    }
}

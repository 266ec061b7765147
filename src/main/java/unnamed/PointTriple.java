/*
 * Holds three PointF references as given, without copying, so changes to those points show through
 * this object.
 */
package unnamed;

import android.graphics.PointF;

public final class PointTriple {
    public final PointF firstPoint;
    public final PointF secondPoint;
    public final PointF thirdPoint;

    /**
     * Each point starts as a fresh PointF at (0, 0).
     */
    public PointTriple() {
        this(new PointF(), new PointF(), new PointF());
    }

    @Override
    public final String toString() {
        // Coordinates are passed third point first, then the first and second points, each x
        // before y.
        Object[] objArr = new Object[6];
        PointF pointF = this.thirdPoint;
        objArr[0] = pointF.x;
        objArr[1] = pointF.y;
        PointF pointF2 = this.firstPoint;
        objArr[2] = pointF2.x;
        objArr[3] = pointF2.y;
        PointF pointF3 = this.secondPoint;
        objArr[4] = pointF3.x;
        objArr[5] = pointF3.y;
        return String.format("", objArr);
    }

    public PointTriple(PointF firstPoint, PointF secondPoint, PointF thirdPoint) {
        this.firstPoint = firstPoint;
        this.secondPoint = secondPoint;
        this.thirdPoint = thirdPoint;
    }
}

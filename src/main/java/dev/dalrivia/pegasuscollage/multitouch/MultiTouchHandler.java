/*
 * Holds the state of a touch-driven transform (mode, start and end points, scale, rotation, angle,
 * flip, allowed operations, scale limits, focus and centre points) and writes it to a Parcel so it
 * can be saved and restored. The constructor creates four fresh matrices, which writeToParcel
 * never writes, so only the scalar, array and point state crosses a parcel round trip. The static
 * spacing helper measures the gap between two pointers of a MotionEvent.
 */
package dev.dalrivia.pegasuscollage.multitouch;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.MotionEvent;

import unnamed.IndexedParcelableCreator;

public final class MultiTouchHandler implements Parcelable {

    public int mode;
    public final PointF startPoint;
    public final PointF endPoint;
    public float scale;
    public float rotation;
    public float angle;
    public float[] values;
    public boolean flipped;
    public final boolean scalable;
    public final boolean rotatable;
    public final boolean translatable;

    public float maxScale;
    public final float minScale;
    public final PointF focusPoint;
    public final PointF centerPoint;
    public final Matrix matrix;
    public final Matrix savedMatrix;
    public final Matrix touchMatrix;
    public final Matrix drawMatrix;

    public static final Creator<MultiTouchHandler> CREATOR = new IndexedParcelableCreator(11);

    public MultiTouchHandler(int mode, PointF startPoint, PointF endPoint, float scale, float rotation, float angle, float[] values, boolean flipped, boolean scalable, boolean rotatable, boolean translatable, float maxScale, float minScale, PointF focusPoint, PointF centerPoint) {
        // Calling getClass() on each point throws NullPointerException before any field is
        // assigned if a required point is null.
        startPoint.getClass();
        endPoint.getClass();
        focusPoint.getClass();
        centerPoint.getClass();
        this.mode = mode;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.scale = scale;
        this.rotation = rotation;
        this.angle = angle;
        this.values = values;
        this.flipped = flipped;
        this.scalable = scalable;
        this.rotatable = rotatable;
        this.translatable = translatable;
        this.maxScale = maxScale;
        this.minScale = minScale;
        this.focusPoint = focusPoint;
        this.centerPoint = centerPoint;
        // Every instance starts with four new identity matrices; none of them comes from the
        // arguments.
        this.matrix = new Matrix();
        this.savedMatrix = new Matrix();
        this.touchMatrix = new Matrix();
        this.drawMatrix = new Matrix();
    }

    // Distance between the first two pointers of the event.
    public static final float spacing(MotionEvent motionEvent) {
        final float x = motionEvent.getX(0);
        final float x2 = motionEvent.getX(1);
        final float y = motionEvent.getY(0);
        final float y2 = motionEvent.getY(1);
        // Euclidean distance of pointers 0 and 1, e.g. (0,0) and (3,4) give sqrt(9 + 16) = 5; the
        // event must carry at least two pointers.
        return (float)Math.sqrt((x - x2) * (x - x2) + (y - y2) * (y - y2));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.getClass();
        // Fields are written in constructor-argument order, and CREATOR must read them back in
        // exactly this order, or every later value is shifted.
        parcel.writeInt(this.mode);
        parcel.writeParcelable(this.startPoint, flags);
        parcel.writeParcelable(this.endPoint, flags);
        parcel.writeFloat(this.scale);
        parcel.writeFloat(this.rotation);
        parcel.writeFloat(this.angle);
        parcel.writeFloatArray(this.values);
        // Booleans are written as ints, 1 for true and 0 for false.
        parcel.writeInt((int)(this.flipped ? 1 : 0));
        parcel.writeInt((int)(this.scalable ? 1 : 0));
        parcel.writeInt((int)(this.rotatable ? 1 : 0));
        parcel.writeInt((int)(this.translatable ? 1 : 0));
        parcel.writeFloat(this.maxScale);
        parcel.writeFloat(this.minScale);
        parcel.writeParcelable(this.focusPoint, flags);
        parcel.writeParcelable(this.centerPoint, flags);
    }
}

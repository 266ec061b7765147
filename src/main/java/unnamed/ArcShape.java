/*
 * Appends an elliptical arc with fixed bounds to a Path that already carries a transform;
 * startAngle and sweepAngle, in degrees, stay mutable and are read only when applyToPath runs.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class ArcShape extends PathStep {
    /**
     * Shared by every instance and refilled on each call, so no RectF is allocated per arc.
     */
    public static final RectF rect = new RectF();
    public final float bottom;
    public final float left;
    public final float right;
    public float sweepAngle;
    public final float top;
    public float startAngle;

    public ArcShape(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final void applyToPath(Matrix matrix, Path path) {
        // Undoing the matrix first lets the bounds be given in local coordinates; the inverse is
        // written into the inherited matrix field.
        Matrix inverse = this.matrix;
        matrix.invert(inverse);
        path.transform(inverse);
        float left = this.left;
        float top = this.top;
        float right = this.right;
        float bottom = this.bottom;
        RectF rectF = rect;
        rectF.set(left, top, right, bottom);
        path.arcTo(rectF, this.startAngle, this.sweepAngle, false);
        path.transform(matrix);
    }
}

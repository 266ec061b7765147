/*
 * Draws the soft shadow of an ArcShape as a radial gradient clipped to an elliptical wedge. The
 * gradient colors and stop positions live in static arrays on ShadowPaints, so every draw call
 * overwrites them before building its shader. Positive sweeps also build a wedge path, enlarge the
 * bounds by the shadow size and cut the wedge out so only the outer ring is shaded; negative
 * sweeps reverse the color order and skip both steps.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

public final class ArcShadowDrawer extends ShadowBase {

    public final ArcShape arcShape;

    public ArcShadowDrawer(ArcShape arcShape) {
        this.arcShape = arcShape;
    }

    @Override
    public final void draw(Matrix matrix, ShadowPaints shadowPaints, int i, Canvas canvas) {
        float f2 = this.arcShape.startAngle;
        float f3 = this.arcShape.sweepAngle;
        RectF rectF = new RectF(this.arcShape.left, this.arcShape.top, this.arcShape.right, this.arcShape.bottom);
        Paint paint = (Paint) shadowPaints.shadowPaint;

        // A negative sweep reverses the gradient color order and skips building, insetting and
        // clipping the wedge.
        boolean negativeSweep = f3 < 0.0f;
        int[] iArr = ShadowPaints.colors;

        // rectF2 is the same object as rectF, so the inset below also changes rectF, after the
        // path has already been built from the original bounds.
        RectF rectF2 = rectF;
        Path path = (Path) shadowPaints.arcPath;
        if (negativeSweep) {
            iArr[0] = 0;
            iArr[1] = shadowPaints.endColor;
            iArr[2] = shadowPaints.middleColor;
            iArr[3] = shadowPaints.startColor;
        } else {
            // Rewinds the shared path, then traces a closed wedge from the center along the arc so
            // it can be clipped out later.
            path.rewind();
            path.moveTo(rectF.centerX(), rectF.centerY());
            path.arcTo(rectF, f2, f3);
            path.close();
            float f4 = (float) (-i);

            // A negative inset grows the bounds by i on each side, so the gradient extends i
            // pixels beyond the shape.
            rectF2.inset(f4, f4);
            iArr[0] = 0;
            iArr[1] = shadowPaints.startColor;
            iArr[2] = shadowPaints.middleColor;
            iArr[3] = shadowPaints.endColor;
        }

        // Gradient radius; when it is zero or negative nothing is drawn and the shared shader is
        // left unchanged.
        float width = rectF2.width() / 2.0f;
        if (width > 0.0f) {
            // Places the solid-to-fade stops across the last i pixels of the radius: with a radius
            // of 50 and i of 10, the second stop is 0.8 and the third is 0.9.
            float f5 = 1.0f - ((float) i) / width;
            float[] fArr = ShadowPaints.positions;
            fArr[1] = f5;
            fArr[2] = ((1.0f - f5) / 2.0f) + f5;
            paint.setShader(new RadialGradient(rectF2.centerX(), rectF2.centerY(), width, iArr
                    , fArr, Shader.TileMode.CLAMP));
            canvas.save();
            canvas.concat(matrix);
            // Squashes the vertical axis by the height-to-width ratio so the circular gradient
            // follows an oval arc.
            canvas.scale(1.0f, rectF2.height() / rectF2.width());
            if (!negativeSweep) {
                // Clip DIFFERENCE excludes the wedge interior, so the gradient is drawn only in
                // the ring outside the arc.
                canvas.clipPath(path, Region.Op.DIFFERENCE);
                canvas.drawPath(path, (Paint) shadowPaints.clearPaint);
            }

            canvas.drawArc(rectF2, f2, f3, true, paint);
            // Restores the canvas to undo the matrix, scale and clip applied after the save.
            canvas.restore();
        }
    }
}

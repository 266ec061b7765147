package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * One item on a dev.pegasus.stickers.StickerView: its content is drawn in its own 0..width,
 * 0..height space and placed on the view by matrix (move, scale, rotate).
 */
public abstract class Sticker2 {
    public final Matrix matrix = new Matrix();

    public abstract int getWidth();

    public abstract int getHeight();

    /** Draws the content in its own space; the view applies matrix around it. */
    public abstract void drawContent(Canvas canvas);

    public final void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        drawContent(canvas);
        canvas.restore();
    }

    /** The four corners and the bounds as the view shows them. */
    public final float[] getMappedCorners() {
        float[] pts = {0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
        matrix.mapPoints(pts);
        return pts;
    }

    public final boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) return false;
        float[] p = {x, y};
        inverse.mapPoints(p);
        return new RectF(0, 0, getWidth(), getHeight()).contains(p[0], p[1]);
    }

    public final float[] getMappedCenter() {
        float[] c = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(c);
        return c;
    }
}

/*
 * Each draw and each touch recompute a centre-fit matrix from picture to view, and its inverse.
 * Touches pass through the inverse, so strokes are stored in picture pixels, while onDraw
 * concatenates the forward matrix to show them on screen. The stroke under the finger stays apart
 * until the gesture ends.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Free-hand drawing over a picture: the picture is fitted into the view, each finger stroke is
 * kept in picture coordinates with its colour and width, and getBitmap renders picture plus
 * strokes at the picture's size. Strokes go through history for undo/redo.
 */
public class DrawView extends View {
    public BrushSettings brush = new BrushSettings();
    /**
     * Opaque black; it is read when a stroke starts, so a change affects only later strokes.
     */
    public int color = 0xFF000000;
    public final EditHistory history = new EditHistory();
    public Bitmap bitmap;
    private final Matrix fitMatrix = new Matrix();
    /**
     * Only refreshed when the fit succeeds, so with no picture or no size it keeps its last value.
     */
    private final Matrix inverse = new Matrix();
    /**
     * Null between gestures; it is not in history, so getBitmap leaves it out.
     */
    private Stroke active;

    public DrawView(Context context) {
        this(context, null);
    }

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registering invalidate gives the history a way to repaint the view.
        history.listeners.add(this::invalidate);
    }

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    /** The picture with every stroke that is not undone, at the picture's size. */
    public final Bitmap getBitmap() {
        // A mutable copy keeps the source picture untouched; this canvas has no matrix, so strokes
        // land at their stored picture coordinates.
        Bitmap out = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(out);
        for (Object stroke : history.strokes) {
            ((Stroke) stroke).draw(canvas);
        }
        return out;
    }

    private void updateMatrix() {
        fitMatrix.reset();
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) return;
        // CENTER scales uniformly by the smaller ratio and centres the result: a 2000x1000 picture
        // in a 1000x1000 view scales by 0.5 and sits 250 px down.
        fitMatrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        fitMatrix.invert(inverse);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) return;
        updateMatrix();
        canvas.save();
        canvas.concat(fitMatrix);
        canvas.drawBitmap(bitmap, 0, 0, null);
        for (Object stroke : history.strokes) {
            ((Stroke) stroke).draw(canvas);
        }
        if (active != null) active.draw(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return false;
        updateMatrix();
        float[] p = {event.getX(), event.getY()};
        inverse.mapPoints(p);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Dividing by the fit scale keeps the on-screen width: width 10 at scale 0.5
                // stores 20 picture px. The floor avoids dividing by zero.
                active = new Stroke(color, brush.strokeWidth() / Math.max(1e-3f, scale()));
                active.path.moveTo(p[0], p[1]);
                // A tiny segment makes a tap with no movement still leave a round dot.
                active.path.lineTo(p[0] + 0.1f, p[1] + 0.1f);
                break;
            case MotionEvent.ACTION_MOVE:
                if (active != null) active.path.lineTo(p[0], p[1]);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancel commits the stroke like up, so an interrupted gesture keeps what was
                // drawn.
                if (active != null) history.add(active);
                active = null;
                break;
            default:
                // Other actions, such as a second finger going down, are left unconsumed.
                return false;
        }
        invalidate();
        return true;
    }

    private float scale() {
        float[] v = new float[9];
        fitMatrix.getValues(v);
        // The X scale alone suffices because the CENTER fit is uniform.
        return v[Matrix.MSCALE_X];
    }

    /** One stroke: a path with its paint. */
    public static final class Stroke {
        public final Path path = new Path();
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Stroke(int color, float width) {
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(width);
        }

        void draw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }
    }
}

// Stand-in for com.ortiz.touchview.TouchImageView (MikeOrtiz/TouchImageView, published only on
// JitPack, which no registry here serves): an image view that fits its picture and zooms it. The
// library's own internals that the app's code holds drive it: unnamed.ZoomTouchListener (drag)
// and unnamed.ZoomAnimation (the double-tap zoom); pinch scales through a ScaleGestureDetector.
// Members keep the short names those internals call: b the image matrix, i the state, d zoom on,
// G/H the pinch and tap detectors, s a running fling (none here), y/z the view size, J the
// caller's touch listener.
package com.ortiz.touchview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.ZoomAnimation;
import unnamed.ZoomTouchListener;

public class TouchImageView extends AppCompatImageView {
    private static final float MIN_ZOOM = 1f;
    private static final float MAX_ZOOM = 3f;

    public final Matrix b = new Matrix();
    public ImageActionState i = ImageActionState.NONE;
    public boolean d = true;
    public ScaleGestureDetector G;
    public GestureDetector H;
    public Object s;
    public int y;
    public int z;
    public View.OnTouchListener J;
    private float currentZoom = 1f;
    private final float[] values = new float[9];

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.MATRIX);
        G = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                c(TouchImageView.this, ImageActionState.ZOOM);
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                o(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY(), true);
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                c(TouchImageView.this, ImageActionState.NONE);
            }
        });
        H = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!d || i != ImageActionState.NONE) return false;
                float target = currentZoom == MIN_ZOOM ? MAX_ZOOM : MIN_ZOOM;
                postOnAnimation(new ZoomAnimation(TouchImageView.this, target, e.getX(), e.getY(), false));
                return true;
            }
        });
        super.setOnTouchListener(new ZoomTouchListener(this));
    }

    /** The caller's listener runs after the view's own handling (ZoomTouchListener). */
    @Override
    public void setOnTouchListener(View.OnTouchListener listener) {
        J = listener;
    }

    public static void c(TouchImageView view, ImageActionState state) {
        view.i = state;
    }

    public float getCurrentZoom() {
        return currentZoom;
    }

    /** The picture's width on screen at the current zoom. */
    public static float b(TouchImageView view) {
        return view.fitScale() * view.drawableWidth() * view.currentZoom;
    }

    /** The picture's height on screen at the current zoom. */
    public static float a(TouchImageView view) {
        return view.fitScale() * view.drawableHeight() * view.currentZoom;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        y = w;
        z = h;
        fitImage();
    }

    /** Zoom 1: the whole picture, centred. */
    private void fitImage() {
        currentZoom = 1f;
        b.reset();
        if (getDrawable() == null || y == 0 || z == 0) return;
        float scale = fitScale();
        b.setScale(scale, scale);
        b.postTranslate((y - scale * drawableWidth()) / 2, (z - scale * drawableHeight()) / 2);
        setImageMatrix(b);
    }

    private float fitScale() {
        if (drawableWidth() == 0 || drawableHeight() == 0 || y == 0 || z == 0) return 1f;
        return Math.min(y / (float) drawableWidth(), z / (float) drawableHeight());
    }

    private int drawableWidth() {
        return getDrawable() == null ? 0 : getDrawable().getIntrinsicWidth();
    }

    private int drawableHeight() {
        return getDrawable() == null ? 0 : getDrawable().getIntrinsicHeight();
    }

    /** Scales by deltaScale about the focus, within the zoom limits, then keeps the picture in view. */
    public void o(double deltaScale, float focusX, float focusY, boolean stretchToFit) {
        float origZoom = currentZoom;
        float zoom = (float) (currentZoom * deltaScale);
        zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
        float factor = zoom / origZoom;
        currentZoom = zoom;
        b.postScale(factor, factor, focusX, focusY);
        g();
        setImageMatrix(b);
    }

    /** A view point in picture coordinates (clipped to the picture when asked). */
    public PointF r(float x, float yPos, boolean clip) {
        b.getValues(values);
        float scale = values[Matrix.MSCALE_X];
        float px = (x - values[Matrix.MTRANS_X]) / scale;
        float py = (yPos - values[Matrix.MTRANS_Y]) / scale;
        if (clip) {
            px = Math.max(0, Math.min(px, drawableWidth()));
            py = Math.max(0, Math.min(py, drawableHeight()));
        }
        return new PointF(px, py);
    }

    /** A picture point in view coordinates. */
    public PointF q(float bx, float by) {
        b.getValues(values);
        return new PointF(values[Matrix.MTRANS_X] + values[Matrix.MSCALE_X] * bx,
                values[Matrix.MTRANS_Y] + values[Matrix.MSCALE_Y] * by);
    }

    /** After a scale: centres an axis the picture fits in, else keeps the picture's edges at the view's. */
    public void g() {
        b.getValues(values);
        values[Matrix.MTRANS_X] = fixedTrans(values[Matrix.MTRANS_X], y, b(this));
        values[Matrix.MTRANS_Y] = fixedTrans(values[Matrix.MTRANS_Y], z, a(this));
        b.setValues(values);
    }

    /** After a drag: the same bounds. */
    public void h() {
        g();
    }

    private static float fixedTrans(float trans, float viewSize, float contentSize) {
        if (contentSize <= viewSize) return (viewSize - contentSize) / 2;
        return Math.max(viewSize - contentSize, Math.min(0, trans));
    }
}

/*
 * Animates a TouchImageView's zoom over 500 ms. The constructor records the start and target zoom
 * and a focus point, and sets the ANIMATE_ZOOM state. Each run scales toward the eased zoom,
 * shifts the matrix so the focus moves from startPoint toward endPoint, and reposts itself until
 * the ease reaches 1. At that point the state returns to NONE.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.ortiz.touchview.ImageActionState;
import com.ortiz.touchview.TouchImageView;

public final class ZoomAnimation implements Runnable {
    public final TouchImageView view;
    public final long startTime;
    public final float startZoom;
    public final float targetZoom;
    public final float focusX;
    public final float focusY;
    public final AccelerateDecelerateInterpolator interpolator;
    public final PointF startPoint;
    public final PointF endPoint;
    public final boolean stretchToFit;

    public ZoomAnimation(TouchImageView view, float targetZoom, float focusX, float focusY, boolean stretchToFit) {
        this.view = view;
        AccelerateDecelerateInterpolator interp = new AccelerateDecelerateInterpolator();
        this.interpolator = interp;
        TouchImageView.c(view, ImageActionState.ANIMATE_ZOOM);
        this.startTime = System.currentTimeMillis();
        this.startZoom = view.getCurrentZoom();
        this.targetZoom = targetZoom;
        this.stretchToFit = stretchToFit;

        // The focus is converted once through view.r, and every frame reuses the stored result.
        PointF pBefore = view.r(focusX, focusY, false);
        this.focusX = pBefore.x;
        this.focusY = pBefore.y;

        // startPoint is what view.q gives for the stored focus before any scaling. run calls the
        // same method after each scale to find the correction.
        this.startPoint = view.q(this.focusX, this.focusY);
        this.endPoint = new PointF((float) (view.y / 2), (float) (view.z / 2));
    }

    @Override
    public final void run() {
        TouchImageView view = this.view;
        Matrix transform = view.b;
        Drawable drawable = view.getDrawable();
        ImageActionState newState = ImageActionState.NONE;

        // Without a drawable the animation ends at once: the state goes to NONE and nothing is
        // reposted.
        if (drawable == null) {
            TouchImageView.c(view, newState);
            return;
        }

        long elapsed = System.currentTimeMillis() - this.startTime;
        float duration = 500.0f;
        // progress is clamped at 1, so a frame that arrives after 500 ms still lands exactly on
        // the target.
        float progress = Math.min(1.0f, ((float) elapsed) / duration);
        float interpolatedRatio = this.interpolator.getInterpolation(progress);

        // The factor is taken relative to the current zoom. Example: start 1, target 3, ease 0.5
        // and current zoom 1.5 give a desired zoom of 2 and a factor of 2/1.5 ≈ 1.333.
        double newZoom = (this.startZoom + (double) interpolatedRatio * (this.targetZoom - this.startZoom)) / (double) view.getCurrentZoom();
        view.o(newZoom, this.focusX, this.focusY, this.stretchToFit);

        // Each frame's target position lies between the start and end points by the eased ratio.
        float translateX = this.startPoint.x + interpolatedRatio * (this.endPoint.x - this.startPoint.x);
        float translateY = this.startPoint.y + interpolatedRatio * (this.endPoint.y - this.startPoint.y);

        PointF after = view.q(this.focusX, this.focusY);
        // Translating by the difference moves the focus's position, as reported by view.q, onto
        // this frame's target.
        transform.postTranslate(translateX - after.x, translateY - after.y);

        view.g();
        view.setImageMatrix(view.b);

        // The animation reposts while the ease is below 1. The final frame resets the state
        // instead.
        if (interpolatedRatio < 1.0f) {
            view.postOnAnimation(this);
        } else {
            TouchImageView.c(view, newState);
        }
    }
}

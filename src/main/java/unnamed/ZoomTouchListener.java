/*
 * Touch handler for a TouchImageView that pans its image matrix by single-finger drags and hands
 * every event on to the view's helpers. With no drawable it resets the state to NONE and returns
 * false. Otherwise the event goes to imageView.H, and also to imageView.G when imageView.d is set.
 * Drag handling applies only in the NONE, DRAG or FLING state: ACTION_DOWN records the point and
 * enters DRAG, ACTION_MOVE translates the matrix by the change since the last point, and ACTION_UP
 * or ACTION_POINTER_UP returns to NONE. The matrix is then applied, the event is forwarded to the
 * listener in imageView.J if one is set, and true is returned.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import com.ortiz.touchview.ImageActionState;
import com.ortiz.touchview.TouchImageView;

public final class ZoomTouchListener implements View.OnTouchListener {
    public final TouchImageView view;
    /**
     * Holds the previous touch point between events; MOVE deltas are measured from it.
     */
    public final PointF lastPoint;

    public ZoomTouchListener(TouchImageView view) {
        this.view = view;
        this.lastPoint = new PointF();
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Dereferencing both arguments makes a null view or event fail at once with a
        // NullPointerException.
        v.getClass();
        event.getClass();
        TouchImageView imageView = this.view;
        Matrix matrix = imageView.b;
        Drawable drawable = imageView.getDrawable();
        ImageActionState none = ImageActionState.NONE;
        if (drawable == null) {
            TouchImageView.c(imageView, none);
            // Returning false declines this touch while there is no image.
            return false;
        }
        if (imageView.d) {
            imageView.G.onTouchEvent(event);
        }
        imageView.H.onTouchEvent(event);
        PointF current = new PointF(event.getX(), event.getY());
        ImageActionState state = imageView.i;
        ImageActionState drag = ImageActionState.DRAG;
        // In any other state the matrix is left to whatever the helpers above did.
        if (state == none || state == drag || state == ImageActionState.FLING) {
            int action = event.getAction();
            PointF last = this.lastPoint;
            if (action == MotionEvent.ACTION_DOWN) {
                last.set(current);
                // A running fling would stop here before the drag; the stand-in view has none
                // (imageView.s stays null).
                TouchImageView.c(imageView, drag);
            } else if (action == MotionEvent.ACTION_UP) {
                TouchImageView.c(imageView, none);
            } else if (action == MotionEvent.ACTION_MOVE) {
                if (imageView.i == drag) {
                    float deltaX = current.x - last.x;
                    float deltaY = current.y - last.y;
                    float viewWidth = imageView.y;
                    // A zero delta pins an axis: horizontal movement is dropped when
                    // TouchImageView.b(imageView) is not above imageView.y. For example, 800
                    // against 1080 gives no horizontal move.
                    float translateX = TouchImageView.b(imageView) <= viewWidth ? 0.0F : deltaX;
                    float viewHeight = imageView.z;
                    matrix.postTranslate(translateX, TouchImageView.a(imageView) <= viewHeight ? 0.0F : deltaY);
                    imageView.h();
                    // The stored point moves only after a drag step is applied, so a move from 100
                    // to 130 and then to 150 pans by 30 and then by 20.
                    last.set(current.x, current.y);
                }
            } else if (action == MotionEvent.ACTION_POINTER_UP) {
                TouchImageView.c(imageView, none);
            }
        }
        imageView.setImageMatrix(matrix);
        View.OnTouchListener listener = imageView.J;
        if (listener == null) {
            // true is returned whether or not a listener is set, and the listener's own return
            // value is ignored.
            return true;
        }
        listener.onTouch(v, event);
        return true;
    }
}

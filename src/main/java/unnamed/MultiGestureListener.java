/*
 * Routes GestureDetector callbacks to one of several views chosen by gestureKind: 0 a
 * BottomSheetDragHandleView, 1 a PhotoTileView, 2 a TemplateView, 3 a TimePickerView and 4 a
 * TouchImageView. Each callback switches on gestureKind and casts target to the matching type, so
 * the pair given to the constructor must agree or the cast throws ClassCastException. Kinds
 * without a case in a callback fall back to SimpleOnGestureListener. For kind 2, onDown stores the
 * touch position and pointer id on the TemplateView, and onScroll reads them to turn each move
 * into an offset.
 */
package unnamed;

import android.content.ClipData;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimePickerView;
import com.ortiz.touchview.ImageActionState;
import com.ortiz.touchview.TouchImageView;

import dev.dalrivia.templates.TemplateView;

public final class MultiGestureListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * Selects the branch every callback runs; values outside 0 to 4 only ever reach default
     * branches.
     */
    public final int gestureKind;
    /**
     * The view the callbacks act on; it is cast without a check, so its runtime type must match
     * gestureKind.
     */
    public final Object target;

    public MultiGestureListener(int kind, Object target) {
        this.gestureKind = kind;
        this.target = target;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        switch (this.gestureKind) {
            case 0:
                BottomSheetBehavior<?> bottomSheetBehavior = ((BottomSheetDragHandleView) this.target).b;
                // Only when the behaviour exists and its flag J is set does a double tap call O(5)
                // and count as handled; otherwise the superclass answer is returned.
                if (bottomSheetBehavior != null && bottomSheetBehavior.J) {
                    bottomSheetBehavior.O(5);
                    break;
                } else {
                    return super.onDoubleTap(motionEvent);
                }
            case 1:
                // getClass() throws NullPointerException on a null event, so a null event fails
                // here before the view is touched.
                motionEvent.getClass();
                PhotoTileView photoTileView = (PhotoTileView) this.target;
                // Without a tile holder the double tap is ignored, yet the final return still
                // reports it as handled.
                if (photoTileView.tileHolder != null) {
                    photoTileView.handleDoubleTap();
                    break;
                }
                break;
            case 2:
                motionEvent.getClass();
                Log.d("MyTag", "onDoubleTap: gestureDetector is called");
                TemplateView templateView = (TemplateView) this.target;
                // Taps outside touchBounds are ignored but still reported as handled.
                if (templateView.touchBounds.contains(motionEvent.getX(), motionEvent.getY())) {
                    templateView.handleDoubleTap();
                    break;
                }
                break;
            case 3:
                MaterialTimePicker materialTimePicker = ((TimePickerView) this.target).x;
                // With a picker attached, sets its K to 1, calls j with H and then c on x, and
                // consumes the tap; with no picker the tap stays unhandled.
                if (materialTimePicker != null) {
                    materialTimePicker.K = 1;
                    materialTimePicker.j(materialTimePicker.H);
                    materialTimePicker.x.c();
                    return true;
                }
                return false;
            case 4:
                TouchImageView touchImageView = (TouchImageView) this.target;
                // Zoom on double tap needs flag d; the listener I, if set, is called first so it
                // sees the event even when zoom is skipped.
                if (motionEvent != null && touchImageView.d) {
                    GestureDetector.OnDoubleTapListener onDoubleTapListener = touchImageView.I;
                    boolean onDoubleTap = onDoubleTapListener != null ? onDoubleTapListener.onDoubleTap(motionEvent) : false;
                    // Zoom toggles only while the action state is NONE; in any other state the
                    // listener's answer is returned.
                    if (touchImageView.i == ImageActionState.NONE) {
                        // A double-tap scale of 0 counts as unset, so n is used instead.
                        float doubleTapScale = touchImageView.getDoubleTapScale() == 0.0f ? touchImageView.n : touchImageView.getDoubleTapScale();
                        float currentZoom = touchImageView.getCurrentZoom();
                        float minZoom = touchImageView.k;
                        // Toggles between the minimum k and the tap scale: with k at 1.0 and the
                        // zoom at 1.0 the target is the tap scale, say 3.0; from 3.0, or any zoom
                        // not exactly k, it is 1.0.
                        float targetZoom = currentZoom == minZoom ? doubleTapScale : minZoom;
                        // The zoom is animated around the tap point and starts on the next
                        // animation frame, not at once.
                        touchImageView.postOnAnimation(new ZoomAnimation(touchImageView, targetZoom, motionEvent.getX(), motionEvent.getY(), false));
                        return true;
                    }
                    return onDoubleTap;
                }
                return false;
            default:
                // Other kinds only reject a null event, read coordinates they never use, and
                // consume the tap.
                motionEvent.getClass();
                motionEvent.getX();
                motionEvent.getY();
                return true;
        }
        // Reached through the breaks of kinds 0, 1 and 2, all of which report the double tap as
        // handled.
        return true;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public boolean onDoubleTapEvent(MotionEvent motionEvent) {
        switch (this.gestureKind) {
            case 4:
                GestureDetector.OnDoubleTapListener onDoubleTapListener = ((TouchImageView) this.target).I;
                return onDoubleTapListener == null ? false : onDoubleTapListener.onDoubleTapEvent(motionEvent);
            default:
                return super.onDoubleTapEvent(motionEvent);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public boolean onDown(MotionEvent motionEvent) {
        switch (this.gestureKind) {
            case 0:
                // The down counts as handled only while the handle is clickable.
                return ((BottomSheetDragHandleView) this.target).isClickable();
            case 2:
                motionEvent.getClass();
                TemplateView templateView = (TemplateView) this.target;
                VelocityTracker velocityTracker = templateView.velocityTracker;
                // Downs outside touchBounds keep the previous drag anchor, yet still return true.
                if (templateView.touchBounds.contains(motionEvent.getX(), motionEvent.getY())) {
                    Log.d("MyTag", "gestureDetector: onDown is called");
                    templateView.lastTouchX = motionEvent.getX();
                    templateView.lastTouchY = motionEvent.getY();
                    // The pointer id is saved so onScroll can look that finger up by id.
                    templateView.activePointerId = motionEvent.getPointerId(0);
                    if (velocityTracker != null) {
                        velocityTracker.clear();
                        velocityTracker.addMovement(motionEvent);
                    }
                }
                return true;
            default:
                return super.onDown(motionEvent);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
        switch (this.gestureKind) {
            case 4:
                TouchImageView touchImageView = (TouchImageView) this.target;
                // A running fling is stopped first: its owner's state goes back to NONE through c
                // and its scroller is forced to finish.
                FlingAnimation flingAnimation = touchImageView.s;
                if (flingAnimation != null) {
                    TouchImageView.c((TouchImageView) flingAnimation.owner, ImageActionState.NONE);
                    ((OverScroller) ((DismissListener) flingAnimation.scrollerHolder).scroller).forceFinished(true);
                }
                // Velocities are truncated to int; the new fling is kept in s so the next fling
                // can cancel it.
                FlingAnimation flingAnimation2 = new FlingAnimation(touchImageView, (int) velocityX, (int) velocityY);
                touchImageView.postOnAnimation(flingAnimation2);
                touchImageView.s = flingAnimation2;
                // Returns the superclass result, so the fling is not reported as consumed even
                // though it started.
                return super.onFling(motionEvent, motionEvent2, velocityX, velocityY);
            default:
                return super.onFling(motionEvent, motionEvent2, velocityX, velocityY);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public void onLongPress(MotionEvent motionEvent) {
        switch (this.gestureKind) {
            case 0:
                ((BottomSheetDragHandleView) this.target).performLongClick(motionEvent.getX(), motionEvent.getY());
                return;
            case 1:
                motionEvent.getClass();
                PhotoTileView photoTileView = (PhotoTileView) this.target;
                TileHolder tileHolder = photoTileView.tileHolder;
                // Dragging starts only when the shared tile state holds more than one tile.
                if (tileHolder != null && ((TileState) ((DialogDismissListener) tileHolder).state).tiles.size() > 1) {
                    // The tag encodes the item's x, y and path, such as "x=0,y=1,path=a.jpg", and
                    // becomes both label and text of the clip.
                    photoTileView.setTag("x=" + photoTileView.getPhotoItem().x + ",y=" + photoTileView.getPhotoItem().y + ",path=" + photoTileView.getPhotoItem().path);
                    // The view itself goes in as the drag's local state, and flag value 0 sets no
                    // drag options.
                    photoTileView.startDragAndDrop(ClipData.newPlainText(photoTileView.getTag().toString(), photoTileView.getTag().toString()), new View.DragShadowBuilder(photoTileView), photoTileView, 0);
                    return;
                }
                return;
            case 4:
                ((TouchImageView) this.target).performLongClick();
                return;
            default:
                super.onLongPress(motionEvent);
                return;
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX, float distanceY) {
        switch (this.gestureKind) {
            case 2:
                motionEvent2.getClass();
                Log.d("MyTag", "gestureDetector: onScroll is called");
                TemplateView templateView = (TemplateView) this.target;
                // Uses the id saved in onDown; if that finger is gone the index is -1 and nothing
                // moves, though the event is still consumed.
                int findPointerIndex = motionEvent2.findPointerIndex(templateView.activePointerId);
                if (findPointerIndex != -1) {
                    // The supplied distances are ignored; movement is measured from the stored
                    // touch, so last x 100 and now 112 adds 12 to offsetX.
                    float x = motionEvent2.getX(findPointerIndex) - templateView.lastTouchX;
                    float y = motionEvent2.getY(findPointerIndex) - templateView.lastTouchY;
                    templateView.offsetX += x;
                    templateView.offsetY += y;
                    templateView.lastTouchX = motionEvent2.getX(findPointerIndex);
                    templateView.lastTouchY = motionEvent2.getY(findPointerIndex);
                    templateView.applyOffset();
                    return true;
                }
                return true;
            default:
                return super.onScroll(motionEvent, motionEvent2, distanceX, distanceY);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        switch (this.gestureKind) {
            case 0:
                BottomSheetDragHandleView bottomSheetDragHandleView = (BottomSheetDragHandleView) this.target;
                int ignored = BottomSheetDragHandleView.k;
                // The handle's own a() decides whether the tap is handled.
                return bottomSheetDragHandleView.a();
            case 1:
                motionEvent.getClass();
                PhotoTileView photoTileView = (PhotoTileView) this.target;
                TileHolder tileHolder = photoTileView.tileHolder;
                if (tileHolder != null) {
                    // The tap reaches the click handler's listener only when holder and handler
                    // both exist; either way it is reported as handled.
                    ImageCacheHolder2 imageCacheHolder2 = ((TileState) ((DialogDismissListener) tileHolder).state).clickHandler;
                    if (imageCacheHolder2 != null) {
                        ((TileClickListener) imageCacheHolder2.listener).onTileClick(photoTileView);
                        return true;
                    }
                    return true;
                }
                return true;
            case 4:
                TouchImageView touchImageView = (TouchImageView) this.target;
                GestureDetector.OnDoubleTapListener onDoubleTapListener = touchImageView.I;
                // A listener I, when set, decides the result; only without one does the view fall
                // back to performClick.
                Boolean valueOf = onDoubleTapListener == null ? null : Boolean.valueOf(onDoubleTapListener.onSingleTapConfirmed(motionEvent));
                return valueOf == null ? touchImageView.performClick() : valueOf.booleanValue();
            default:
                return super.onSingleTapConfirmed(motionEvent);
        }
    }
}

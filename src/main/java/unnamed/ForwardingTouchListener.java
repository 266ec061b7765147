/*
 * Watches touches on a view and decides when to redirect a gesture to a popup list. A move that
 * carries the active pointer past the view's bounds plus touch slop cancels the delayed runnables
 * posted on down and asks forwardTouch whether to start. While forwarding, events are translated
 * into the list's coordinates until the list stops handling them or the gesture ends. Detaching
 * the view resets the shared flag and pointer id.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class ForwardingTouchListener implements View.OnTouchListener, View.OnAttachStateChangeListener {
    public final View view;
    public final float touchSlop;
    public final int tapTimeout;
    public final int longPressTimeout;
    public ForwardingRunnable pendingPress;
    public ForwardingRunnable pendingLongPress;
    public int activePointerId;
    public boolean forwarding;
    public final int[] location = new int[2];

    public abstract ListPopup getPopup();

    public ForwardingTouchListener(View view) {
        this.view = view;
        view.setLongClickable(true);
        view.addOnAttachStateChangeListener(this);
        this.touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        this.tapTimeout = ViewConfiguration.getTapTimeout();
        // Midpoint of the tap and long-press timeouts: 100 ms and 500 ms give 300 ms.
        this.longPressTimeout = (this.tapTimeout + ViewConfiguration.getLongPressTimeout()) / 2;
    }

    @Override
    public final void onViewAttachedToWindow(View vp) {
    }

    @Override
    public final void onViewDetachedFromWindow(View vp) {
        this.forwarding = false;
        this.activePointerId = -1;
        if (this.pendingPress != null) {
            this.view.removeCallbacks(this.pendingPress);
        }
    }

    @Override
    public final boolean onTouch(View vp, MotionEvent event) {
        boolean originalForwarding = this.forwarding;
        View view = this.view;
        boolean forwarding;
        if (originalForwarding) {
            // While forwarding, an unhandled event makes dismissPopup run, and the base version
            // returns true, so forwarding stops after dismissing.
            forwarding = this.onTouchForwarded(event) || !dismissPopup();
        } else {
            forwarding = this.onTouchObserved(event);
            if (forwarding) {
                // Cancel the view's own touch handling once forwarding starts
                long now = SystemClock.uptimeMillis();
                // Action 3 is ACTION_CANCEL, sent at (0, 0) with no meta state.
                MotionEvent e = MotionEvent.obtain(now, now, 3, 0.0F, 0.0F, 0);
                view.onTouchEvent(e);
                e.recycle();
            }
        }

        this.forwarding = forwarding;
        // Also returns true when forwarding has just ended, so the event that ends it is still
        // consumed.
        return forwarding || originalForwarding;
    }

    private boolean onTouchObserved(MotionEvent event) {
        View view = this.view;
        if (view.isEnabled()) {
            switch(event.getActionMasked()) {
                // On down, the first pointer is remembered and both runnables are posted; they are
                // created once and reused on later gestures.
                case 0:
                    this.activePointerId = event.getPointerId(0);
                    if (this.pendingPress == null) {
                        this.pendingPress = new ForwardingRunnable(this, 0);
                    }

                    view.postDelayed(this.pendingPress, (long)this.tapTimeout);
                    if (this.pendingLongPress == null) {
                        this.pendingLongPress = new ForwardingRunnable(this, 1);
                    }

                    view.postDelayed(this.pendingLongPress, (long)this.longPressTimeout);
                    break;
                case 1:
                case 3:
                    this.cancelPendingCallbacks();
                    break;
                case 2:
                    int pointerIndex = event.findPointerIndex(this.activePointerId);
                    // If the active pointer is missing from the event, nothing happens and the
                    // method returns false.
                    if (pointerIndex >= 0) {
                        float x = event.getX(pointerIndex);
                        float y = event.getY(pointerIndex);
                        float touchSlop = this.touchSlop;
                        // Inside the bounds grown by slop, nothing happens: with width 100 and
                        // slop 8, x from -8 up to but not including 108 stays.
                        if (x >= -touchSlop && y >= -touchSlop && x < (float)(view.getRight() - view.getLeft()) + touchSlop && y < (float)(view.getBottom() - view.getTop()) + touchSlop) {
                            return false;
                        }

                        this.cancelPendingCallbacks();
                        // Stops the parent and its ancestors from intercepting the rest of the
                        // gesture.
                        view.getParent().requestDisallowInterceptTouchEvent(true);

                        // The subclass decides here whether forwarding starts.
                        return this.forwardTouch();
                    }
            }
        }

        return false;
    }

    // Passes the event on to the popup's list, translated into its coordinates
    private boolean onTouchForwarded(MotionEvent event) {
        View view = this.view;
        ListPopup popup = this.getPopup();
        // With no visible popup or list this returns false, which makes onTouch dismiss and stop
        // forwarding.
        if (popup != null && popup.isShowing()) {
            PopupListView listView = popup.getListView();
            if (listView != null && listView.isShown()) {
                MotionEvent forwarded = MotionEvent.obtainNoHistory(event);
                // Coordinates go from view-local to screen to list-local: a touch at (10, 5) in a
                // view at (50, 200), with the list at (40, 260), arrives at (20, -55).
                int[] location = this.location;
                view.getLocationOnScreen(location);
                forwarded.offsetLocation(location[0], location[1]);
                listView.getLocationOnScreen(location);
                forwarded.offsetLocation(-location[0], -location[1]);
                boolean handled = listView.onForwardedEvent(forwarded, this.activePointerId);
                forwarded.recycle();
                int actionMasked = event.getActionMasked();
                // Forwarding ends on up (1) or cancel (3) even when the list handled the event.
                return handled && actionMasked != 1 && actionMasked != 3;
            }
        }

        return false;
    }

    public final void cancelPendingCallbacks() {
        if (this.pendingLongPress != null) {
            this.view.removeCallbacks(this.pendingLongPress);
        }

        if (this.pendingPress != null) {
            this.view.removeCallbacks(this.pendingPress);
        }

    }

    public abstract boolean forwardTouch();

    /**
     * Always returns true in this base version; an override that returns false keeps onTouch
     * forwarding after an unhandled event.
     */
    public boolean dismissPopup() {
        ListPopup popup = this.getPopup();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }

        return true;
    }

}

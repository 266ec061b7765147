/*
 * A Runnable whose type code picks its job. Types 0 and 1 report a window visibility or focus
 * change to ViewStateTracker.notifyEvent, sending the pending flag as the value string. Any other
 * type, including the 2 set by the one-argument constructor, polls the tracker every 250 ms on
 * UiThread.handler until post() sets pending.
 */
package unnamed;

import android.os.Handler;

public final class DeferredViewEvent implements Runnable {

    public final ViewStateTracker listener;

    public boolean pending;
    public final int type;

    /**
     * Setting pending makes the next run skip its repost, which ends polling; the direct
     * checkState call gives one last check.
     */
    public void post() {
        this.pending = true;
        this.listener.checkState();
    }

    @Override
    public final void run() {
        int type = this.type;
        ViewStateTracker listener = this.listener;
        // 0: visibility change, 1: focus change, otherwise a repeating state check until posted.
        switch (type) {
            case 0:
                listener.notifyEvent("windowVisibilityChanged", "isVisible", String.valueOf(this.pending));
                return;
            case 1:
                listener.notifyEvent("windowFocusChanged", "hasWindowFocus", String.valueOf(this.pending));
                return;
            default:
                if (!this.pending) {
                    listener.checkState();
                    Handler handler = UiThread.handler;
                    // Removing before reposting keeps at most one queued copy of this runnable,
                    // even if run is also called directly.
                    handler.removeCallbacks(this);
                    handler.postDelayed(this, 250L);
                    return;
                }
                return;
        }
    }

    /**
     * For types 0 and 1, pending is the visibility or focus value that run reports.
     */
    public DeferredViewEvent(ViewStateTracker listener, boolean pending, int type) {
        this.type = type;
        this.pending = pending;
        this.listener = listener;
    }

    public DeferredViewEvent(ViewStateTracker listener) {
        this.type = 2;
        this.pending = false;
        this.listener = listener;
    }
}

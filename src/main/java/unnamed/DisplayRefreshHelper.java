/*
 * Tracks the refresh period of display 0 and the timestamp of the latest Choreographer frame.
 * register listens for display changes, starts frame callbacks and measures the period. Each frame
 * records its time and schedules the next one 500 ms later. A change to display 0 re-posts a frame
 * and measures the period again. unregister stops both sources and resets the two fields to the
 * unset value.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Choreographer;
import android.view.Display;

public final class DisplayRefreshHelper extends FrameCallbackBase implements Choreographer.FrameCallback {
    @Override
    public final void register() {
        this.displayManager.registerDisplayListener(this, TimeConstants.myLooperHandler());
        this.choreographer.postFrameCallback(this);
        Display display = this.displayManager.getDisplay(0);
        long j;
        if (display != null) {
            // The period in nanoseconds is one second divided by the rate, so 60 Hz gives 1E9 /
            // 60, truncated to 16,666,666.
            j = (long) (1E09 / display.getRefreshRate());
        } else {
            SharedUtils.logWarn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // Long.MIN_VALUE + 1 marks the period as unknown; unregister resets both fields to
            // this same value.
            j = -9223372036854775807L;
        }
        this.refreshPeriodNanos = j;
    }

    @Override
    public final void unregister() {
        this.displayManager.unregisterDisplayListener(this);
        this.choreographer.removeFrameCallback(this);
        this.lastFrameTimeNanos = -9223372036854775807L;
        this.refreshPeriodNanos = -9223372036854775807L;
    }

    @Override
    public final void doFrame(long j) {
        this.lastFrameTimeNanos = j;
        // Re-posting with a 500 ms delay samples frame times about twice a second while
        // registered, rather than on every frame.
        this.choreographer.postFrameCallbackDelayed(this, 500L);
    }

    @Override
    public final void onDisplayChanged(int i) {
        Display display;
        // Only display 0, the one measured in register, causes a new measurement; changes to other
        // displays are ignored.
        if (i == 0) {
            this.choreographer.postFrameCallback(this);
            display = this.displayManager.getDisplay(0);
            long j;
            if (display != null) {
                j = (long) (1E09 / display.getRefreshRate());
            } else {
                SharedUtils.logWarn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
                j = -9223372036854775807L;
            }
            this.refreshPeriodNanos = j;
        }
    }

    public DisplayRefreshHelper(Choreographer choreographer, DisplayManager displayManager) {
        super(choreographer, displayManager);
    }
}

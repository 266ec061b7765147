/*
 * Reports a playback state that has lasted ten minutes. Each update reads the host source's state
 * and arms a delayed message 4 on the host's RetryController when an active state starts or
 * changes. Once that same state has held for 600000 ms, it passes an error to the host's reporter.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.gms.internal.ads.lb;
import com.google.android.gms.internal.ads.zzfe;
import com.google.android.gms.internal.ads.zzjn;

public final class AdPlaybackMonitor {
    public boolean scheduled;
    public int lastType;
    public long lastTime;
    public final PlaybackHost host;

    public AdPlaybackMonitor(PlaybackHost host) {
        this.host = host;
    }

    public final void update() {
        PlaybackHost player = this.host;
        lb adPlayer = (lb) player.source;
        RetryController retry = (RetryController) player.scheduler;

        int state = adPlayer.Y1();
        boolean active = adPlayer.d2() && adPlayer.W1() != 1 && adPlayer.W1() != 4 && state != 0 && state != 1;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // When inactive, cancel runs only if a timer was armed, and clearing the flag makes the
        // next active state start fresh.
        if (!active) {
            if (this.scheduled) {
                retry.cancel(4);
            }
            this.scheduled = false;
        } else {
            // Example: state 2 seen at time T arms the timer, and a change to state 3 before
            // T+600000 restarts it.
            if (!this.scheduled || this.lastType != state) {
                this.scheduled = true;
                this.lastTime = elapsedRealtime;
                this.lastType = state;
                retry.cancel(4);
                retry.handler.sendEmptyMessageDelayed(4, 600000L);
                return;
            }
            // The same state has lasted ten minutes: report it
            if (elapsedRealtime - this.lastTime >= 600000L) {
                ErrorReporter reporter = (ErrorReporter) player.reporter;
                zzjn error = new zzjn(2, new zzfe(4, 600000), 1003);
                reporter.target.y2(error);
            }
        }
    }
}

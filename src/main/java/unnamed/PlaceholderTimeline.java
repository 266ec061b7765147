/*
 * Timeline wrapper that passes both lookups to the wrapped timeline, then marks the filled-in
 * period as a placeholder and sets the window's i field to true before returning it.
 */
package unnamed;

public final class PlaceholderTimeline extends WrappingTimeline {

    @Override
    public final com.google.android.gms.internal.ads.z0 b(int i, com.google.android.gms.internal.ads.z0 window, long j) {
        timeline.b(i, window, j);
        window.i = true;
        return window;
    }

    @Override
    public final TimelinePeriod d(int i, TimelinePeriod period, boolean z) {
        timeline.d(i, period, z);
        period.placeholder = true;
        return period;
    }

    public PlaceholderTimeline(com.google.android.gms.internal.ads.j1 wrapped) {
        super(wrapped);
    }
}

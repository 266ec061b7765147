/*
 * Forwards ad callbacks to one AdListener3. Whichever of onAdLoaded and onAdFailed arrives first
 * sends AdEventType.INSTANCE, and the shared notified flag blocks the second. Every close sends
 * AdEvent.INSTANCE. All other callbacks do nothing.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AdEventForwarder3 implements AdEventSink {
    public final AtomicBoolean failed = new AtomicBoolean(false);
    public final AtomicBoolean notified = new AtomicBoolean(false);
    public final AdListener3 listener;

    public AdEventForwarder3(AdListener3 listener) {
        this.listener = listener;
    }

    @Override // unnamed.AdEventSink
    public final void onAdOpened() {
    }

    @Override // unnamed.AdEventSink
    public final void onAdImpression() {
    }

    @Override // unnamed.AdEventSink
    public final void onAdLeftApplication() {
    }

    @Override // unnamed.AdEventSink
    public final void onAdClosed() {
        // This is not guarded by notified, so each close reaches the listener.
        this.listener.onEvent(AdEvent.INSTANCE);
    }

    @Override // unnamed.AdEventSink
    public final void onAdFailed(int errorCode) {
        // failed is recorded even when notified suppresses the event, because a load would have
        // sent the very same event.
        this.failed.set(true);
        if (!this.notified.get()) {
            this.notified.set(true);
            this.listener.onEvent(AdEventType.INSTANCE);
        }
    }

    @Override // unnamed.AdEventSink
    public final void onVideoStart() {
    }

    @Override // unnamed.AdEventSink
    public final void onAdLoaded() {
        // Called in sequence after a failure, this load sends nothing.
        if (!this.notified.get()) {
            this.notified.set(true);
            this.listener.onEvent(AdEventType.INSTANCE);
        }
    }

    @Override // unnamed.AdEventSink
    public final void onVideoEnd() {
    }

    @Override // unnamed.AdEventSink
    public final void onVideoComplete() {
    }

    @Override // unnamed.AdEventSink
    public final void onAdSwipeClicked() {
    }

    @Override // unnamed.AdEventSink
    public final void onUserEarnedReward() {
    }
}

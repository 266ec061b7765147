/*
 * Adapts an ad event callback base class to an AdListener2 by forwarding a subset of events, each
 * tagged with a fresh AdWrapper around the same AdRequestParams. Failure to load, click, resume,
 * start, close, skip, completion, visibility and impression events are forwarded, and the
 * remaining overrides deliberately do nothing. Both fields are fixed at construction, so the
 * forwarder has no mutable state. When listener is null, every forwarding method silently drops
 * the event.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzcct;

public final class AdEventForwarder2 extends AdListenerBase {

    /**
     * Request parameters that are re-wrapped in a new AdWrapper on every forwarded event, so
     * receivers never share a wrapper instance between calls.
     */
    public final AdRequestParams ad;

    /**
     * Target of forwarded events; may be null, in which case events are discarded rather than
     * failing.
     */
    public final AdListener2 listener;

    public AdEventForwarder2(
            AdRequestParams ad,
            AdListener2 listener
    ) {
        this.ad = ad;
        this.listener = listener;
    }

    /**
     * Metadata, rewarded, load, error, expand, leave-app, ready, open, collapse, pause, mute and
     * app events are intentionally swallowed here and in the other empty overrides below.
     */
    @Override
    public final void onAdMetadata(zzcct zzcct) {
    }

    @Override
    public final void onAdFailedToLoad(int n) {
        // Copies the field into a local before the null check, so the later call uses the checked
        // value; the same copy-then-check shape repeats in every forwarding method.
        AdListener2 listener = null;

        if (this.listener != null) {
            listener = this.listener;
        }

        if (listener != null) {
            // The integer failure code is passed through unchanged alongside the wrapper.
            listener.notifyAdFailedToLoad(
                    new AdWrapper(this.ad),
                    n
            );
        }
    }

    @Override
    public final void onRewardedEvent(CallbackService callbackService, String string) {

    }

    @Override
    public final void onAdClicked() {
        AdListener2 listener = null;

        if (this.listener != null) {
            listener = this.listener;
        }

        if (listener != null) {
            listener.notifyAdClicked(
                    new AdWrapper(this.ad)
            );
        }
    }

    @Override
    public final void onAdLoadFailed(zze zze) {
    }

    @Override
    public final void onAdError(int n, String string) {

    }

    @Override
    public final void onAdLoaded(zze zze) {
    }

    @Override
    public final void onAdExpanded() {

    }

    @Override
    public final void onAdLeftApp(int incrementTaskCount) {

    }

    @Override
    public final void onAdReady() {
    }

    @Override
    public final void onAdOpened(String string) {

    }

    @Override
    public final void onAdResumed() {
        AdListener2 listener = null;

        if (this.listener != null) {
            listener = this.listener;
        }

        if (listener != null) {
            listener.notifyAdResumed(
                    new AdWrapper(this.ad)
            );
        }
    }

    @Override
    public final void onAdStarted() {
        AdListener2 listener = null;

        if (this.listener != null) {
            listener = this.listener;
        }

        if (listener != null) {
            listener.notifyAdStarted(
                    new AdWrapper(this.ad)
            );
        }
    }

    @Override
    public final void onAdClosed() {
        AdListener2 listener = null;

        if (this.listener != null) {
            listener = this.listener;
        }

        if (listener != null) {
            listener.notifyAdClosed(
                    new AdWrapper(this.ad)
            );
        }
    }

    @Override
    public final void onAdCollapsed() {

    }

    @Override
    public final void onAdSkipped() {
        AdListener2 listener = null;

        if (this.listener != null) {
            listener = this.listener;
        }

        if (listener != null) {
            listener.notifyAdSkipped(
                    new AdWrapper(this.ad)
            );
        }
    }

    @Override
    public final void onAdCompleted() {
        AdListener2 listener = null;

        if (this.listener != null) {
            listener = this.listener;
        }

        if (listener != null) {
            listener.notifyAdCompleted(
                    new AdWrapper(this.ad)
            );
        }
    }

    @Override
    public final void onAdPaused() {

    }

    @Override
    public final void onAdVisible() {
        AdListener2 listener = null;

        if (this.listener != null) {
            listener = this.listener;
        }

        if (listener != null) {
            listener.notifyAdVisible(
                    new AdWrapper(this.ad)
            );
        }
    }

    @Override
    public final void onAdMuted() {

    }

    @Override
    public final void onAppEvent(String string, String string2) {
    }

    @Override
    public final void onAdImpression(ImpressionData impression) {
        AdListener2 listener = null;

        if (this.listener != null) {
            listener = this.listener;
        }

        if (listener != null) {
            AdWrapper adWrapper = new AdWrapper(this.ad);
            // Converts the impression into a zzcct built from its type and amount, so the listener
            // receives that form rather than ImpressionData itself.
            listener.notifyAdImpression(
                    adWrapper,
                    new zzcct(impression.getType(), impression.getAmount())
            );
        }
    }

}

/*
 * Receives ad and video callbacks and passes most of them on to the listener object supplied for
 * that kind of event, so one callback target fans out to separate click, leave, close, reward,
 * impression, app-event, load and error listeners. Load, close and video callbacks also dispatch
 * lifecycle events on two state holders. The started flag on stateHolder is read and written only
 * while synchronized on that holder, which ensures a start event precedes a completion event even
 * when no start callback arrived. The callbacks with empty bodies ignore their arguments.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzcct;

public class AdEventForwarder4 extends AdListenerBase
{
    public final AdClickListener adListener;
    public final VideoStateHolder videoStateHolder;
    public final AdErrorListener adErrorListener;
    public final AdRewardListener adRewardListener;
    public final AppEventListener appEventListener;
    public final AdLeaveListener adLeaveListener;
    public final AdCloseListener adCloseListener;
    public final AdLoadListener adLoadListener;
    public final AdImpressionListener adImpressionListener;
    /**
     * Receives video events; its started flag records whether a start event has already been
     * dispatched.
     */
    public final AdStateHolder stateHolder;

    public AdEventForwarder4(final AdClickListener adListener, final AdLeaveListener adLeaveListener, final AdCloseListener adCloseListener, final AdRewardListener adRewardListener, final AdImpressionListener adImpressionListener, final AppEventListener appEventListener, final AdLoadListener adLoadListener, final AdStateHolder stateHolder, final VideoStateHolder videoStateHolder, final AdErrorListener adErrorListener) {
        this.adListener = adListener;
        this.adLeaveListener = adLeaveListener;
        this.adCloseListener = adCloseListener;
        this.adRewardListener = adRewardListener;
        this.adImpressionListener = adImpressionListener;
        this.appEventListener = appEventListener;
        this.adLoadListener = adLoadListener;
        this.stateHolder = stateHolder;
        this.videoStateHolder = videoStateHolder;
        this.adErrorListener = adErrorListener;
    }

    public void onRewardItem(final zzcct zzcct) {
    }

    public final void onAppEvent(final String s, final String s2) {
        this.appEventListener.onAppEvent(s, s2);
    }

    public void onVideoStart() {
        // Dispatching and setting the flag under one lock stops onVideoComplete from seeing the
        // flag still false between the two steps and sending a second start event.
        synchronized (this.stateHolder) {
            this.stateHolder.dispatch(AdLifecycleEvents.videoStarted);
            this.stateHolder.started = true;
        }
    }

    public final void onAdFailedToShow(final zze zze) {
    }

    public final void onCustomClick(final CallbackService callbackService, final String s) {
    }

    public final void onVideoError(final int n) {
    }

    public void onRewardInfo(final RewardInfo rewardInfo) {
    }

    public final void onAdFailedToLoad(final int n) {
        // A bare numeric failure becomes an error object carrying that code, an empty message and
        // the text "undefined", then takes the same path as the other failure forms.
        this.onAdFailedWithError(new zze(n, "", "undefined", null, null));
    }

    public final void onAdFailedWithMessage(final String s) {
        // The message-only form uses code 0 with the given message.
        this.onAdFailedWithError(new zze(0, s, "undefined", null, null));
    }

    public final void onAdFailedWithError(final zze zze) {
        // Every failure form ends here; the error is wrapped together with the number 8 before it
        // reaches the error listener.
        this.adErrorListener.onError(CollectionToArrays.wrapError(8, zze));
    }

    public final void onAdClicked() {
        // A click is reported to the click listener first and then as leaving the application.
        this.adListener.onAdClicked();
        this.adLeaveListener.onLeaveApplication();
    }

    public void onAdMetadataChanged() {
    }

    public final void onAdDismissed() {
        // Dismissal goes to the load listener with the argument 4, not to the close listener.
        this.adLoadListener.onDismissed(4);
    }

    public final void onAdRewarded() {
        this.adRewardListener.onRewarded();
    }

    public final void onAdImpression() {
        this.adImpressionListener.onImpression();
    }

    public void onAdClosed() {
        this.adCloseListener.onClosed();
        // The close listener runs before the closed event is dispatched on the video state holder.
        this.videoStateHolder.dispatch(AdLifecycleEvents.closed);
    }

    public final void onAdFailedToShowWithCode(final int n, final String s) {
    }

    public final void onAdLoaded() {
        this.adLoadListener.onLoaded();
        // Same order as closing: the listener first, then a loaded event on the video state
        // holder.
        this.videoStateHolder.dispatch(AdStateEvents.loaded);
    }

    public final void onVideoPlay() {
        // Play and pause dispatch without taking the lock because they leave the started flag
        // untouched.
        this.stateHolder.dispatch(VideoPlayEvents.played);
    }

    public void onVideoPause() {
        this.stateHolder.dispatch(AdStateEvents.videoPaused);
    }

    public void onAdRefreshed() {
    }

    public final void onVideoComplete() {
        synchronized (this.stateHolder) {
            // The start event is reported first if it was not yet sent.
            if (!this.stateHolder.started) {
                this.stateHolder.dispatch(VideoStartEvents.started);
                this.stateHolder.started = true;
            }
            // Completion is dispatched inside the same lock, after any start event, so the two
            // always reach the holder in that order.
            this.stateHolder.dispatch(VideoCompleteEvents.completed);
        }
    }
}

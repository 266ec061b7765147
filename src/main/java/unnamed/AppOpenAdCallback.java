/*
 * Receives full-screen ad events and handles them in one of two ways, fixed by kind at
 * construction. With kind 0 it tracks an app open ad owned by a ScreenRouter. In that mode,
 * dismissal drops the router's ad, clears isShowingAd and asks it to load another, and a failed
 * show only clears isShowingAd. Shown and impression events are only logged. With any other kind,
 * dismissal and shown events are checked for the main thread and passed on as onAdClosed and
 * onAdOpened to the target's listener, while failure and impression events are ignored.
 */
package unnamed;

import android.os.RemoteException;
import android.util.Log;

import com.google.ads.mediation.AbstractAdViewAdapter;

public final class AppOpenAdCallback extends KotlinChecks {
    // 0: app open ad shown by ScreenRouter, 1: mediation adapter listener
    public final int kind;
    /**
     * Holds a ScreenRouter for kind 0, and for kind 1 an InterstitialListener that the event
     * methods cast to MediationListenerAdapter.
     */
    public final Object target;

    public AppOpenAdCallback(ScreenRouter screenRouter) {
        super();
        this.kind = 0;
        this.target = screenRouter;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        int kind = this.kind;
        Object target = this.target;
        // Kind 0 falls through the empty case to the router handling below the switch, while every
        // other kind takes the default branch and returns from it.
        switch (kind) {
            default: {
                MediationListenerAdapter listenerAdapter = (MediationListenerAdapter)((InterstitialListener)target);
                ViewHelper.checkMainThread("#008 Must be called on the main UI thread.");
                AdLog.debug("Adapter called onAdClosed.");
                try {
                    ((RemoteAdapterListener)listenerAdapter.listener).onAdClosed();
                }
                catch (RemoteException remoteException) {
                    // A failed remote call is only logged, so the event callback still returns
                    // normally.
                    AdLog.warn("#007 Could not call remote method.", remoteException);
                }
                return;
            }
            case 0: 
        }
        Log.d((String)"TAG_ADS", (String)"AppOpen -> showAppOpen: onAdDismissedFullScreenContent: dismissed");
        ScreenRouter screenRouter = (ScreenRouter)target;
        // The used ad reference and the showing flag are reset before loadAd is called for the
        // next ad.
        screenRouter.appOpenAd = null;
        screenRouter.isShowingAd = false;
        screenRouter.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(Status2 status2) {
        switch (this.kind) {
            default: {
                return;
            }
            case 0: 
        }
        // The status message is wrapped in an Exception so that Log.e prints it with a stack
        // trace; appOpenAd is left in place.
        Log.e((String)"TAG_ADS", (String)"AppOpen -> showAppOpen: onAdFailedToShowFullScreenContent: ", (Throwable)new Exception(status2.message));
        ((ScreenRouter)this.target).isShowingAd = false;
    }

    @Override
    public void onAdImpression() {
        switch (this.kind) {
            default: {
                return;
            }
            case 0: 
        }
        Log.v((String)"TAG_ADS", (String)"AppOpen -> showAppOpen: onAdImpression: called");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.kind) {
            default: {
                MediationListenerAdapter listenerAdapter = (MediationListenerAdapter)((InterstitialListener)this.target);
                ViewHelper.checkMainThread("#008 Must be called on the main UI thread.");
                AdLog.debug("Adapter called onAdOpened.");
                try {
                    ((RemoteAdapterListener)listenerAdapter.listener).onAdOpened();
                }
                catch (RemoteException remoteException) {
                    AdLog.warn("#007 Could not call remote method.", remoteException);
                }
                return;
            }
            case 0: 
        }
        Log.d((String)"TAG_ADS", (String)"AppOpen -> showAppOpen: onAdShowedFullScreenContent: shown");
    }

    public AppOpenAdCallback(AbstractAdViewAdapter abstractAdViewAdapter, InterstitialListener interstitialListener) {
        super();
        this.kind = 1;
        this.target = interstitialListener;
    }
}

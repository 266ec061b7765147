/*
 * Receives the result of one interstitial load. Both callbacks write the manager's isLoading and
 * interstitialAd fields before notifying, so a listener that reads interstitialAd sees the outcome
 * of this load.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * The load callback of InterstitialAdManager.loadInterstitial: keeps a loaded ad in the manager,
 * clears the loading flag either way, and tells the listener.
 */
public final class LoadCallback extends InterstitialAdLoadCallback {
    public final String adName;
    public final InterstitialAdManager manager;
    public final AdResponseListener listener;

    public LoadCallback(String adName, InterstitialAdManager manager, AdResponseListener listener) {
        this.adName = adName;
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // concat is called on adName, so adName must be non-null here; the failure path's string
        // concatenation would print null instead.
        Log.i("TAG_ADS", adName.concat(" -> loadInterstitial: onAdLoaded"));
        manager.isLoading = false;
        manager.interstitialAd = interstitialAd;
        if (listener != null) {
            listener.notifyAdResponse();
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("TAG_ADS", adName + " -> loadInterstitial: onAdFailedToLoad: " + loadAdError.getMessage());
        manager.isLoading = false;
        // A failed load also drops any ad the manager held before, so afterwards a null
        // interstitialAd means nothing is ready to show.
        manager.interstitialAd = null;
        // The listener is optional; with a null one the manager is still updated.
        if (listener != null) {
            listener.notifyAdResponse();
        }
    }
}

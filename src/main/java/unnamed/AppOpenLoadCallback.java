package unnamed;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * The load callback of AppOpenAdManager.loadAd: keeps a loaded ad in the manager for the next
 * return to the foreground and clears the loading flag either way.
 */
public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager manager;

    public AppOpenLoadCallback(AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(AppOpenAd appOpenAd) {
        Log.i("TAG_ADS", "AppOpen -> loadAppOpen: onAdLoaded");
        manager.isLoading = false;
        manager.appOpenAd = appOpenAd;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("TAG_ADS", "AppOpen -> loadAppOpen: onAdFailedToLoad: " + loadAdError.getMessage());
        manager.isLoading = false;
        manager.appOpenAd = null;
    }
}

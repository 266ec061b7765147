package unnamed;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The content callback of a shown app-open ad (the name AppOpenAdManager.showAppOpen, SwitchRunnable
 * case 2, gives it): the app's part, kind 0, of unnamed/AppOpenAdCallback, whose kind 1 is a
 * mediation adapter's listener and keeps that file out of the build.
 */
public final class AppOpenContentCallback extends FullScreenContentCallback {
    public final AppOpenAdManager screenRouter;

    public AppOpenContentCallback(AppOpenAdManager screenRouter) {
        this.screenRouter = screenRouter;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG_ADS", "AppOpen -> showAppOpen: onAdDismissedFullScreenContent: dismissed");
        // The dismissed ad and the showing flag are cleared before loadAd, so the dismissed ad is
        // not shown again.
        screenRouter.appOpenAd = null;
        screenRouter.isShowingAd = false;
        screenRouter.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.e("TAG_ADS", "AppOpen -> showAppOpen: onAdFailedToShowFullScreenContent: ", new Exception(adError.getMessage()));
        screenRouter.appOpenAd = null;
        screenRouter.isShowingAd = false;
        screenRouter.loadAd();
    }

    @Override
    public void onAdImpression() {
        Log.v("TAG_ADS", "AppOpen -> showAppOpen: onAdImpression: called");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("TAG_ADS", "AppOpen -> showAppOpen: onAdShowedFullScreenContent: shown");
    }
}

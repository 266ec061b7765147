/*
 * Reacts to the full-screen events of a shown interstitial. Each of the three events clears the
 * manager's interstitialAd, so a used ad is dropped. A dismissal or a failure to show also calls
 * onCloseListener, so the waiting screen goes on either way. A successful show only logs and
 * clears, and the screen waits for the dismissal.
 */
package unnamed;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The content callback of a shown interstitial: the ad is used up once shown, and the screen goes
 * on (onCloseListener) when it is dismissed or cannot be shown.
 */
public final class FullScreenCallbackAdapter extends FullScreenContentCallback {
    public final String adName;
    public final OnCloseListener onCloseListener;
    public final InterstitialAdManager manager;
    public final FragmentActivity activity;

    public FullScreenCallbackAdapter(String adName, OnCloseListener onCloseListener, InterstitialAdManager manager, FragmentActivity activity) {
        this.adName = adName;
        this.onCloseListener = onCloseListener;
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("TAG_ADS", adName.concat(" -> showInterstitial: onAdShowedFullScreenContent"));
        manager.interstitialAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.e("TAG_ADS", adName + " -> showInterstitial: onAdFailedToShowFullScreenContent: " + adError.getMessage());
        manager.interstitialAd = null;
        // The screen goes on even though no ad was seen, so a failure to show does not stall it.
        onCloseListener.onClosed();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG_ADS", adName.concat(" -> showInterstitial: onAdDismissedFullScreenContent"));
        manager.interstitialAd = null;
        onCloseListener.onClosed();
    }
}

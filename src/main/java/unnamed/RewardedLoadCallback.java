/*
 * Receives the result of one rewarded interstitial load and writes it into the manager's shared
 * state: on success the loaded ad is stored, on failure it is cleared, and either way the loading
 * flag is reset. The listener hears last, with true or false, so by then the manager already holds
 * the outcome. The tag only labels log lines; context is kept but not read here.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

/**
 * The load callback of RewardedInterAdManager.loadRewardedInterAd: keeps a loaded ad in the
 * manager, clears the loading flag either way, and tells the listener.
 */
public final class RewardedLoadCallback extends RewardedInterstitialAdLoadCallback {
    public final String tag;
    public final RewardedInterAdManager manager;
    public final RewardedLoadListener listener;
    public final Context context;

    public RewardedLoadCallback(String tag, RewardedInterAdManager manager, RewardedLoadListener listener, Context context) {
        this.tag = tag;
        this.manager = manager;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
        Log.i("TAG_ADS", tag + " -> loadRewardedInter: onAdLoaded");
        manager.isLoading = false;
        manager.rewardedAd = rewardedInterstitialAd;
        listener.onLoadResult(true);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("TAG_ADS", tag + " -> loadRewardedInter: onAdFailedToLoad: " + loadAdError.getMessage());
        manager.isLoading = false;
        manager.rewardedAd = null;
        listener.onLoadResult(false);
    }
}

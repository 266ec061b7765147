package unnamed;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The content callback of a shown rewarded interstitial: the ad is used up once shown; the
 * listener hears when it cannot be shown or is closed.
 */
public final class RewardedContentCallback extends FullScreenContentCallback {
    public final RewardedShowListener listener;
    public final RewardedInterAdManager manager;
    public final int kind;

    public RewardedContentCallback(RewardedShowListener listener, RewardedInterAdManager manager, int kind) {
        this.listener = listener;
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("TAG_ADS", "RewardedInter: onAdShowedFullScreenContent");
        manager.rewardedAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.e("TAG_ADS", "RewardedInter: onAdFailedToShowFullScreenContent: " + adError.getMessage());
        manager.rewardedAd = null;
        listener.onAdNotShown();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG_ADS", "RewardedInter: onAdDismissedFullScreenContent");
        listener.onAdDismissed();
    }
}

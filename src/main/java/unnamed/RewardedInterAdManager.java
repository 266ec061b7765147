/*
 * Loads and shows one rewarded interstitial ad through the Google Mobile Ads SDK, holding at most
 * one loaded ad in rewardedAd. loadRewardedInterAd picks the ad unit id and preferences flag for
 * the key, then refuses to load when an ad is already held or loading, or when premium, flag or
 * network checks fail, reporting each refusal to the listener. On success it marks isLoading and
 * hands this manager to a RewardedLoadCallback. showRewardedInter needs a loaded ad and a live
 * activity, registers a RewardedContentCallback and shows the ad.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.RewardedInterAdKey;

public final class RewardedInterAdManager {
    public final Context context;

    /**
     * Kotlin lazy: the DrawableManager is created on the first getSettings call and reused after
     * that.
     */
    public final Lazy settingsLazy;
    /**
     * Set true when a load is requested; while it is true, further load calls return without
     * calling their listener.
     */
    public boolean isLoading;
    /**
     * Non-null means an ad is ready: load calls then report success at once, and showRewardedInter
     * can display it.
     */
    public RewardedInterstitialAd rewardedAd;

    public RewardedInterAdManager(Context context) {
        this.context = context;
        this.settingsLazy = LazyKt.lazy(DrawableManager::new);
    }

    public final DrawableManager getSettings() {
        return (DrawableManager) this.settingsLazy.getValue();
    }

    public final void loadRewardedInterAd(RewardedInterAdKey key, RewardedLoadListener listener) {

        boolean isPremium;
        boolean configEnabled;
        String adId;

        boolean isAdIdEmpty;

        // Each key maps to its own ad unit string and preferences flag; a flag counts as on when
        // its int is non-zero, and a missing one reads 0, which means off.
        switch (key.ordinal()) {
            case 0:
                adId = this.context.getString(R.string.admob_rewarded_inter_premium_id);
                configEnabled = getSettings().getPrefs().preferences.getInt("rewardedInterPremium", 0) != 0;
                isPremium = false;
                break;
            case 1:
                adId = this.context.getString(R.string.admob_rewarded_inter_cartoon_id);
                configEnabled = getSettings().getPrefs().preferences.getInt("rewardedInterCartoon", 0) != 0;
                isPremium = false;
                break;
            case 2:
                adId = this.context.getString(R.string.admob_rewarded_inter_enhance_id);
                configEnabled = getSettings().getPrefs().preferences.getInt("rewardedInterEnhancer", 0) != 0;
                isPremium = false;
                break;
            case 3:
                adId = this.context.getString(R.string.admob_rewarded_inter_color_pop_id);
                configEnabled = getSettings().getPrefs().preferences.getInt("rewardedInterColorPop", 0) != 0;
                isPremium = false;
                break;
            case 4:
                adId = this.context.getString(R.string.admob_rewarded_inter_template_id);
                configEnabled = getSettings().getPrefs().preferences.getInt("rewardedInterTemplate", 0) != 0;
                // only the template ad is skipped for premium users
                isPremium = !getSettings().getPrefs().isFreeUser();
                break;
            default:
                // Raised for an ordinal outside the five handled keys.
                throw new NoWhenBranchMatchedException();
        }
        String analyticsTag = key.getValue();
        boolean isInternetConnected = getSettings().getNetworkInfo().isConnected();
        // The checks run in order: a loaded ad reports success even for premium users or when
        // offline, and an ad that is still loading silences later requests.
        if (this.rewardedAd != null) {
            Log.i("TAG_ADS", analyticsTag + " -> loadRewardedInter: Already loaded");
            listener.onLoadResult(true);
            return;
        }
        if (this.isLoading) {
            Log.d("TAG_ADS", analyticsTag + " -> loadRewardedInter: Ad is already loading...");
            return;
        }
        if (isPremium) {
            Log.e("TAG_ADS", analyticsTag + " -> loadRewardedInter: Premium user");
            listener.onLoadResult(false);
            return;
        }
        if (!configEnabled) {
            Log.e("TAG_ADS", analyticsTag + " -> loadRewardedInter: Remote config is off");
            listener.onLoadResult(false);
            return;
        }
        if (!isInternetConnected) {
            Log.e("TAG_ADS", analyticsTag + " -> loadRewardedInter: Internet is not connected");
            listener.onLoadResult(false);
            return;
        }
        CharSequence charSequence = adId;

        // An id that is only whitespace trims to length 0 and is rejected.
        isAdIdEmpty = StringsKt.trim(charSequence).toString().length() == 0;

        if (isAdIdEmpty) {
            Log.e("TAG_ADS", analyticsTag + " -> loadRewardedInter: Ad id is empty");
            listener.onLoadResult(false);
            return;
        }

        Log.d("TAG_ADS", analyticsTag + " -> loadRewardedInter: Requesting admob server for ad...");
        // Set before the asynchronous load, so a second call made before the result arrives
        // returns at the isLoading check.
        this.isLoading = true;
        Context context = this.context;
        String adId2 = StringsKt.trim(charSequence).toString();
        // The callback receives the tag, this manager, the listener and the context, and gets the
        // load result.
        RewardedLoadCallback callback = new RewardedLoadCallback(analyticsTag, this, listener, context);
        RewardedInterstitialAd.load(context, adId2, new AdRequest.Builder().build(), callback);
    }

    public final void showRewardedInter(FragmentActivity activity, RewardedInterAdKey key, final RewardedShowListener listener) {
        String tag = key.getValue();
        getSettings().getPrefs().isFreeUser();
        // Each failed check calls onAdNotShown once and returns before anything is shown.
        if (this.rewardedAd == null) {
            Log.e("TAG_ADS", tag + " -> showRewardedInter: RewardedInter is not loaded yet");
            listener.onAdNotShown();
            return;
        }
        if (activity == null) {
            Log.e("TAG_ADS", tag + " -> showRewardedInter: activity reference is null");
            listener.onAdNotShown();
            return;
        }
        if (activity.isFinishing() || activity.isDestroyed()) {
            Log.e("TAG_ADS", tag + " -> showRewardedInter: activity is finishing or destroyed");
            listener.onAdNotShown();
            return;
        }
        RewardedInterstitialAd ad = this.rewardedAd;
        if (ad != null) {
            // Registered before show, so the ad's full-screen events reach the listener through
            // this manager.
            RewardedContentCallback contentCallback = new RewardedContentCallback(listener, this, 0);

            ad.setFullScreenContentCallback(contentCallback);
        }
        Log.d("TAG_ADS", tag + " -> RewardedInter: showing ad");
        RewardedInterstitialAd ad2 = this.rewardedAd;
        if (ad2 != null) {
            // Each reward the SDK grants is forwarded to onUserEarnedReward.
            ad2.show(activity, rewardItem -> listener.onUserEarnedReward());
        }
    }
}

/*
 * Loads one AdMob interstitial at a time and shows it on an activity. loadInterstitial maps each
 * InterAdKey to an ad unit string resource and an integer switch in preferences. It then runs a
 * chain of guard checks before calling InterstitialAd.load with a LoadCallback that holds this
 * manager and the caller's listener. The interstitialAd field and the isLoading flag are the
 * shared state. showInterstitial needs a loaded ad and a live activity, and releases the caller
 * through onClosed when either is missing.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.InterAdKey;

/**
 * Loads and shows AdMob interstitial ads.
 */
public final class InterstitialAdManager {
    /**
     * The ad counts as loaded whenever this is non-null (see isAdLoaded); showInterstitial sets it
     * to null when ads are not allowed.
     */
    public InterstitialAd interstitialAd;
    /**
     * Set just before InterstitialAd.load. While it is true, further loadInterstitial calls only
     * log and never call their listener.
     */
    public boolean isLoading;
    public final Context context;
    public final Lazy settingsLazy;
    public final Lazy adMapLazy;

    /**
     * Both are lazy, so the DrawableManager and the HashMap are built only on the first
     * getSettings or getAdMap call.
     */
    public InterstitialAdManager(Context context) {
        this.context = context;
        this.settingsLazy = LazyKt.lazy(DrawableManager::new);
        this.adMapLazy = LazyKt.lazy(HashMap::new);
    }

    public final HashMap getAdMap() {
        return (HashMap) adMapLazy.getValue();
    }

    public final DrawableManager getSettings() {
        return (DrawableManager) settingsLazy.getValue();
    }

    /**
     * Falls back to an empty string when Resources is null. loadInterstitial then rejects that as
     * an empty ad id instead of sending a request.
     */
    public final String getStringRes(int id) {
        Resources resources = context.getResources();
        if (resources != null) {
            String string = resources.getString(id);
            if (string != null) {
                return string;
            }
        }
        return "";
    }

    public final boolean isAdLoaded() {
        return interstitialAd != null;
    }

    public final void loadInterstitial(InterAdKey buttonId, AdResponseListener listener) {
        int value;
        String stringRes;
        // getClass() throws NullPointerException at once if the key is null.
        buttonId.getClass();
        // Each key picks its own ad unit resource and preference switch. Only SPLASH and
        // ON_BOARDING default to 1 when the preference is absent; all other keys default to 0,
        // which means off.
        switch (buttonId) {
            case SPLASH:
                stringRes = getStringRes(R.string.admob_interstitial_splash_id);
                value = getSettings().getPrefs().preferences.getInt("PTInterSplash", 1);
                break;
            case ON_BOARDING:
                stringRes = getStringRes(R.string.admob_interstitial_on_boarding_id);
                value = getSettings().getPrefs().preferences.getInt("PTInterOnBoarding", 1);
                break;
            case HOME:
                stringRes = getStringRes(R.string.admob_interstitial_home_id);
                value = getSettings().getPrefs().preferences.getInt("PTInterHome", 0);
                break;
            case PREMIUM:
                stringRes = getStringRes(R.string.admob_interstitial_premium_id);
                value = getSettings().getPrefs().preferences.getInt("PTInterPremium", 0);
                break;
            case SAVE_CARTOON:
                stringRes = getStringRes(R.string.admob_interstitial_save_cartoon_id);
                value = getSettings().getPrefs().preferences.getInt("PTInterSaveCartoon", 0);
                break;
            case SAVE_ENHANCER:
                stringRes = getStringRes(R.string.admob_interstitial_save_enhancer_id);
                value = getSettings().getPrefs().preferences.getInt("PTInterSaveEnhancer", 0);
                break;
            case SAVE_COLOR_POP:
                stringRes = getStringRes(R.string.admob_interstitial_save_color_pop_id);
                value = getSettings().getPrefs().preferences.getInt("PTInterSaveColorPop", 0);
                break;
            case SAVE_TEMPLATE:
                stringRes = getStringRes(R.string.admob_interstitial_save_templates_id);
                value = getSettings().getPrefs().preferences.getInt("PTInterSaveTemplate", 0);
                break;
            case SAVE_NON_AI:
                stringRes = getStringRes(R.string.admob_interstitial_save_non_ai_id);
                value = getSettings().getPrefs().preferences.getInt("PTInterSaveNonAi", 0);
                break;
            case EXIT:
                stringRes = getStringRes(R.string.admob_interstitial_exit_id);
                value = getSettings().getPrefs().preferences.getInt("PTInterExit", 0);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        String adName = buttonId.getValue();
        String str = stringRes;
        // Any non-zero stored value counts as enabled, so 2 behaves like 1.
        boolean isEnabled = value != 0;
        boolean adsAllowed = getSettings().getPrefs().isAdsAllowed();
        boolean isConnected = getSettings().getNetworkInfo().isConnected();
        // The checks run in this order and the first match wins. Every branch except the loading
        // branch and the final request calls the listener at once, so the caller goes on without
        // an ad. For example, a user without ad permission whose key is also switched off gets
        // only the Premium user log.
        if (isAdLoaded()) {
            Log.i("TAG_ADS", adName.concat(" -> loadInterstitial: Already loaded"));
            if (listener != null) {
                listener.notifyAdResponse();
            }
        } else if (this.isLoading) {
            Log.d("TAG_ADS", adName.concat(" -> loadInterstitial: Ad is already loading..."));
        } else if (!adsAllowed) {
            Log.e("TAG_ADS", adName.concat(" -> loadInterstitial: Premium user"));
            if (listener != null) {
                listener.notifyAdResponse();
            }
        } else if (!isEnabled) {
            Log.e("TAG_ADS", adName.concat(" -> loadInterstitial: Remote config is off"));
            if (listener != null) {
                listener.notifyAdResponse();
            }
        } else if (!isConnected) {
            Log.e("TAG_ADS", adName.concat(" -> loadInterstitial: Internet is not connected"));
            if (listener != null) {
                listener.notifyAdResponse();
            }
        } else if (StringsKt.trim((CharSequence) str).toString().length() == 0) {
            Log.e("TAG_ADS", adName.concat(" -> loadInterstitial: Ad id is empty"));
            if (listener != null) {
                listener.notifyAdResponse();
            }
        } else {
            Log.d("TAG_ADS", adName.concat(" -> loadInterstitial: Requesting admob server for ad..."));
            // Set before load, so a second call during the request stops at the isLoading branch
            // above.
            this.isLoading = true;
            String adUnit = StringsKt.trim((CharSequence) str).toString();
            AdRequest request = new AdRequest.Builder().build();
            // The callback gets the ad name for logging, this manager and the listener. On this
            // path the listener is only passed on to the callback, not called here.
            LoadCallback callback = new LoadCallback(adName, this, listener);
            InterstitialAd.load(context, adUnit, request, callback);

        }
    }

    public final void showInterstitial(FragmentActivity activity, InterAdKey adType, OnCloseListener onCloseListener) {
        // adType only supplies the name used in log lines.
        String str = adType.getValue();
        boolean adsAllowed = getSettings().getPrefs().isAdsAllowed();
        // Every branch except the last calls onCloseListener.onClosed right away. In the last
        // branch, the listener is handed to FullScreenCallbackAdapter instead.
        if (!isAdLoaded()) {
            Log.e("TAG_ADS", str.concat(" -> showInterstitial: Interstitial is not loaded yet"));
            onCloseListener.onClosed();
        } else if (!adsAllowed) {
            Log.e("TAG_ADS", str.concat(" -> showInterstitial: Premium user"));
            // Drops the cached ad, so isAdLoaded returns false on later calls.
            if (isAdLoaded()) {
                Log.d("TAG_ADS", str.concat(" -> Destroying loaded inter ad due to Premium user"));
                interstitialAd = null;
            }
            onCloseListener.onClosed();
        } else if (activity == null) {
            Log.e("TAG_ADS", str.concat(" -> showInterstitial: activity reference is null"));
            onCloseListener.onClosed();
        } else if (activity.isFinishing() || activity.isDestroyed()) {
            // The ad is not shown on a finishing or destroyed activity; onClosed releases the
            // caller instead.
            Log.e("TAG_ADS", str.concat(" -> showInterstitial: activity is finishing or destroyed"));
            onCloseListener.onClosed();
        } else {
            Log.d("TAG_ADS", str.concat(" -> showInterstitial: showing ad"));
            InterstitialAd interestialAd = interstitialAd;
            if (interestialAd != null) {
                // The content callback is attached before show and receives the ad name, the close
                // listener, this manager and the activity.
                FullScreenCallbackAdapter callbackAdapter = new FullScreenCallbackAdapter(str, onCloseListener, this, activity);
                interestialAd.setFullScreenContentCallback(callbackAdapter);

            }
            InterstitialAd interestialAd2 = interstitialAd;
            if (interestialAd2 != null) {
                interestialAd2.show(activity);
            }
        }
    }
}

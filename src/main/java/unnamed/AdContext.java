/*
 * Loads one banner into an AdView the caller supplies. It sizes the view as an anchored adaptive
 * banner for the screen width, optionally asks for a collapsible banner, attaches a listener and
 * starts the load. The result arrives later through the callback, never as a return value.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import minebex.photoeditor.layout.collagemaker.photo.grid.admob.banner.presentation.enums.BannerAdType;

/**
 * The banner remote data source (DI: DataSourceRemoteBanner): asks AdMob for one banner into the
 * given AdView and reports the view once loaded, or null when the load fails.
 */
public final class AdContext {
    public final Context context;

    public AdContext(Context context) {
        this.context = context;
    }

    public final void loadBanner(AdView adView, BannerAdType adType, String adId, Function1<AdView, Unit> onResult) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Converts pixels to a density-independent width and truncates it: 1080 px at density 2.75
        // gives 392.7, stored as 392.
        int widthDp = (int) (metrics.widthPixels / metrics.density);
        adView.setAdUnitId(adId);
        // Uses the width just computed and the orientation current at this call.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, widthDp));
        AdRequest.Builder builder = new AdRequest.Builder();
        // A collapsible banner is asked for through the AdMob network extras.
        if (adType != BannerAdType.ADAPTIVE) {
            Bundle extras = new Bundle();
            // COLLAPSIBLE_TOP asks for "top"; every other non-adaptive type falls through to
            // "bottom".
            extras.putString("collapsible", adType == BannerAdType.COLLAPSIBLE_TOP ? "top" : "bottom");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        // The listener is attached before loadAd so neither outcome can be missed. Each outcome
        // calls onResult once, with the view on success and null on failure.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("TAG_ADS", adId + " -> loadBanner: onAdLoaded");
                onResult.invoke(adView);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("TAG_ADS", adId + " -> loadBanner: onAdFailedToLoad: " + loadAdError.getMessage());
                onResult.invoke(null);
            }
        });
        adView.loadAd(builder.build());
    }
}

/*
 * Requests one native ad for the given unit id and hands the result to the callback: the ad itself
 * on success, or null on failure, with the failure logged under TAG_ADS.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The native-ad remote data source: asks AdMob for one native ad and reports it, or null when the
 * load fails.
 */
public final class AdContext2 {
    public final Context context;

    public AdContext2(Context context) {
        this.context = context;
    }

    public final void loadNativeAd(String adId, Function1<NativeAd, Unit> onResult) {
        // A loaded ad goes straight to onResult; only the failure path sends null.
        AdLoader adLoader = new AdLoader.Builder(context, adId)
                .forNativeAd(onResult::invoke)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("TAG_ADS", adId + " -> loadNative: onAdFailedToLoad: " + loadAdError.getMessage());
                        onResult.invoke(null);
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT).build())
                .build();
        // A plain request with no extras, unlike the banner source's request.
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}

/*
 * Relays native ad events to a CallbackDispatcher and logs each one under TAG_ADS. A failed load
 * sends null, and an impression sends an AdRequest2 built from the placement, the ad in adRef and
 * true, but only when adRef holds an ad. A successful load only logs.
 */
package unnamed

import android.util.Log
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.jvm.internal.Ref

class NativeAdLoadCallback(
    val adUnitName: String,
    val adRef: Ref.ObjectRef<NativeAd?>,
    val callback: CallbackDispatcher,
    val placement: String
) : NativeAdListener2() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        Log.e(
            "TAG_ADS", "$adUnitName -> loadNative: onAdFailedToLoad: ${error.message}"
        )
        callback.invoke(null)
    }

    override fun onAdImpression() {
        Log.v("TAG_ADS", "$adUnitName -> loadNative: onAdImpression")
        adRef.element?.let {
            callback.invoke(
                AdRequest2(
                    placement, it, true
                )
            )
        }
    }

    override fun onAdLoaded() {
        Log.i("TAG_ADS", "$adUnitName -> loadNative: onAdLoaded")
    }
}

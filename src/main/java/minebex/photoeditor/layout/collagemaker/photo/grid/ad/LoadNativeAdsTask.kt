/*
 * Each invoke builds a loader for the activity and ad unit, attaches ai.b_2(), a b2_2 listener
 * holding the tag, request config and NativeAdManager, and options with d set to 1, then sends one
 * request; unlike LoadExitNativeAdsTask, the caller's manager is passed through.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ad

import adrequest.AdRequestConfig
import android.app.Activity
import android.util.Log
import sb.b2_2

internal class LoadNativeAdsTask(
    private val adTag: String,
    private val activity: Activity,
    private val adUnitId: String,
    private val adRequestConfig: AdRequestConfig,
    private val adListener: NativeAdManager
) {
    operator fun invoke() {
        Log.d("TAG_ADS", "$adTag -> loadNative: Requesting admob server for ad...")

        val adLoader = lb.c_2(activity, adUnitId).apply {
            b(ai.b_2())
            c(b2_2(adTag, adRequestConfig, adListener))
            d(ac.d_2().apply { this.d = 1 }.a())
        }.a()

        adLoader.a(lb.f_2(lb.e_2()))
    }
}

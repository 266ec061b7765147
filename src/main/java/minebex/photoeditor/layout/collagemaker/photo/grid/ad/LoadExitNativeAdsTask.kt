/*
 * Each invoke logs, then builds a loader for the activity and ad unit, attaches an
 * ExitNativeAdLoadedListener, a listener carrying the tag and request config, and options with d
 * set to 1, and sends one request.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ad

import adrequest.AdRequestConfig
import android.app.Activity
import android.util.Log
import nativead.ExitNativeAdLoadedListener

internal class LoadExitNativeAdsTask(
    private val adTag: String,
    private val activity: Activity,
    private val adUnitId: String,
    private val adRequestConfig: AdRequestConfig
) {
    operator fun invoke() {
        Log.d("TAG_ADS", "$adTag -> loadNative: Requesting admob server for ad...")

        val adLoader = lb.c_2(activity, adUnitId).apply {
            b(ExitNativeAdLoadedListener(activity))
            c(com.google.ads.mediation.e_2(adTag, adRequestConfig))
            d(ac.d_2().apply { this.d = 1 }.a())
        }.a()

        adLoader.a(lb.f_2(lb.e_2()))
    }
}

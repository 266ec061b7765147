/*
 * Decides whether to request the dashboard banner and in which format, and passes any loaded
 * AdView to the view model's bannerAdLoaded LiveData. The guards run in a fixed order: ad
 * permission, the remote config int, network state, then the trimmed ad id. The first guard that
 * fails logs its reason and reports null, which posts nothing. Only when every guard passes does
 * the use case receive the request, along with the same callback.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.ads.presentation.viewModel

import android.util.Log

import com.google.android.gms.ads.AdView

import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.banner.presentation.enums.BannerAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.banner.presentation.enums.BannerAdType
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.banner.presentation.viewModel.ViewModelBanner

/**
 * The dashboard banner's load through [ViewModelBanner]'s banner state (its use case), into the
 * given container; other keys load nothing here.
 */
internal fun loadBannerAdFor(
    viewModel: ViewModelBanner,
    bannerAdKey: BannerAdKey,
    container: AdView,
) {
    val useCase = viewModel.bannerAdManager

    // Nulls are dropped, so bannerAdLoaded only ever receives real ads, and a skipped or failed
    // load leaves its last value in place; postValue lets this callback run off the main thread.
    val bannerAdCallback: (AdView?) -> Unit = { bannerAd ->
        if (bannerAd != null) {
            viewModel.bannerAdLoaded.postValue(bannerAd)
        }
    }

    when (bannerAdKey) {
        BannerAdKey.DASHBOARD -> {
            val preferences = useCase.remoteConfig
            // Zero, which is also the default for a missing key, means off.
            val isRemoteConfigOn = preferences.prefs.getInt("PTBannerDashboard", 0) != 0
            // A blank string gives an empty id, which the checks below turn into a skip.
            val bannerAdId = useCase.context.getString(R.string.admob_banner_dashboard_id).trim()

            when {
                !preferences.canShowAds() -> {
                    Log.e("TAG_ADS", "${bannerAdKey.value} -> loadBanner: Premium user")
                    bannerAdCallback.invoke(null)
                }

                !isRemoteConfigOn -> {
                    Log.e("TAG_ADS", "${bannerAdKey.value} -> loadBanner: Remote config is off")
                    bannerAdCallback.invoke(null)
                }

                !useCase.networkChecker.isConnected -> {
                    Log.e("TAG_ADS", "${bannerAdKey.value} -> loadBanner: Internet is not connected")
                    bannerAdCallback.invoke(null)
                }

                bannerAdId.isEmpty() -> {
                    Log.e("TAG_ADS", "${bannerAdKey.value} -> loadBanner: Ad id is empty")
                    bannerAdCallback.invoke(null)
                }

                else -> {
                    // A value of 1 picks ADAPTIVE; any other nonzero value, such as 2, falls
                    // through to COLLAPSIBLE_BOTTOM.
                    val adType = if (preferences.prefs.getInt("PTBannerDashboard", 0) == 1) BannerAdType.ADAPTIVE
                    else BannerAdType.COLLAPSIBLE_BOTTOM
                    useCase.requestBanner(bannerAdKey, container, adType, bannerAdId, bannerAdCallback)
                }
            }
        }

        else -> Unit
    }
}

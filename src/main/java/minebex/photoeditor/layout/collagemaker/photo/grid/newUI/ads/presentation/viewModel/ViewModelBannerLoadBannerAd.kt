package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.ads.presentation.viewModel

import android.util.Log

import banner.BannerAd

import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.ads.presentation.enums.BannerAdKey

internal fun loadBannerAdFor(
    viewModel: ViewModelBanner,
    bannerAdKey: BannerAdKey,
) {
    val useCase = viewModel.useCase

    // Null results are dropped here, so every skipped load below leaves the view model untouched.
    val bannerAdCallback: (BannerAd?) -> Unit = { bannerAd ->
        if (bannerAd != null) {
            viewModel.bannerAd.k(bannerAd.view)
        }
    }

    when (bannerAdKey) {
        BannerAdKey.DASHBOARD -> {
            val preferences = useCase.preferences
            // The switch is stored as an int: any nonzero value counts as on, and a missing key
            // reads 0, so off.
            val isRemoteConfigOn = preferences.sharedPreferences.getInt(preferences.keyBannerDashboard, 0) != 0
            // Missing resources and a blank string both give an empty id, which the checks below
            // turn into a skip.
            val bannerAdId = useCase.resources?.getString(R.string.admob_banner_dashboard_id)?.trim().orEmpty()

            // The first matching check wins, so a premium user never reaches the network check or
            // the fetch.
            when {
                !preferences.isNotPremium() -> {
                    Log.e("TAG_ADS", "${bannerAdKey.value} -> loadBanner: Premium user")
                    bannerAdCallback.invoke(null)
                }

                !isRemoteConfigOn -> {
                    Log.e("TAG_ADS", "${bannerAdKey.value} -> loadBanner: Remote config is off")
                    bannerAdCallback.invoke(null)
                }

                !useCase.networkChecker.isConnected() -> {
                    Log.e("TAG_ADS", "${bannerAdKey.value} -> loadBanner: Internet is not connected")
                    bannerAdCallback.invoke(null)
                }

                bannerAdId.isEmpty() -> {
                    Log.e("TAG_ADS", "${bannerAdKey.value} -> loadBanner: Ad id is empty")
                    bannerAdCallback.invoke(null)
                }

                else -> {
                    useCase.repositoryBanner.fetchBannerAd(
                        bannerAdKey = bannerAdKey.value,
                        adId = bannerAdId,
                        onResult = bannerAdCallback
                    )
                }
            }
        }
    }
}

package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.ads.banner.presentation.viewModel

import android.util.Log

import androidx.lifecycle.viewModelScope

import container.AdContainer

import kotlinx.coroutines.launch

import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.ads.banner.presentation.enums.BannerAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.ads.banner.presentation.enums.BannerAdType

/**
 * Each gate that refuses the request, except the in-flight check, reports null through onResult so
 * the caller still gets a result.
 */
fun ViewModelBanner.loadBannerAd(
    container: AdContainer,
    bannerAdKey: BannerAdKey
) {
    viewModelScope.launch {
        // Receives the loaded banner, or null when nothing is loaded
        val onResult: (Any?) -> Unit = { banner ->
            bannerAdLoaded.i(banner)
        }

        // The same remote flag picks the type and enables the slot. For example, 1 gives ADAPTIVE,
        // 2 gives the collapsible type, and 0 turns the slot off below.
        val adType = when (bannerAdKey) {
            BannerAdKey.PTBannerOnBoardingB ->
                if (bannerAdManager.remoteConfig.prefs.getInt("PTBannerOnBoardingB", 0) == 1) BannerAdType.ADAPTIVE
                else BannerAdType.COLLAPSIBLE_TOP

            BannerAdKey.PTBannerDashboard ->
                if (bannerAdManager.remoteConfig.prefs.getInt("PTBannerDashboard", 0) == 1) BannerAdType.ADAPTIVE
                else BannerAdType.COLLAPSIBLE_BOTTOM

            BannerAdKey.PTBannerDashboardOnly ->
                if (bannerAdManager.remoteConfig.prefs.getInt("PTBannerDashboardOnly", 0) == 1) BannerAdType.ADAPTIVE
                else BannerAdType.COLLAPSIBLE_BOTTOM
        }

        val loader = { adId: String ->
            bannerAdManager.requestBanner(bannerAdKey, container, adType, adId, onResult)
        }

        val isEnabled = when (bannerAdKey) {
            BannerAdKey.PTBannerOnBoardingB -> bannerAdManager.remoteConfig.prefs.getInt("PTBannerOnBoardingB", 0) != 0
            BannerAdKey.PTBannerDashboard -> bannerAdManager.remoteConfig.prefs.getInt("PTBannerDashboard", 0) != 0
            BannerAdKey.PTBannerDashboardOnly -> bannerAdManager.remoteConfig.prefs.getInt("PTBannerDashboardOnly", 0) != 0
        }

        val adUnitId = when (bannerAdKey) {
            BannerAdKey.PTBannerOnBoardingB -> bannerAdManager.context.getString(R.string.admob_banner_on_boarding_b_id).trim()
            BannerAdKey.PTBannerDashboard -> bannerAdManager.context.getString(R.string.admob_banner_dashboard_id).trim()
            // Both dashboard keys share one ad unit id.
            BannerAdKey.PTBannerDashboardOnly -> bannerAdManager.context.getString(R.string.admob_banner_dashboard_id).trim()
        }

        if (!bannerAdManager.remoteConfig.shouldShowAds()) {
            Log.e("TAG_ADS", "${bannerAdKey.value} -> loadBanner: Premium user")
            onResult(null)
            return@launch
        }

        if (!isEnabled) {
            Log.e("TAG_ADS", "${bannerAdKey.value} -> loadBanner: Remote config is off")
            onResult(null)
            return@launch
        }

        if (! bannerAdManager.networkChecker.isConnected) {
            Log.e("TAG_ADS", "${bannerAdKey.value} -> loadBanner: Internet is not connected")
            onResult(null)
            return@launch
        }

        // Because of trim() above, an id of only spaces counts as empty.
        if (adUnitId.isEmpty()) {
            Log.e("TAG_ADS", "${bannerAdKey.value} -> loadBanner: Ad id is empty")
            onResult(null)
            return@launch
        }

        // Unlike the gates above, this one returns without calling onResult.
        if (bannerAdManager.isLoading) {
            Log.e("TAG_ADS", "${bannerAdKey.value} -> loadBanner: Ad is already loading")
            return@launch
        }

        loader.invoke(adUnitId)
    }
}

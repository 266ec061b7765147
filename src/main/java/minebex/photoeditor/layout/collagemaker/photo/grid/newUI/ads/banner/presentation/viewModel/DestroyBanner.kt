package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.ads.banner.presentation.viewModel

import android.util.Log

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.ads.banner.presentation.enums.BannerAdKey

/**
 * Runs in viewModelScope, so removal happens after this returns. A missing or not yet loaded
 * banner stays in the cache and emits nothing.
 */
fun ViewModelBanner.destroyBanner(bannerAdKey: BannerAdKey) {
    viewModelScope.launch {
        val adKey = bannerAdKey.value
        val banners = bannerAdManager.bannerAdSource.cacheHolder.bannerCache.value.banners
        val banner = banners[adKey]

        // Only a loaded banner is destroyed and dropped from the cache
        val isDestroyed = if (banner != null && banner.isLoaded) {
            banner.bannerView.destroy()
            banners.remove(adKey)
            true
        } else {
            false
        }

        if (isDestroyed) {
            Log.e("TAG_ADS", "${bannerAdKey.value} -> destroyBanner: destroyed")
        }

        if (isDestroyed) {
            // Observers are notified only when a banner was actually destroyed.
            bannerDestroyed.i(Unit)
        }
    }
}

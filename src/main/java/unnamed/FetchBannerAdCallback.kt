package unnamed

import com.google.android.gms.ads.AdView

internal class FetchBannerAdCallback(
    private val onResult: (AdView?) -> Unit,
    private val repository: AdCacheHolder,
    private val adKey: String,
) : (AdView?) -> Unit {
    override fun invoke(bannerAd: AdView?) {
        // A null result is passed on without touching the cache, so any ad already stored under
        // this key stays.
        if (bannerAd == null) {
            onResult(null)
            return
        }

        repository.cacheHolder.lazyValue.value.banners[adKey] = BannerCache.Entry(bannerAd, true)
        onResult(bannerAd)
    }
}

package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.ads.data.repository

import banner.BannerAd

internal class FetchBannerAdCallback(
    private val onResult: (BannerAd?) -> Unit,
    private val repository: RepositoryBanner,
    private val adId: String,
) : (BannerAd?) -> Unit {
    override fun invoke(bannerAd: BannerAd?) {
        // A null result is passed on without touching the cache, so any ad already stored under
        // this id stays.
        if (bannerAd == null) {
            onResult(null)
            return
        }

        repository.localSource.cache.ads[adId] = bannerAd
        onResult(bannerAd)
    }
}

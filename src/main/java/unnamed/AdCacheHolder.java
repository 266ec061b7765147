package unnamed;

import com.google.android.gms.ads.AdView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import minebex.photoeditor.layout.collagemaker.photo.grid.admob.banner.presentation.enums.BannerAdType;

/**
 * The banner repository (DI: RepositoryBannerImpl): loads through the remote source and keeps each
 * loaded banner in the local cache under its placement key.
 */
public final class AdCacheHolder {
    public final LazyHolder cacheHolder;
    public final AdContext remoteSource;

    public AdCacheHolder(LazyHolder cacheHolder, AdContext remoteSource) {
        this.cacheHolder = cacheHolder;
        this.remoteSource = remoteSource;
    }

    public final void fetchBannerAd(String adKey, AdView container, BannerAdType adType, String adId, Function1<AdView, Unit> onResult) {
        remoteSource.loadBanner(container, adType, adId, new FetchBannerAdCallback(onResult, this, adKey));
    }
}

package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The banner local data source (DI: DataSourceLocalBanner): the banner cache, made on first use.
 */
public final class LazyHolder {

    /**
     * Holds the BannerCache wrapped as a Lazy for the holder's lifetime.
     */
    public final Lazy<BannerCache> lazyValue = LazyKt.lazy(BannerCache::new);
}

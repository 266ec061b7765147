package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import minebex.photoeditor.layout.collagemaker.photo.grid.admob.banner.presentation.enums.BannerAdKey;
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.banner.presentation.enums.BannerAdType;

/**
 * The banner use case (DI: UseCaseBanner) behind ViewModelBanner: the preferences (premium state and
 * remote switches), the connectivity check, and one banner request at a time.
 */
public final class BannerState {
    public final AdCacheHolder bannerAdSource;
    public final PreferencesStore remoteConfig;
    public final AppContextHelper networkChecker;
    public final Context context;
    /**
     * Set while a request is out, so ViewModelBanner refuses a second one meanwhile.
     */
    public boolean isLoading;

    public BannerState(AdCacheHolder bannerAdSource, PreferencesStore remoteConfig, AppContextHelper networkChecker, Context context) {
        this.bannerAdSource = bannerAdSource;
        this.remoteConfig = remoteConfig;
        this.networkChecker = networkChecker;
        this.context = context;
    }

    public final void requestBanner(BannerAdKey bannerAdKey, AdView container, BannerAdType adType, String adId, Function1<AdView, Unit> onResult) {
        isLoading = true;
        bannerAdSource.fetchBannerAd(bannerAdKey.getValue(), container, adType, adId, banner -> {
            isLoading = false;
            return onResult.invoke(banner);
        });
    }
}

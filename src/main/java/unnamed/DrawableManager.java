package unnamed;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.mp.KoinPlatformTools;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

/**
 * The app's shared component: screens and managers reach the Koin singletons through its lazy
 * getters. Each value is resolved on first use.
 */
public final class DrawableManager implements KoinComponent {
    public final Lazy<PreferencesStore> prefsLazy = LazyKt.lazy(() -> getKoin().get(Reflection.getOrCreateKotlinClass(PreferencesStore.class), null, null));
    public final Lazy<AppContextHelper> networkLazy = LazyKt.lazy(() -> getKoin().get(Reflection.getOrCreateKotlinClass(AppContextHelper.class), null, null));
    public final Lazy<GalleryConfig> galleryConfigLazy = LazyKt.lazy(() -> getKoin().get(Reflection.getOrCreateKotlinClass(GalleryConfig.class), null, null));
    public final Lazy<InterstitialAdManager> interstitialAdManagerLazy = LazyKt.lazy(() -> getKoin().get(Reflection.getOrCreateKotlinClass(InterstitialAdManager.class), null, null));

    @Override
    public Koin getKoin() {
        return KoinPlatformTools.INSTANCE.defaultContext().get();
    }

    public final PreferencesStore getPrefs() {
        return prefsLazy.getValue();
    }

    public final PreferencesStore getSettings() {
        return prefsLazy.getValue();
    }

    public final AppContextHelper getNetworkInfo() {
        return networkLazy.getValue();
    }

    public final InterstitialAdManager getInterstitialAdManager() {
        return interstitialAdManagerLazy.getValue();
    }

    public final GalleryConfig getGalleryConfig() {
        return galleryConfigLazy.getValue();
    }
}

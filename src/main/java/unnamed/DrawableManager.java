/*
 * Each getter resolves its type from the global Koin context on first read and caches it in a
 * Kotlin lazy, so reading a getter before Koin has started fails. Several getters share one lazy
 * and return the same object: the preferences under three names, the selection repository under
 * two and the interstitial manager under two.
 */
package unnamed;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.mp.KoinPlatformTools;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.repositories.PicturesRepository;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.CollageViewModel;

/**
 * The app's shared component: screens and managers reach the Koin singletons through its lazy
 * getters. Each value is resolved on first use.
 */
public final class DrawableManager implements KoinComponent {
    /**
     * Kotlin's lazy is synchronized by default, so concurrent first reads resolve only once. The
     * cache belongs to each DrawableManager instance, and the two nulls ask for no qualifier and
     * no parameters.
     */
    public final Lazy<PreferencesStore> prefsLazy = LazyKt.lazy(() -> getKoin().get(Reflection.getOrCreateKotlinClass(PreferencesStore.class), null, null));
    public final Lazy<AppContextHelper> networkLazy = LazyKt.lazy(() -> getKoin().get(Reflection.getOrCreateKotlinClass(AppContextHelper.class), null, null));
    public final Lazy<com.belberen.billing.BillingManager> billingManagerLazy = LazyKt.lazy(() -> getKoin().get(Reflection.getOrCreateKotlinClass(com.belberen.billing.BillingManager.class), null, null));
    public final Lazy<PicturesRepository> selectionRepositoryLazy = LazyKt.lazy(() -> getKoin().get(Reflection.getOrCreateKotlinClass(PicturesRepository.class), null, null));
    public final Lazy<GalleryConfig> galleryConfigLazy = LazyKt.lazy(() -> getKoin().get(Reflection.getOrCreateKotlinClass(GalleryConfig.class), null, null));
    /**
     * The ad managers are fetched only when a getter is read, so this holder does not touch them
     * until a screen asks.
     */
    public final Lazy<InterstitialAdManager> interstitialAdManagerLazy = LazyKt.lazy(() -> getKoin().get(Reflection.getOrCreateKotlinClass(InterstitialAdManager.class), null, null));
    public final Lazy<RewardedInterAdManager> rewardedInterAdManagerLazy = LazyKt.lazy(() -> getKoin().get(Reflection.getOrCreateKotlinClass(RewardedInterAdManager.class), null, null));
    public final Lazy<AppOpenAdManager> appOpenManagerLazy = LazyKt.lazy(() -> getKoin().get(Reflection.getOrCreateKotlinClass(AppOpenAdManager.class), null, null));
    public final Lazy<TextStyleState2> collageStateLazy = LazyKt.lazy(() -> getKoin().get(Reflection.getOrCreateKotlinClass(TextStyleState2.class), null, null));
    public final Lazy<CollageViewModel> imageViewModelLazy = LazyKt.lazy(() -> getKoin().get(Reflection.getOrCreateKotlinClass(CollageViewModel.class), null, null));
    public final Lazy<FilterState> filterStateLazy = LazyKt.lazy(() -> getKoin().get(Reflection.getOrCreateKotlinClass(FilterState.class), null, null));
    public final Lazy<TextStyleState> editStateLazy = LazyKt.lazy(() -> getKoin().get(Reflection.getOrCreateKotlinClass(TextStyleState.class), null, null));
    public final Lazy<StickerState> stickerStateLazy = LazyKt.lazy(() -> getKoin().get(Reflection.getOrCreateKotlinClass(StickerState.class), null, null));
    /**
     * The dashboard's navigation holder, resolved under the sharedViewModel name that its getter
     * keeps.
     */
    public final Lazy<DashboardNavigation> sharedViewModelLazy = LazyKt.lazy(() -> getKoin().get(Reflection.getOrCreateKotlinClass(DashboardNavigation.class), null, null));

    @Override
    public Koin getKoin() {
        // Every lookup goes to the global default context, not to a scoped or custom Koin
        // instance.
        return KoinPlatformTools.INSTANCE.defaultContext().get();
    }

    public final PreferencesStore getPrefs() {
        // Same instance as getSharedPreferenceUtils and getSettings.
        return prefsLazy.getValue();
    }

    public final AdsLoadingTracker getAdsLoadingTracker() {
        // Not cached: each call wraps the shared interstitial manager in a new tracker.
        return new AdsLoadingTracker(getInterstitialAdManager());
    }

    public final PreferencesStore getSharedPreferenceUtils() {
        // Another name for the preferences store; reading it does not resolve a second time.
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

    /** The rewarded-interstitial manager (ScopedDefinitionFactory case 3). */
    public final RewardedInterAdManager getRewardedInterAdManager() {
        return rewardedInterAdManagerLazy.getValue();
    }

    /** The app-open ad manager (ScopedDefinitionFactory case 0). */
    public final AppOpenAdManager getAppOpenManager() {
        return appOpenManagerLazy.getValue();
    }

    /** The dashboard's navigation requests, shared by its tabs. */
    public final DashboardNavigation getSharedViewModel() {
        return sharedViewModelLazy.getValue();
    }

    public final com.belberen.billing.BillingManager getBillingManager() {
        return billingManagerLazy.getValue();
    }

    /** The selected pictures of the picker (the program also calls it repositorySelectedImages). */
    public final PicturesRepository getSelectionRepository() {
        return selectionRepositoryLazy.getValue();
    }

    public final PicturesRepository getRepositorySelectedImages() {
        // Same lazy, and therefore the same instance, as getSelectionRepository.
        return selectionRepositoryLazy.getValue();
    }

    /** The collage session's state (collage screens). */
    public final TextStyleState2 getCollageState() {
        return collageStateLazy.getValue();
    }

    /** The collage's pictures and canvas (ScopedDefinitionFactory case 5). */
    public final CollageViewModel getImageViewModel() {
        return imageViewModelLazy.getValue();
    }

    /** The interstitial manager, as the collage screens call it. */
    public final InterstitialAdManager getInterstitialAds() {
        return getInterstitialAdManager();
    }

    /** The filters screen's state: unlocked filters, adjustment values. */
    public final FilterState getFilterState() {
        return filterStateLazy.getValue();
    }

    public final GalleryConfig getGalleryConfig() {
        return galleryConfigLazy.getValue();
    }

    /** The photo editor's session state (one for the app, see TextStyleState). */
    public final TextStyleState getState() {
        return editStateLazy.getValue();
    }
}

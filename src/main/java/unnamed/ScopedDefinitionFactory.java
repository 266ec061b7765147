/*
 * Supplies one dependency on demand by resolving it from the dependency container reached through
 * getKoin, with a fixed index choosing the class. create switches on index to pick the class. It
 * then resolves it from the owner's own scope when the owner implements ScopedKoinAware, and
 * otherwise from the container's root scope. Indices 0 to 22 each name one class, and every other
 * value, including negatives, falls to the default branch. Nothing is cached here, so each create
 * call performs a fresh lookup, and whether the same object comes back depends on the container's
 * definitions.
 */
package unnamed;

import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.manager.SettingsHolder;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.repositories.PictureRepository;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.CollageUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.CollageViewModel;

public final class ScopedDefinitionFactory
        implements ValueProvider2 {
    /**
     * Fixed at construction and selects the class create resolves; values outside 0 to 22 resolve
     * BillingManager.
     */
    public final int index;
    /**
     * Its declared type must be assignable to KoinAware, as the assignment in create requires;
     * whether it is ScopedKoinAware is checked on every call.
     */
    public final DrawableManager scope;

    public ScopedDefinitionFactory(DrawableManager scope, int index) {
        this.index = index;
        this.scope = scope;
    }

    @Override
    public final Object create() {
        // The ScopedKoinAware check repeats in every case. A scoped owner resolves through its own
        // scope via SnackbarUtil.resolve. Any other owner resolves through the root scope, with
        // the Java class first converted to a Kotlin class for that call.
        KoinAware koinAware = scope;
        switch (index) {
            // Index 0 resolves ScreenRouter; every case returns, so there is no fall-through
            // between indices.
            case 0: {
                Object object;
                // The scope is read from the owner on each call rather than kept in this factory.
                if (koinAware instanceof ScopedKoinAware) {
                    object = SnackbarUtil.resolve(ScreenRouter.class, ((ScopedKoinAware) koinAware).getScope(), null, null);
                } else {
                    // The root branch requires the container's root scope object to be a Scope2,
                    // or the cast throws ClassCastException.
                    object = ((Scope2) koinAware.getKoin().scopeRegistry.rootScope).resolve(KotlinReflection.getKotlinClass(ScreenRouter.class), null, null);
                }
                return object;
            }
            // Index 1 resolves InterstitialAdManager; only the class object differs from index 0.
            case 1: {
                Object object;
                if (koinAware instanceof ScopedKoinAware) {
                    object = SnackbarUtil.resolve(InterstitialAdManager.class, ((ScopedKoinAware) koinAware).getScope(), null, null);
                } else {
                    object = ((Scope2) koinAware.getKoin().scopeRegistry.rootScope).resolve(KotlinReflection.getKotlinClass(InterstitialAdManager.class), null, null);
                }
                return object;
            }
            // Index 2 resolves ContextSource, from the owner's scope when it has one, else from
            // the root scope.
            case 2: {
                Object object;
                if (koinAware instanceof ScopedKoinAware) {
                    object = SnackbarUtil.resolve(ContextSource.class, ((ScopedKoinAware) koinAware).getScope(), null, null);
                } else {
                    object = ((Scope2) koinAware.getKoin().scopeRegistry.rootScope).resolve(KotlinReflection.getKotlinClass(ContextSource.class), null, null);
                }
                return object;
            }
            // Index 3 resolves RewardedInterAdManager, a separate lookup from the interstitial
            // manager at index 1.
            case 3: {
                Object object;
                if (koinAware instanceof ScopedKoinAware) {
                    object = SnackbarUtil.resolve(RewardedInterAdManager.class, ((ScopedKoinAware) koinAware).getScope(), null, null);
                } else {
                    object = ((Scope2) koinAware.getKoin().scopeRegistry.rootScope).resolve(KotlinReflection.getKotlinClass(RewardedInterAdManager.class), null, null);
                }
                return object;
            }
            // Index 4 resolves CollageUtils, a class imported from outside this package, through
            // the same lookup.
            case 4: {
                Object object;
                if (koinAware instanceof ScopedKoinAware) {
                    object = SnackbarUtil.resolve(CollageUtils.class, ((ScopedKoinAware) koinAware).getScope(), null, null);
                } else {
                    object = ((Scope2) koinAware.getKoin().scopeRegistry.rootScope).resolve(KotlinReflection.getKotlinClass(CollageUtils.class), null, null);
                }
                return object;
            }
            // Index 5 resolves CollageViewModel; with a ScopedKoinAware owner that owner's scope
            // decides which instance comes back, so owners with different scopes may receive
            // different view models.
            case 5: {
                Object object;
                if (koinAware instanceof ScopedKoinAware) {
                    object = SnackbarUtil.resolve(CollageViewModel.class, ((ScopedKoinAware) koinAware).getScope(), null, null);
                } else {
                    object = ((Scope2) koinAware.getKoin().scopeRegistry.rootScope).resolve(KotlinReflection.getKotlinClass(CollageViewModel.class), null, null);
                }
                return object;
            }
            // Index 6 resolves ResourceProvider.
            case 6: {
                Object object;
                if (koinAware instanceof ScopedKoinAware) {
                    object = SnackbarUtil.resolve(ResourceProvider.class, ((ScopedKoinAware) koinAware).getScope(), null, null);
                } else {
                    object = ((Scope2) koinAware.getKoin().scopeRegistry.rootScope).resolve(KotlinReflection.getKotlinClass(ResourceProvider.class), null, null);
                }
                return object;
            }
            // Index 7 resolves FilterPresets.
            case 7: {
                Object object;
                if (koinAware instanceof ScopedKoinAware) {
                    object = SnackbarUtil.resolve(FilterPresets.class, ((ScopedKoinAware) koinAware).getScope(), null, null);
                } else {
                    object = ((Scope2) koinAware.getKoin().scopeRegistry.rootScope).resolve(KotlinReflection.getKotlinClass(FilterPresets.class), null, null);
                }
                return object;
            }
            // Index 8 resolves ErrorMapper.
            case 8: {
                Object object;
                if (koinAware instanceof ScopedKoinAware) {
                    object = SnackbarUtil.resolve(ErrorMapper.class, ((ScopedKoinAware) koinAware).getScope(), null, null);
                } else {
                    object = ((Scope2) koinAware.getKoin().scopeRegistry.rootScope).resolve(KotlinReflection.getKotlinClass(ErrorMapper.class), null, null);
                }
                return object;
            }
            // Index 9 resolves SettingsHolder, while index 19 resolves a different class,
            // SettingsRepository.
            case 9: {
                Object object;
                if (koinAware instanceof ScopedKoinAware) {
                    object = SnackbarUtil.resolve(SettingsHolder.class, ((ScopedKoinAware) koinAware).getScope(), null, null);
                } else {
                    object = ((Scope2) koinAware.getKoin().scopeRegistry.rootScope).resolve(KotlinReflection.getKotlinClass(SettingsHolder.class), null, null);
                }
                return object;
            }
            // Index 10 resolves EditStateHolder.
            case 10: {
                Object object;
                if (koinAware instanceof ScopedKoinAware) {
                    object = SnackbarUtil.resolve(EditStateHolder.class, ((ScopedKoinAware) koinAware).getScope(), null, null);
                } else {
                    object = ((Scope2) koinAware.getKoin().scopeRegistry.rootScope).resolve(KotlinReflection.getKotlinClass(EditStateHolder.class), null, null);
                }
                return object;
            }
            // Index 11 resolves SessionUseCase.
            case 11: {
                Object object;
                if (koinAware instanceof ScopedKoinAware) {
                    object = SnackbarUtil.resolve(SessionUseCase.class, ((ScopedKoinAware) koinAware).getScope(), null, null);
                } else {
                    object = ((Scope2) koinAware.getKoin().scopeRegistry.rootScope).resolve(KotlinReflection.getKotlinClass(SessionUseCase.class), null, null);
                }
                return object;
            }
            // Index 12 resolves NetworkClient, while index 17 resolves NetworkRepository; the two
            // are distinct lookups.
            case 12: {
                Object object;
                if (koinAware instanceof ScopedKoinAware) {
                    object = SnackbarUtil.resolve(NetworkClient.class, ((ScopedKoinAware) koinAware).getScope(), null, null);
                } else {
                    object = ((Scope2) koinAware.getKoin().scopeRegistry.rootScope).resolve(KotlinReflection.getKotlinClass(NetworkClient.class), null, null);
                }
                return object;
            }
            // Index 13 resolves LogWriter.
            case 13: {
                Object object;
                if (koinAware instanceof ScopedKoinAware) {
                    object = SnackbarUtil.resolve(LogWriter.class, ((ScopedKoinAware) koinAware).getScope(), null, null);
                } else {
                    object = ((Scope2) koinAware.getKoin().scopeRegistry.rootScope).resolve(KotlinReflection.getKotlinClass(LogWriter.class), null, null);
                }
                return object;
            }
            // Index 14 resolves CacheStore.
            case 14: {
                Object object;
                if (koinAware instanceof ScopedKoinAware) {
                    object = SnackbarUtil.resolve(CacheStore.class, ((ScopedKoinAware) koinAware).getScope(), null, null);
                } else {
                    object = ((Scope2) koinAware.getKoin().scopeRegistry.rootScope).resolve(KotlinReflection.getKotlinClass(CacheStore.class), null, null);
                }
                return object;
            }
            // Index 15 resolves PictureRepository, the third class imported from outside this
            // package.
            case 15: {
                Object object;
                if (koinAware instanceof ScopedKoinAware) {
                    object = SnackbarUtil.resolve(PictureRepository.class, ((ScopedKoinAware) koinAware).getScope(), null, null);
                } else {
                    object = ((Scope2) koinAware.getKoin().scopeRegistry.rootScope).resolve(KotlinReflection.getKotlinClass(PictureRepository.class), null, null);
                }
                return object;
            }
            // Index 16 names its billing class by fully qualified name in both branches; it is a
            // different class from BillingManager, which the default resolves.
            case 16: {
                Object object;
                if (koinAware instanceof ScopedKoinAware) {
                    object = SnackbarUtil.resolve(com.belberen.billing.b.class, ((ScopedKoinAware) koinAware).getScope(), null, null);
                } else {
                    object = ((Scope2) koinAware.getKoin().scopeRegistry.rootScope).resolve(KotlinReflection.getKotlinClass(com.belberen.billing.b.class), null, null);
                }
                return object;
            }
            case 17: {
                Object object;
                if (koinAware instanceof ScopedKoinAware) {
                    object = SnackbarUtil.resolve(NetworkRepository.class, ((ScopedKoinAware) koinAware).getScope(), null, null);
                } else {
                    object = ((Scope2) koinAware.getKoin().scopeRegistry.rootScope).resolve(KotlinReflection.getKotlinClass(NetworkRepository.class), null, null);
                }
                return object;
            }
            // Index 18 resolves PrefsRepository and index 20 resolves PreferencesStore, so
            // swapping these indices swaps which storage class a caller receives.
            case 18: {
                Object object;
                if (koinAware instanceof ScopedKoinAware) {
                    object = SnackbarUtil.resolve(PrefsRepository.class, ((ScopedKoinAware) koinAware).getScope(), null, null);
                } else {
                    object = ((Scope2) koinAware.getKoin().scopeRegistry.rootScope).resolve(KotlinReflection.getKotlinClass(PrefsRepository.class), null, null);
                }
                return object;
            }
            case 19: {
                Object object;
                if (koinAware instanceof ScopedKoinAware) {
                    object = SnackbarUtil.resolve(SettingsRepository.class, ((ScopedKoinAware) koinAware).getScope(), null, null);
                } else {
                    object = ((Scope2) koinAware.getKoin().scopeRegistry.rootScope).resolve(KotlinReflection.getKotlinClass(SettingsRepository.class), null, null);
                }
                return object;
            }
            case 20: {
                Object object;
                if (koinAware instanceof ScopedKoinAware) {
                    object = SnackbarUtil.resolve(PreferencesStore.class, ((ScopedKoinAware) koinAware).getScope(), null, null);
                } else {
                    object = ((Scope2) koinAware.getKoin().scopeRegistry.rootScope).resolve(KotlinReflection.getKotlinClass(PreferencesStore.class), null, null);
                }
                return object;
            }
            // Index 21 resolves AppInfo.
            case 21: {
                Object object;
                if (koinAware instanceof ScopedKoinAware) {
                    object = SnackbarUtil.resolve(AppInfo.class, ((ScopedKoinAware) koinAware).getScope(), null, null);
                } else {
                    object = ((Scope2) koinAware.getKoin().scopeRegistry.rootScope).resolve(KotlinReflection.getKotlinClass(AppInfo.class), null, null);
                }
                return object;
            }
            // Index 22 is the last explicit case; a new index needs its own case before the
            // default, or it resolves BillingManager.
            case 22: {
                Object object;
                if (koinAware instanceof ScopedKoinAware) {
                    object = SnackbarUtil.resolve(AnalyticsSource.class, ((ScopedKoinAware) koinAware).getScope(), null, null);
                } else {
                    object = ((Scope2) koinAware.getKoin().scopeRegistry.rootScope).resolve(KotlinReflection.getKotlinClass(AnalyticsSource.class), null, null);
                }
                return object;
            }
            // Every index outside 0 to 22, such as 23 or -1, resolves BillingManager instead of
            // failing, so callers receive a BillingManager for any index not listed above.
            default: {
                Object object;
                if (koinAware instanceof ScopedKoinAware) {
                    object = SnackbarUtil.resolve(BillingManager.class, ((ScopedKoinAware) koinAware).getScope(), null, null);
                } else {
                    object = ((Scope2) koinAware.getKoin().scopeRegistry.rootScope).resolve(KotlinReflection.getKotlinClass(BillingManager.class), null, null);
                }
                return object;
            }
        }
    }
}

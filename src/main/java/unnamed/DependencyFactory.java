/*
 * Builds one kind of object per instance: invoke receives a scope and a parameter object, and the
 * kind chosen at construction picks what to create. Dependencies come from scope.get by class,
 * some with a string tag that selects among several registrations of the same type. Apart from
 * kind the factory holds no state, so each call builds a new top-level object.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.banner.presentation.viewModel.ViewModelBanner;
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.natives.presentation.viewModel.ViewModelNative;
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.viewModels.entrance.ViewModelEntrance;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.manager.SettingsHolder;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.repositories.PictureRepository;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.CameraViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.CollageViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.PictureViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.PicturesViewModel;

public final class DependencyFactory implements BiFunction2 {
    /**
     * Values 0 to 28 each have their own case. Any other value, including negatives, takes the
     * default BannerState branch.
     */
    public final int kind;

    public DependencyFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-null argument of the wrong type throws ClassCastException here, before any branch
        // runs.
        Scope2 scope = (Scope2) obj;
        Params params = (Params) obj2;
        switch (this.kind) {
            case 0:
                // getClass fails fast with NullPointerException if scope or params is null. Every
                // branch repeats this check, even though none reads params.
                scope.getClass();
                params.getClass();
                // Kinds 0, 5 and the default all build a BannerState and differ only in the
                // AdCacheHolder tag. Here it is RepositoryBannerTopImpl, in kind 5
                // RepositoryBannerImpl, and in the default there is no tag.
                return new BannerState((AdCacheHolder) scope.get(KotlinReflection.classOf(AdCacheHolder.class), null, new BannerTag("RepositoryBannerTopImpl")), (PreferencesStore) scope.get(KotlinReflection.classOf(PreferencesStore.class), null, null), (AppContextHelper) scope.get(KotlinReflection.classOf(AppContextHelper.class), null, null), (Context) scope.get(KotlinReflection.classOf(Context.class), null, null));
            case 1:
                scope.getClass();
                params.getClass();
                // Kinds 1 and 6 pair the same way: they request the BannerState tagged
                // UseCaseTopBanner here and UseCaseBanner in kind 6.
                return new ViewModelBanner((BannerState) scope.get(KotlinReflection.classOf(BannerState.class), null, new BannerTag("UseCaseTopBanner")));
            case 2:
                scope.getClass();
                params.getClass();
                // Kinds 2 and 26 both return a fresh LazyHolder. Kinds 3 and 27 both wrap the
                // scope's Context in an AdContext.
                return new LazyHolder();
            case 3:
                scope.getClass();
                params.getClass();
                return new AdContext((Context) scope.get(KotlinReflection.classOf(Context.class), null, null));
            case 4:
                scope.getClass();
                params.getClass();
                // Both sources are fetched by tag, DataSourceLocalBanner and
                // DataSourceRemoteBanner. Kind 28 builds the same type from untagged
                // registrations.
                return new AdCacheHolder((LazyHolder) scope.get(KotlinReflection.classOf(LazyHolder.class), null, new BannerTag("DataSourceLocalBanner")), (AdContext) scope.get(KotlinReflection.classOf(AdContext.class), null, new BannerTag("DataSourceRemoteBanner")));
            case 5:
                scope.getClass();
                params.getClass();
                return new BannerState((AdCacheHolder) scope.get(KotlinReflection.classOf(AdCacheHolder.class), null, new BannerTag("RepositoryBannerImpl")), (PreferencesStore) scope.get(KotlinReflection.classOf(PreferencesStore.class), null, null), (AppContextHelper) scope.get(KotlinReflection.classOf(AppContextHelper.class), null, null), (Context) scope.get(KotlinReflection.classOf(Context.class), null, null));
            case 6:
                scope.getClass();
                params.getClass();
                return new ViewModelBanner((BannerState) scope.get(KotlinReflection.classOf(BannerState.class), null, new BannerTag("UseCaseBanner")));
            case 7:
                scope.getClass();
                params.getClass();
                return new ViewModelEntrance((ImageLoader) scope.get(KotlinReflection.classOf(ImageLoader.class), null, null));
            case 8:
                scope.getClass();
                params.getClass();
                return new CameraViewModel();
            case 9:
                scope.getClass();
                params.getClass();
                // Kinds 9, 10, 11 and 15 get the application through ScopeUtils; kinds 13, 14 and
                // 25 use ScopeUtils.getContext.
                return new CollageViewModel(ScopeUtils.getApplication(scope));
            case 10:
                scope.getClass();
                params.getClass();
                return new PicturesViewModel((PictureRepository) scope.get(KotlinReflection.classOf(PictureRepository.class), null, null), ScopeUtils.getApplication(scope));
            case 11:
                scope.getClass();
                params.getClass();
                // PictureViewModel takes the same two inputs as kind 10, but in the opposite
                // argument order.
                return new PictureViewModel(ScopeUtils.getApplication(scope), (PictureRepository) scope.get(KotlinReflection.classOf(PictureRepository.class), null, null));
            case 12:
                scope.getClass();
                params.getClass();
                return new PictureRepository();
            case 13:
                scope.getClass();
                params.getClass();
                return new SettingsHolder(ScopeUtils.getContext(scope));
            case 14:
                scope.getClass();
                params.getClass();
                return new AppContextHelper(ScopeUtils.getContext(scope));
            case 15:
                scope.getClass();
                params.getClass();
                return new ScreenRouter(ScopeUtils.getApplication(scope));
            case 16:
                scope.getClass();
                params.getClass();
                return new AdHolder();
            case 17:
                scope.getClass();
                params.getClass();
                return new AdContext2((Context) scope.get(KotlinReflection.classOf(Context.class), null, null));
            case 18:
                scope.getClass();
                params.getClass();
                // Kinds 16 to 20 form a chain. AdRepository needs AdHolder and AdContext2,
                // NativeAdLoader needs AdRepository, and ViewModelNative needs NativeAdLoader.
                return new AdRepository((AdHolder) scope.get(KotlinReflection.classOf(AdHolder.class), null, null), (AdContext2) scope.get(KotlinReflection.classOf(AdContext2.class), null, null));
            case 19:
                scope.getClass();
                params.getClass();
                return new NativeAdLoader((AdRepository) scope.get(KotlinReflection.classOf(AdRepository.class), null, null), (PreferencesStore) scope.get(KotlinReflection.classOf(PreferencesStore.class), null, null), (AppContextHelper) scope.get(KotlinReflection.classOf(AppContextHelper.class), null, null), (Context) scope.get(KotlinReflection.classOf(Context.class), null, null));
            case 20:
                scope.getClass();
                params.getClass();
                return new ViewModelNative((NativeAdLoader) scope.get(KotlinReflection.classOf(NativeAdLoader.class), null, null));
            case 21:
                scope.getClass();
                params.getClass();
                // The fields are set directly so that reset() runs with count 1, opacity 100 and
                // selectedIndex -1 already in place.
                EditStateHolder editStateHolder = new EditStateHolder();
                editStateHolder.values = new HashMap();
                editStateHolder.count = 1;
                editStateHolder.opacity = 100.0f;
                editStateHolder.selectedIndex = -1;
                HashMap hashMap = new HashMap();
                editStateHolder.drawableIds = hashMap;
                editStateHolder.reset();
                // The drawable map gets its entries only after reset(): key 0 maps to -1, and key
                // 1 maps to the dummy drawable's resource id.
                hashMap.put(0, -1);
                hashMap.put(1, Integer.valueOf(R.drawable.dummy));
                return editStateHolder;
            case 22:
                scope.getClass();
                params.getClass();
                return new SessionUseCase();
            case 23:
                scope.getClass();
                params.getClass();
                return new NetworkClient((PreferencesStore) scope.get(KotlinReflection.classOf(PreferencesStore.class), null, null));
            case 24:
                scope.getClass();
                params.getClass();
                // Bounds 10 and 200, scales 4 and 20, mode 3, selection and step 1, and opacity
                // 100 are all assigned before reset() runs last.
                CacheStore cacheStore = new CacheStore();
                cacheStore.enabled = true;
                cacheStore.lowerBound = 10;
                cacheStore.upperBound = 200;
                cacheStore.lowerScale = 4.0f;
                cacheStore.upperScale = 20.0f;
                cacheStore.mode = 3;
                cacheStore.entries = new HashMap();
                cacheStore.selection = 1;
                cacheStore.step = 1;
                cacheStore.opacity = 100.0f;
                cacheStore.reset();
                return cacheStore;
            case 25:
                scope.getClass();
                params.getClass();
                return new LogWriter(ScopeUtils.getContext(scope));
            case 26:
                scope.getClass();
                params.getClass();
                return new LazyHolder();
            case 27:
                scope.getClass();
                params.getClass();
                return new AdContext((Context) scope.get(KotlinReflection.classOf(Context.class), null, null));
            case 28:
                scope.getClass();
                params.getClass();
                return new AdCacheHolder((LazyHolder) scope.get(KotlinReflection.classOf(LazyHolder.class), null, null), (AdContext) scope.get(KotlinReflection.classOf(AdContext.class), null, null));
            default:
                scope.getClass();
                params.getClass();
                // Any unlisted kind, for example 29 or -1, builds a BannerState whose four inputs
                // all come from untagged registrations.
                return new BannerState((AdCacheHolder) scope.get(KotlinReflection.classOf(AdCacheHolder.class), null, null), (PreferencesStore) scope.get(KotlinReflection.classOf(PreferencesStore.class), null, null), (AppContextHelper) scope.get(KotlinReflection.classOf(AppContextHelper.class), null, null), (Context) scope.get(KotlinReflection.classOf(Context.class), null, null));
        }
    }
}

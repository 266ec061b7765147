package unnamed;

import android.content.Context;

import java.util.HashMap;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.scope.Scope;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.banner.presentation.viewModel.ViewModelBanner;
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.natives.presentation.viewModel.ViewModelNative;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.repository.BillingRepository;
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.viewModels.entrance.ViewModelEntrance;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.manager.SettingsHolder;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.repositories.PicturesRepository;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.CameraViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.CollageViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.PictureViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.PicturesViewModel;

/**
 * Builds one dependency per kind from the scope and params. Each case first calls getClass() on
 * both, so a null argument throws NullPointerException before any lookup. Kinds outside 0 to 28
 * fall to the default.
 */
public final class DependencyFactory implements Function2<Object, Object, Object> {
    public final int kind;

    public DependencyFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder params = (ParametersHolder) obj2;
        switch (this.kind) {
            case 0:
                scope.getClass();
                params.getClass();
                // Kinds 0, 5 and the default build BannerState the same way. They differ only in
                // the AdCacheHolder qualifier: RepositoryBannerTopImpl here, RepositoryBannerImpl
                // in 5, none in the default. Each string must match a registration in the scope,
                // or this lookup does not reach that binding.
                return new BannerState((AdCacheHolder) scope.get(Reflection.getOrCreateKotlinClass(AdCacheHolder.class), new StringQualifier("RepositoryBannerTopImpl"), null), (PreferencesStore) scope.get(Reflection.getOrCreateKotlinClass(PreferencesStore.class), null, null), (AppContextHelper) scope.get(Reflection.getOrCreateKotlinClass(AppContextHelper.class), null, null), (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
            case 1:
                scope.getClass();
                params.getClass();
                // Differs from kind 6 only in its qualifier: UseCaseTopBanner here, UseCaseBanner
                // there.
                return new ViewModelBanner((BannerState) scope.get(Reflection.getOrCreateKotlinClass(BannerState.class), new StringQualifier("UseCaseTopBanner"), null));
            case 2:
                scope.getClass();
                params.getClass();
                // Kinds 2 and 26 build identical objects, as do 3 and 27. Kind 28 is kind 4
                // without qualifiers.
                return new LazyHolder();
            case 3:
                scope.getClass();
                params.getClass();
                return new AdContext((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
            case 4:
                scope.getClass();
                params.getClass();
                // The two sources are resolved under qualifiers, while kind 28 builds the same
                // holder from unqualified bindings.
                return new AdCacheHolder((LazyHolder) scope.get(Reflection.getOrCreateKotlinClass(LazyHolder.class), new StringQualifier("DataSourceLocalBanner"), null), (AdContext) scope.get(Reflection.getOrCreateKotlinClass(AdContext.class), new StringQualifier("DataSourceRemoteBanner"), null));
            case 5:
                scope.getClass();
                params.getClass();
                return new BannerState((AdCacheHolder) scope.get(Reflection.getOrCreateKotlinClass(AdCacheHolder.class), new StringQualifier("RepositoryBannerImpl"), null), (PreferencesStore) scope.get(Reflection.getOrCreateKotlinClass(PreferencesStore.class), null, null), (AppContextHelper) scope.get(Reflection.getOrCreateKotlinClass(AppContextHelper.class), null, null), (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
            case 6:
                scope.getClass();
                params.getClass();
                return new ViewModelBanner((BannerState) scope.get(Reflection.getOrCreateKotlinClass(BannerState.class), new StringQualifier("UseCaseBanner"), null));
            case 7:
                scope.getClass();
                params.getClass();
                return new ViewModelEntrance((BillingRepository) scope.get(Reflection.getOrCreateKotlinClass(BillingRepository.class), null, null));
            case 8:
                scope.getClass();
                params.getClass();
                return new CameraViewModel();
            case 9:
                scope.getClass();
                params.getClass();
                // The view models in kinds 9 to 11 take the Application from the scope. Kinds 13,
                // 14 and 25 take a Context.
                return new CollageViewModel(ModuleExtKt.androidApplication(scope));
            case 10:
                scope.getClass();
                params.getClass();
                return new PicturesViewModel((PicturesRepository) scope.get(Reflection.getOrCreateKotlinClass(PicturesRepository.class), null, null), ModuleExtKt.androidApplication(scope));
            case 11:
                scope.getClass();
                params.getClass();
                return new PictureViewModel(ModuleExtKt.androidApplication(scope), (PicturesRepository) scope.get(Reflection.getOrCreateKotlinClass(PicturesRepository.class), null, null));
            case 12:
                scope.getClass();
                params.getClass();
                return new PicturesRepository();
            case 13:
                scope.getClass();
                params.getClass();
                return new SettingsHolder(ModuleExtKt.androidContext(scope));
            case 14:
                scope.getClass();
                params.getClass();
                return new AppContextHelper(ModuleExtKt.androidContext(scope));
            case 15:
                scope.getClass();
                params.getClass();
                return new AppOpenAdManager(ModuleExtKt.androidApplication(scope));
            case 16:
                scope.getClass();
                params.getClass();
                return new AdHolder();
            case 17:
                scope.getClass();
                params.getClass();
                return new AdContext2((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
            case 18:
                scope.getClass();
                params.getClass();
                return new AdRepository((AdHolder) scope.get(Reflection.getOrCreateKotlinClass(AdHolder.class), null, null), (AdContext2) scope.get(Reflection.getOrCreateKotlinClass(AdContext2.class), null, null));
            case 19:
                scope.getClass();
                params.getClass();
                return new NativeAdLoader((AdRepository) scope.get(Reflection.getOrCreateKotlinClass(AdRepository.class), null, null), (PreferencesStore) scope.get(Reflection.getOrCreateKotlinClass(PreferencesStore.class), null, null), (AppContextHelper) scope.get(Reflection.getOrCreateKotlinClass(AppContextHelper.class), null, null), (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
            case 20:
                scope.getClass();
                params.getClass();
                return new ViewModelNative((NativeAdLoader) scope.get(Reflection.getOrCreateKotlinClass(NativeAdLoader.class), null, null));
            case 21:
                scope.getClass();
                params.getClass();
                // All fields, including drawableIds, are assigned before reset() so that it sees
                // them. The two entries are put after reset(), so they are present on return: key
                // 0 maps to -1, key 1 to R.drawable.dummy.
                EditStateHolder editStateHolder = new EditStateHolder();
                editStateHolder.values = new HashMap();
                editStateHolder.count = 1;
                editStateHolder.opacity = 100.0f;
                editStateHolder.selectedIndex = -1;
                HashMap hashMap = new HashMap();
                editStateHolder.drawableIds = hashMap;
                editStateHolder.reset();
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
                return new NetworkClient((PreferencesStore) scope.get(Reflection.getOrCreateKotlinClass(PreferencesStore.class), null, null));
            case 24:
                scope.getClass();
                params.getClass();
                CacheStore cacheStore = new CacheStore();
                // The 10 to 200 bounds, the 4 to 20 scales and the other fields are all set before
                // reset() runs on them.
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
                return new LogWriter(ModuleExtKt.androidContext(scope));
            case 26:
                scope.getClass();
                params.getClass();
                return new LazyHolder();
            case 27:
                scope.getClass();
                params.getClass();
                return new AdContext((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
            case 28:
                scope.getClass();
                params.getClass();
                return new AdCacheHolder((LazyHolder) scope.get(Reflection.getOrCreateKotlinClass(LazyHolder.class), null, null), (AdContext) scope.get(Reflection.getOrCreateKotlinClass(AdContext.class), null, null));
            default:
                scope.getClass();
                params.getClass();
                return new BannerState((AdCacheHolder) scope.get(Reflection.getOrCreateKotlinClass(AdCacheHolder.class), null, null), (PreferencesStore) scope.get(Reflection.getOrCreateKotlinClass(PreferencesStore.class), null, null), (AppContextHelper) scope.get(Reflection.getOrCreateKotlinClass(AppContextHelper.class), null, null), (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
        }
    }
}

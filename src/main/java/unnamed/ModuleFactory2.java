/*
 * Builds one dependency binding per index. invoke receives a Scope2 and a Params, resolves
 * dependencies through scope.get keyed by their Kotlin class, and returns a new object; case 24
 * instead returns a field of a resolved object. The index fixed at construction selects the case.
 * Index 3 compares its two arguments instead of building anything, and any index outside 0 to 28
 * falls to the default AdCacheHolder binding. Several cases ask the scope for types that other
 * cases construct, such as NewUiRepository, NewUiUseCase, MenuUseCase, PreferencesStore and
 * BillingDataSource.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.billing.dataSource.BillingDataSource;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.repositories.templates.RewardedTemplatesRepositoryImpl;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.useCases.templates.UseCaseDownloadTemplateFiles;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.editorTemplate.viewModel.EditorTemplateViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.images.viewModel.ImagePickerViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.data.repositories.NewUiRepository;
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.domain.useCases.NewUiUseCase;
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.viewModels.menu.ViewModelMenu;
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.viewModels.onBoarding.ViewModelOnBoarding;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.EditViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.FiltersViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.StorageViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.TemplateViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.enhance.GalleryEnhancerViewModel;

public final class ModuleFactory2 implements BiFunction2 {
    /**
     * Selects the case in invoke and never changes after construction.
     */
    public final int index;

    public ModuleFactory2(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                // Each Scope2/Params case calls getClass on both arguments, so a null scope or
                // params throws NullPointerException before anything is built. This case builds
                // the download use case from the scope's context, a resolved TemplateRepository
                // and IoDispatcher.INSTANCE.
                Scope2 scope = (Scope2) obj;
                Params params = (Params) obj2;
                scope.getClass();
                params.getClass();
                return new UseCaseDownloadTemplateFiles(ScopeUtils.getContext(scope), (TemplateRepository) scope.get(KotlinReflection.getOrCreateKotlinClass(TemplateRepository.class), null, null), IoDispatcher.INSTANCE);
            case 1:
                Scope2 scope2 = (Scope2) obj;
                Params params2 = (Params) obj2;
                scope2.getClass();
                params2.getClass();
                // TemplateDataSource wraps the RewardedTemplatesRepositoryImpl the scope supplies.
                // Every lookup passes two nulls to get, except in the default case.
                return new TemplateDataSource((RewardedTemplatesRepositoryImpl) scope2.get(KotlinReflection.getOrCreateKotlinClass(RewardedTemplatesRepositoryImpl.class), null, null));
            case 2:
                Scope2 scope3 = (Scope2) obj;
                Params params3 = (Params) obj2;
                scope3.getClass();
                params3.getClass();
                // The editor view model takes an EditorRepository and then a TemplateRepository
                // from the scope, in that argument order.
                return new EditorTemplateViewModel((EditorRepository) scope3.get(KotlinReflection.getOrCreateKotlinClass(EditorRepository.class), null, null), (TemplateRepository) scope3.get(KotlinReflection.getOrCreateKotlinClass(TemplateRepository.class), null, null));
            case 3:
                // Index 3 skips the casts and null checks and returns whatever
                // ObjectsEquality.compare gives for the two raw arguments.
                return ObjectsEquality.compare(obj, obj2);
            case 4:
                Scope2 scope4 = (Scope2) obj;
                Params params4 = (Params) obj2;
                scope4.getClass();
                params4.getClass();
                // Uses the same EditorRepository lookup as case 2, paired with an ImageRepository.
                return new ImagePickerViewModel((EditorRepository) scope4.get(KotlinReflection.getOrCreateKotlinClass(EditorRepository.class), null, null), (ImageRepository) scope4.get(KotlinReflection.getOrCreateKotlinClass(ImageRepository.class), null, null));
            case 5:
                Scope2 scope5 = (Scope2) obj;
                Params params5 = (Params) obj2;
                scope5.getClass();
                params5.getClass();
                // Cases 5 and 6 are identical: each call builds a new InterstitialAdManager on the
                // scope's context.
                return new InterstitialAdManager(ScopeUtils.getContext(scope5));
            case 6:
                Scope2 scope6 = (Scope2) obj;
                Params params6 = (Params) obj2;
                scope6.getClass();
                params6.getClass();
                return new InterstitialAdManager(ScopeUtils.getContext(scope6));
            case 7:
                Scope2 scope7 = (Scope2) obj;
                Params params7 = (Params) obj2;
                scope7.getClass();
                params7.getClass();
                // Cases 7 and 8 need nothing from the scope beyond the null checks.
                return new TopBannerLocalSource();
            case 8:
                Scope2 scope8 = (Scope2) obj;
                Params params8 = (Params) obj2;
                scope8.getClass();
                params8.getClass();
                return new AnalyticsSource();
            case 9:
                Scope2 scope9 = (Scope2) obj;
                Params params9 = (Params) obj2;
                scope9.getClass();
                params9.getClass();
                Object shared = AppInfo.SHARED;
                ScopeUtils.getContext(scope9);
                return new AppInfo();
            case 10:
                Scope2 scope10 = (Scope2) obj;
                Params params10 = (Params) obj2;
                scope10.getClass();
                params10.getClass();
                // BillingConnector gets the context directly, unlike case 23, which also needs a
                // PreferencesStore.
                return new BillingConnector(ScopeUtils.getContext(scope10));
            case 11:
                Scope2 scope11 = (Scope2) obj;
                Params params11 = (Params) obj2;
                scope11.getClass();
                params11.getClass();
                // Cases 11 to 13 build their view models with no dependencies.
                return new EditViewModel();
            case 12:
                Scope2 scope12 = (Scope2) obj;
                Params params12 = (Params) obj2;
                scope12.getClass();
                params12.getClass();
                return new FiltersViewModel();
            case 13:
                Scope2 scope13 = (Scope2) obj;
                Params params13 = (Params) obj2;
                scope13.getClass();
                params13.getClass();
                return new TemplateViewModel();
            case 14:
                Scope2 scope14 = (Scope2) obj;
                Params params14 = (Params) obj2;
                scope14.getClass();
                params14.getClass();
                // Cases 14 and 15 take the Application from the scope rather than a plain Context.
                return new StorageViewModel(ScopeUtils.getApplication(scope14));
            case 15:
                Scope2 scope15 = (Scope2) obj;
                Params params15 = (Params) obj2;
                scope15.getClass();
                params15.getClass();
                return new GalleryEnhancerViewModel(ScopeUtils.getApplication(scope15));
            case 16:
                Scope2 scope16 = (Scope2) obj;
                Params params16 = (Params) obj2;
                scope16.getClass();
                params16.getClass();
                TopBannerLocalSource topBannerLocalSource = (TopBannerLocalSource) scope16.get(KotlinReflection.getOrCreateKotlinClass(TopBannerLocalSource.class), null, null);
                return new NewUiRepository();
            case 17:
                Scope2 scope17 = (Scope2) obj;
                Params params17 = (Params) obj2;
                scope17.getClass();
                params17.getClass();
                // Both this use case and MenuUseCase in case 18 are built on the NewUiRepository
                // type that case 16 constructs.
                return new NewUiUseCase((NewUiRepository) scope17.get(KotlinReflection.getOrCreateKotlinClass(NewUiRepository.class), null, null));
            case 18:
                Scope2 scope18 = (Scope2) obj;
                Params params18 = (Params) obj2;
                scope18.getClass();
                params18.getClass();
                return new MenuUseCase((NewUiRepository) scope18.get(KotlinReflection.getOrCreateKotlinClass(NewUiRepository.class), null, null));
            case 19:
                Scope2 scope19 = (Scope2) obj;
                Params params19 = (Params) obj2;
                scope19.getClass();
                params19.getClass();
                // The onboarding view model depends on the NewUiUseCase of case 17, and the menu
                // view model in case 20 depends on the MenuUseCase of case 18.
                return new ViewModelOnBoarding((NewUiUseCase) scope19.get(KotlinReflection.getOrCreateKotlinClass(NewUiUseCase.class), null, null));
            case 20:
                Scope2 scope20 = (Scope2) obj;
                Params params20 = (Params) obj2;
                scope20.getClass();
                params20.getClass();
                return new ViewModelMenu((MenuUseCase) scope20.get(KotlinReflection.getOrCreateKotlinClass(MenuUseCase.class), null, null));
            case 21:
                Scope2 scope21 = (Scope2) obj;
                Params params21 = (Params) obj2;
                scope21.getClass();
                params21.getClass();
                return new SettingsRepository();
            case 22:
                Scope2 scope22 = (Scope2) obj;
                Params params22 = (Params) obj2;
                scope22.getClass();
                params22.getClass();
                // Opens the SharedPreferences file named photo_editor_app in mode 0, which is
                // Context.MODE_PRIVATE. requireNonNull turns a null result into a
                // NullPointerException.
                return new PreferencesStore(Objects.requireNonNull(ScopeUtils.getContext(scope22).getSharedPreferences("photo_editor_app", 0)));
            case 23:
                Scope2 scope23 = (Scope2) obj;
                Params params23 = (Params) obj2;
                scope23.getClass();
                params23.getClass();
                // BillingDataSource depends on the context and on the PreferencesStore type built
                // in case 22.
                return new BillingDataSource(ScopeUtils.getContext(scope23), (PreferencesStore) scope23.get(KotlinReflection.getOrCreateKotlinClass(PreferencesStore.class), null, null));
            case 24:
                Scope2 scope24 = (Scope2) obj;
                Params params24 = (Params) obj2;
                scope24.getClass();
                params24.getClass();
                // Returns the billingClient field of the BillingDataSource the scope supplies
                // instead of a new object, so the returned client is the same object that data
                // source holds.
                return ((BillingDataSource) scope24.get(KotlinReflection.getOrCreateKotlinClass(BillingDataSource.class), null, null)).billingClient;
            case 25:
                Scope2 scope25 = (Scope2) obj;
                Params params25 = (Params) obj2;
                scope25.getClass();
                params25.getClass();
                return new ContextSource(ScopeUtils.getContext(scope25));
            case 26:
                Scope2 scope26 = (Scope2) obj;
                Params params26 = (Params) obj2;
                scope26.getClass();
                params26.getClass();
                // This is built the same way as cases 5 and 6, but for the rewarded interstitial
                // manager.
                return new RewardedInterAdManager(ScopeUtils.getContext(scope26));
            case 27:
                Scope2 scope27 = (Scope2) obj;
                Params params27 = (Params) obj2;
                scope27.getClass();
                params27.getClass();
                // LazyHolder needs nothing from the scope; the default case asks for it again
                // under a tag.
                return new LazyHolder();
            case 28:
                Scope2 scope28 = (Scope2) obj;
                Params params28 = (Params) obj2;
                scope28.getClass();
                params28.getClass();
                // AdContext receives whatever the scope holds under the Context class, not the
                // ScopeUtils.getContext helper used by the other cases.
                return new AdContext((Context) scope28.get(KotlinReflection.getOrCreateKotlinClass(Context.class), null, null));
            // Covers index 29 and every value not matched above, including negatives.
            default:
                Scope2 scope29 = (Scope2) obj;
                Params params29 = (Params) obj2;
                scope29.getClass();
                params29.getClass();
                // Both dependencies are requested with a BannerTag as the last argument of get:
                // LazyHolder under DataSourceLocalTopBanner and AdContext under
                // DataSourceRemoteTopBanner. Each lookup therefore carries its own tag, unlike the
                // untagged requests of cases 27 and 28.
                return new AdCacheHolder((LazyHolder) scope29.get(KotlinReflection.getOrCreateKotlinClass(LazyHolder.class), null, new BannerTag("DataSourceLocalTopBanner")), (AdContext) scope29.get(KotlinReflection.getOrCreateKotlinClass(AdContext.class), null, new BannerTag("DataSourceRemoteTopBanner")));
        }
    }
}

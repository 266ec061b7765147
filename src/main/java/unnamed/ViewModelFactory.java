package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import org.koin.viewmodel.GetViewModelKt;

import minebex.photoeditor.layout.collagemaker.photo.grid.admob.banner.presentation.viewModel.ViewModelBanner;
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.natives.presentation.viewModel.ViewModelNative;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.categories.ui.AvatarCategoriesFragment;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.categories.ui.pager.AvatarListFragment;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.categories.viewModel.AvatarCategoriesViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.categories.viewModel.AvatarListViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.choosePhotos.ui.AvatarChoosePhotosFragment;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.choosePhotos.viewModel.AvatarChoosePhotosViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.gallery.ui.AvatarGalleryFragment;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.gallery.viewModel.AvatarGalleryViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.gender.ui.AvatarGenderFragment;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.gender.viewModel.AvatarGenderViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.home.ui.AvatarHomeFragment;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.home.viewModel.AvatarHomeViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.processing.ui.AvatarProcessingFragment;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.processing.viewModel.AvatarProcessingViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.result.ui.AvatarResultFragment;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.result.viewModel.AvatarResultViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.viewAll.ui.AvatarViewAllFragment;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.viewAll.viewModel.AvatarViewAllViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.editorTemplate.ui.EditorTemplateFragment;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.editorTemplate.viewModel.EditorTemplateViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.base.fragments.BaseFragment;
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.dashboard.FragmentDashboard;
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.entrance.FragmentEntrance;
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.viewModels.entrance.ViewModelEntrance;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.CameraViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.EditViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.FiltersViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.PictureViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.StorageViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.TemplateViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseConsistentFragment;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseFragmentOld;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseFragmentStable;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseFragmentUltimate;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.exit.FragmentExit;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.cartoon.FragmentGalleryCartoon;

// Lazily resolves the Koin view model (or, for kind 24, the dependency) selected by kind.
public final class ViewModelFactory implements Function0<Object> {

    /**
     * kind picks the branch of invoke and so fixes the runtime types that owner and
     * source must have. Values 0 to 28 each have their own branch, and every other value takes the
     * default branch.
     */
    public final int kind;
    /**
     * owner is the object whose creation extras and Koin scope are used; for kind 24 it is a
     * DrawableManager. It is only cast inside invoke, so a wrong type fails there and not
     * at construction.
     */
    public final Object owner;
    /**
     * source supplies the ViewModelStore, either through a holder's fragment field, a
     * FragmentArgsProvider target, or a holder's createViewModel call. For kind 24 it is the
     * qualifier passed to Koin.
     */
    public final Object source;

    /**
     * Nothing is validated here. Any kind and any pair of objects are accepted, and mismatches
     * only show up when invoke runs.
     */
    public ViewModelFactory(int kind, Object owner, Object source) {
        this.kind = kind;
        this.owner = owner;
        this.source = source;
    }

    /**
     * Nothing is stored between calls, so each call resolves again. Whether a repeat call yields
     * the same instance depends entirely on the store it passes. The result is typed Object, so
     * the caller must cast it to the class its kind resolves.
     */
    @Override
    public final Object invoke() {
        // extrasOwner is declared once for the whole switch, but every case returns. So it is
        // always still null when the chosen case starts. If a case were changed to fall through,
        // the next case would see the previous case's extras owner.
        HasDefaultViewModelProviderFactory extrasOwner = null;
        switch (kind) {
            // For kinds 0, 2, 3, 5, 27 and 28, source is a FragmentArgsProvider. Its target is
            // cast to the same fragment class as owner, and that target supplies the store, while
            // owner supplies the extras and scope.
            case 0:
                Fragment fragment = (AvatarCategoriesFragment) this.owner;
                ViewModelStore viewModelStore = ((AvatarCategoriesFragment) ((FragmentArgsProvider) this.source).target).getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                // This getClass() call does nothing except throw NullPointerException when the
                // fragment returns null extras. A null therefore fails here, before it reaches the
                // resolver. The same pattern is repeated in every view model branch.
                defaultViewModelCreationExtras.getClass();
                Scope currentScope = AndroidKoinScopeExtKt.getKoinScope(fragment);
                // Every view model branch passes null in the same two argument positions. The
                // branches differ only in the class, the store, the extras and the scope.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(AvatarCategoriesViewModel.class), viewModelStore, null, defaultViewModelCreationExtras, null, currentScope, null);
            case 1:
                Fragment fragment2 = (AvatarChoosePhotosFragment) this.owner;
                // Kinds 1, 4, 6-8, 25, 26 and the default take the store from a holder's fragment
                // field. The extras and scope come from owner.
                ViewModelStore viewModelStore2 = ((ChoosePhotosHolder) this.source).fragment.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras2 = fragment2.getDefaultViewModelCreationExtras();
                defaultViewModelCreationExtras2.getClass();
                Scope currentScope = AndroidKoinScopeExtKt.getKoinScope(fragment2);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(AvatarChoosePhotosViewModel.class), viewModelStore2, null, defaultViewModelCreationExtras2, null, currentScope2, null);
            case 2:
                Fragment fragment3 = (AvatarGalleryFragment) this.owner;
                ViewModelStore viewModelStore3 = ((AvatarGalleryFragment) ((FragmentArgsProvider) this.source).target).getViewModelStore();
                CreationExtras defaultViewModelCreationExtras3 = fragment3.getDefaultViewModelCreationExtras();
                defaultViewModelCreationExtras3.getClass();
                Scope currentScope3 = AndroidKoinScopeExtKt.getKoinScope(fragment3);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(AvatarGalleryViewModel.class), viewModelStore3, null, defaultViewModelCreationExtras3, null, currentScope3, null);
            case 3:
                Fragment fragment4 = (AvatarGenderFragment) this.owner;
                ViewModelStore viewModelStore4 = ((AvatarGenderFragment) ((FragmentArgsProvider) this.source).target).getViewModelStore();
                CreationExtras defaultViewModelCreationExtras4 = fragment4.getDefaultViewModelCreationExtras();
                defaultViewModelCreationExtras4.getClass();
                Scope currentScope4 = AndroidKoinScopeExtKt.getKoinScope(fragment4);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(AvatarGenderViewModel.class), viewModelStore4, null, defaultViewModelCreationExtras4, null, currentScope4, null);
            case 4:
                Fragment fragment5 = (AvatarHomeFragment) this.owner;
                ViewModelStore viewModelStore5 = ((AvatarHomeHolder) this.source).fragment.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras5 = fragment5.getDefaultViewModelCreationExtras();
                defaultViewModelCreationExtras5.getClass();
                Scope currentScope5 = AndroidKoinScopeExtKt.getKoinScope(fragment5);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(AvatarHomeViewModel.class), viewModelStore5, null, defaultViewModelCreationExtras5, null, currentScope5, null);
            case 5:
                Fragment fragment6 = (AvatarListFragment) this.owner;
                ViewModelStore viewModelStore6 = ((AvatarListFragment) ((FragmentArgsProvider) this.source).target).getViewModelStore();
                CreationExtras defaultViewModelCreationExtras6 = fragment6.getDefaultViewModelCreationExtras();
                defaultViewModelCreationExtras6.getClass();
                Scope currentScope6 = AndroidKoinScopeExtKt.getKoinScope(fragment6);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(AvatarListViewModel.class), viewModelStore6, null, defaultViewModelCreationExtras6, null, currentScope6, null);
            case 6:
                Fragment fragment7 = (AvatarProcessingFragment) this.owner;
                ViewModelStore viewModelStore7 = ((AvatarProcessingHolder) this.source).fragment.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras7 = fragment7.getDefaultViewModelCreationExtras();
                defaultViewModelCreationExtras7.getClass();
                Scope currentScope7 = AndroidKoinScopeExtKt.getKoinScope(fragment7);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(AvatarProcessingViewModel.class), viewModelStore7, null, defaultViewModelCreationExtras7, null, currentScope7, null);
            case 7:
                Fragment fragment8 = (AvatarResultFragment) this.owner;
                ViewModelStore viewModelStore8 = ((AvatarResultHolder) this.source).fragment.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras8 = fragment8.getDefaultViewModelCreationExtras();
                defaultViewModelCreationExtras8.getClass();
                Scope currentScope8 = AndroidKoinScopeExtKt.getKoinScope(fragment8);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(AvatarResultViewModel.class), viewModelStore8, null, defaultViewModelCreationExtras8, null, currentScope8, null);
            case 8:
                Fragment fragment9 = (AvatarViewAllFragment) this.owner;
                ViewModelStore viewModelStore9 = ((AvatarViewAllHolder) this.source).fragment.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras9 = fragment9.getDefaultViewModelCreationExtras();
                defaultViewModelCreationExtras9.getClass();
                Scope currentScope9 = AndroidKoinScopeExtKt.getKoinScope(fragment9);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(AvatarViewAllViewModel.class), viewModelStore9, null, defaultViewModelCreationExtras9, null, currentScope9, null);
            case 9:
                Fragment fragment10 = (BaseConsistentFragment) this.owner;
                ViewModelStoreOwner consistentFragment = (ViewModelStoreOwner) ((ConsistentFragmentHolder) this.source).createViewModel();
                ViewModelStore viewModelStore10 = consistentFragment.getViewModelStore();
                // Kinds 9-12, 14-16, 18-20 and 22-23 get their store owner by calling
                // createViewModel on the holder, not from a field. If that object also implements
                // HasDefaultViewModelProviderFactory, its extras take precedence over the owner fragment's.
                // Otherwise extrasOwner stays null and the fragment's extras are used.
                if (consistentFragment instanceof HasDefaultViewModelProviderFactory) {
                    extrasOwner = (HasDefaultViewModelProviderFactory) consistentFragment;
                }
                CreationExtras defaultViewModelCreationExtras10;
                if (extrasOwner != null) {
                    defaultViewModelCreationExtras10 = extrasOwner.getDefaultViewModelCreationExtras();
                } else {
                    defaultViewModelCreationExtras10 = fragment10.getDefaultViewModelCreationExtras();
                    // Only this fallback path null-checks the extras. Extras that come from the
                    // store owner are passed on unchecked.
                    defaultViewModelCreationExtras10.getClass();
                }
                // The Koin scope always comes from the owner fragment, even when the store and
                // extras come from another object. Scope and store can therefore belong to
                // different components.
                Scope currentScope10 = AndroidKoinScopeExtKt.getKoinScope(fragment10);
                // EditViewModel is resolved by kinds 9, 14, 18 and 22. Each passes its own store,
                // so sharing follows the store, not the kind.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(EditViewModel.class), viewModelStore10, null, defaultViewModelCreationExtras10, null, currentScope10, null);
            case 10:
                Fragment fragment11 = (BaseConsistentFragment) this.owner;
                ViewModelStoreOwner consistentFragment2 = (ViewModelStoreOwner) ((ConsistentFragmentHolder) this.source).createViewModel();
                ViewModelStore viewModelStore11 = consistentFragment2.getViewModelStore();
                if (consistentFragment2 instanceof HasDefaultViewModelProviderFactory) {
                    extrasOwner = (HasDefaultViewModelProviderFactory) consistentFragment2;
                }
                CreationExtras defaultViewModelCreationExtras11;
                if (extrasOwner != null) {
                    defaultViewModelCreationExtras11 = extrasOwner.getDefaultViewModelCreationExtras();
                } else {
                    defaultViewModelCreationExtras11 = fragment11.getDefaultViewModelCreationExtras();
                    defaultViewModelCreationExtras11.getClass();
                }
                Scope currentScope11 = AndroidKoinScopeExtKt.getKoinScope(fragment11);
                // FiltersViewModel is resolved by kinds 10, 15 and 23.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(FiltersViewModel.class), viewModelStore11, null, defaultViewModelCreationExtras11, null, currentScope11, null);
            case 11:
                Fragment fragment12 = (BaseConsistentFragment) this.owner;
                ViewModelStoreOwner consistentFragment3 = (ViewModelStoreOwner) ((ConsistentFragmentHolder) this.source).createViewModel();
                ViewModelStore viewModelStore12 = consistentFragment3.getViewModelStore();
                if (consistentFragment3 instanceof HasDefaultViewModelProviderFactory) {
                    extrasOwner = (HasDefaultViewModelProviderFactory) consistentFragment3;
                }
                CreationExtras defaultViewModelCreationExtras12;
                if (extrasOwner != null) {
                    defaultViewModelCreationExtras12 = extrasOwner.getDefaultViewModelCreationExtras();
                } else {
                    defaultViewModelCreationExtras12 = fragment12.getDefaultViewModelCreationExtras();
                    defaultViewModelCreationExtras12.getClass();
                }
                Scope currentScope12 = AndroidKoinScopeExtKt.getKoinScope(fragment12);
                // CameraViewModel is resolved by kinds 11 and 19.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(CameraViewModel.class), viewModelStore12, null, defaultViewModelCreationExtras12, null, currentScope12, null);
            case 12:
                Fragment fragment13 = (BaseConsistentFragment) this.owner;
                ViewModelStoreOwner consistentFragment4 = (ViewModelStoreOwner) ((ConsistentFragmentHolder) this.source).createViewModel();
                ViewModelStore viewModelStore13 = consistentFragment4.getViewModelStore();
                if (consistentFragment4 instanceof HasDefaultViewModelProviderFactory) {
                    extrasOwner = (HasDefaultViewModelProviderFactory) consistentFragment4;
                }
                CreationExtras defaultViewModelCreationExtras13;
                if (extrasOwner != null) {
                    defaultViewModelCreationExtras13 = extrasOwner.getDefaultViewModelCreationExtras();
                } else {
                    defaultViewModelCreationExtras13 = fragment13.getDefaultViewModelCreationExtras();
                    defaultViewModelCreationExtras13.getClass();
                }
                Scope currentScope13 = AndroidKoinScopeExtKt.getKoinScope(fragment13);
                // TemplateViewModel is resolved by kinds 12, 16 and 20.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(TemplateViewModel.class), viewModelStore13, null, defaultViewModelCreationExtras13, null, currentScope13, null);
            // Unlike kinds 9-12, kind 13 reads the store straight from the holder's fragment
            // field. It never consults HasDefaultViewModelProviderFactory, so the owner fragment's extras are
            // always used.
            case 13:
                Fragment fragment14 = (BaseConsistentFragment) this.owner;
                ViewModelStore viewModelStore14 = ((ConsistentFragmentHolder) this.source).fragment.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras14 = fragment14.getDefaultViewModelCreationExtras();
                defaultViewModelCreationExtras14.getClass();
                Scope currentScope14 = AndroidKoinScopeExtKt.getKoinScope(fragment14);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(PictureViewModel.class), viewModelStore14, null, defaultViewModelCreationExtras14, null, currentScope14, null);
            case 14:
                // Kinds 14-16 cast owner to the imported newUI BaseFragment, not to the mvi.core
                // BaseFragment used by kind 17.
                Fragment fragment15 = (BaseFragment) this.owner;
                ViewModelStoreOwner baseFragment = (ViewModelStoreOwner) ((BaseFragmentHolder) this.source).createViewModel();
                ViewModelStore viewModelStore15 = baseFragment.getViewModelStore();
                if (baseFragment instanceof HasDefaultViewModelProviderFactory) {
                    extrasOwner = (HasDefaultViewModelProviderFactory) baseFragment;
                }
                CreationExtras defaultViewModelCreationExtras15;
                if (extrasOwner != null) {
                    defaultViewModelCreationExtras15 = extrasOwner.getDefaultViewModelCreationExtras();
                } else {
                    defaultViewModelCreationExtras15 = fragment15.getDefaultViewModelCreationExtras();
                    defaultViewModelCreationExtras15.getClass();
                }
                Scope currentScope15 = AndroidKoinScopeExtKt.getKoinScope(fragment15);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(EditViewModel.class), viewModelStore15, null, defaultViewModelCreationExtras15, null, currentScope15, null);
            case 15:
                Fragment fragment16 = (BaseFragment) this.owner;
                ViewModelStoreOwner baseFragment2 = (ViewModelStoreOwner) ((BaseFragmentHolder) this.source).createViewModel();
                ViewModelStore viewModelStore16 = baseFragment2.getViewModelStore();
                if (baseFragment2 instanceof HasDefaultViewModelProviderFactory) {
                    extrasOwner = (HasDefaultViewModelProviderFactory) baseFragment2;
                }
                CreationExtras defaultViewModelCreationExtras16;
                if (extrasOwner != null) {
                    defaultViewModelCreationExtras16 = extrasOwner.getDefaultViewModelCreationExtras();
                } else {
                    defaultViewModelCreationExtras16 = fragment16.getDefaultViewModelCreationExtras();
                    defaultViewModelCreationExtras16.getClass();
                }
                Scope currentScope16 = AndroidKoinScopeExtKt.getKoinScope(fragment16);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(FiltersViewModel.class), viewModelStore16, null, defaultViewModelCreationExtras16, null, currentScope16, null);
            case 16:
                Fragment fragment17 = (BaseFragment) this.owner;
                ViewModelStoreOwner baseFragment3 = (ViewModelStoreOwner) ((BaseFragmentHolder) this.source).createViewModel();
                ViewModelStore viewModelStore17 = baseFragment3.getViewModelStore();
                if (baseFragment3 instanceof HasDefaultViewModelProviderFactory) {
                    extrasOwner = (HasDefaultViewModelProviderFactory) baseFragment3;
                }
                CreationExtras defaultViewModelCreationExtras17;
                if (extrasOwner != null) {
                    defaultViewModelCreationExtras17 = extrasOwner.getDefaultViewModelCreationExtras();
                } else {
                    defaultViewModelCreationExtras17 = fragment17.getDefaultViewModelCreationExtras();
                    defaultViewModelCreationExtras17.getClass();
                }
                Scope currentScope17 = AndroidKoinScopeExtKt.getKoinScope(fragment17);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(TemplateViewModel.class), viewModelStore17, null, defaultViewModelCreationExtras17, null, currentScope17, null);
            case 17:
                // This BaseFragment is the one from the mvi.core package, fully qualified. It is a
                // different class from the imported newUI BaseFragment that kinds 14-16 cast to,
                // so the two are not interchangeable as owners.
                Fragment fragment18 = (minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.base.fragment.BaseFragment) this.owner;
                // Here source is a ViewModelBase whose fragment field supplies the store. The
                // extras and scope come from the owner fragment.
                ViewModelStore viewModelStore18 = ((ViewModelBase) this.source).fragment.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras18 = fragment18.getDefaultViewModelCreationExtras();
                defaultViewModelCreationExtras18.getClass();
                Scope currentScope18 = AndroidKoinScopeExtKt.getKoinScope(fragment18);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ViewModelNative.class), viewModelStore18, null, defaultViewModelCreationExtras18, null, currentScope18, null);
            case 18:
                Fragment fragment19 = (BaseFragmentOld) this.owner;
                ViewModelStoreOwner baseFragmentOld = (ViewModelStoreOwner) ((BaseFragmentOldHolder) this.source).createViewModel();
                ViewModelStore viewModelStore19 = baseFragmentOld.getViewModelStore();
                if (baseFragmentOld instanceof HasDefaultViewModelProviderFactory) {
                    extrasOwner = (HasDefaultViewModelProviderFactory) baseFragmentOld;
                }
                CreationExtras defaultViewModelCreationExtras19;
                if (extrasOwner != null) {
                    defaultViewModelCreationExtras19 = extrasOwner.getDefaultViewModelCreationExtras();
                } else {
                    defaultViewModelCreationExtras19 = fragment19.getDefaultViewModelCreationExtras();
                    defaultViewModelCreationExtras19.getClass();
                }
                Scope currentScope19 = AndroidKoinScopeExtKt.getKoinScope(fragment19);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(EditViewModel.class), viewModelStore19, null, defaultViewModelCreationExtras19, null, currentScope19, null);
            case 19:
                Fragment fragment20 = (BaseFragmentOld) this.owner;
                ViewModelStoreOwner baseFragmentOld2 = (ViewModelStoreOwner) ((BaseFragmentOldHolder) this.source).createViewModel();
                ViewModelStore viewModelStore20 = baseFragmentOld2.getViewModelStore();
                if (baseFragmentOld2 instanceof HasDefaultViewModelProviderFactory) {
                    extrasOwner = (HasDefaultViewModelProviderFactory) baseFragmentOld2;
                }
                CreationExtras defaultViewModelCreationExtras20;
                if (extrasOwner != null) {
                    defaultViewModelCreationExtras20 = extrasOwner.getDefaultViewModelCreationExtras();
                } else {
                    defaultViewModelCreationExtras20 = fragment20.getDefaultViewModelCreationExtras();
                    defaultViewModelCreationExtras20.getClass();
                }
                Scope currentScope20 = AndroidKoinScopeExtKt.getKoinScope(fragment20);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(CameraViewModel.class), viewModelStore20, null, defaultViewModelCreationExtras20, null, currentScope20, null);
            case 20:
                Fragment fragment21 = (BaseFragmentStable) this.owner;
                ViewModelStoreOwner baseFragmentStable = (ViewModelStoreOwner) ((BaseFragmentStableHolder) this.source).createViewModel();
                ViewModelStore viewModelStore21 = baseFragmentStable.getViewModelStore();
                if (baseFragmentStable instanceof HasDefaultViewModelProviderFactory) {
                    extrasOwner = (HasDefaultViewModelProviderFactory) baseFragmentStable;
                }
                CreationExtras defaultViewModelCreationExtras21;
                if (extrasOwner != null) {
                    defaultViewModelCreationExtras21 = extrasOwner.getDefaultViewModelCreationExtras();
                } else {
                    defaultViewModelCreationExtras21 = fragment21.getDefaultViewModelCreationExtras();
                    defaultViewModelCreationExtras21.getClass();
                }
                Scope currentScope21 = AndroidKoinScopeExtKt.getKoinScope(fragment21);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(TemplateViewModel.class), viewModelStore21, null, defaultViewModelCreationExtras21, null, currentScope21, null);
            // Like kind 13, kind 21 takes the store from the holder's fragment field rather than
            // calling createViewModel on the holder, and uses the owner fragment's extras.
            case 21:
                Fragment fragment22 = (BaseFragmentStable) this.owner;
                ViewModelStore viewModelStore22 = ((BaseFragmentStableHolder) this.source).fragment.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras22 = fragment22.getDefaultViewModelCreationExtras();
                defaultViewModelCreationExtras22.getClass();
                Scope currentScope22 = AndroidKoinScopeExtKt.getKoinScope(fragment22);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(StorageViewModel.class), viewModelStore22, null, defaultViewModelCreationExtras22, null, currentScope22, null);
            case 22:
                Fragment fragment23 = (BaseFragmentUltimate) this.owner;
                ViewModelStoreOwner ultimateFragment = (ViewModelStoreOwner) ((UltimateFragmentHolder) this.source).createViewModel();
                ViewModelStore viewModelStore23 = ultimateFragment.getViewModelStore();
                if (ultimateFragment instanceof HasDefaultViewModelProviderFactory) {
                    extrasOwner = (HasDefaultViewModelProviderFactory) ultimateFragment;
                }
                CreationExtras defaultViewModelCreationExtras23;
                if (extrasOwner != null) {
                    defaultViewModelCreationExtras23 = extrasOwner.getDefaultViewModelCreationExtras();
                } else {
                    defaultViewModelCreationExtras23 = fragment23.getDefaultViewModelCreationExtras();
                    defaultViewModelCreationExtras23.getClass();
                }
                Scope currentScope23 = AndroidKoinScopeExtKt.getKoinScope(fragment23);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(EditViewModel.class), viewModelStore23, null, defaultViewModelCreationExtras23, null, currentScope23, null);
            case 23:
                Fragment fragment24 = (BaseFragmentUltimate) this.owner;
                ViewModelStoreOwner ultimateFragment2 = (ViewModelStoreOwner) ((UltimateFragmentHolder) this.source).createViewModel();
                ViewModelStore viewModelStore24 = ultimateFragment2.getViewModelStore();
                if (ultimateFragment2 instanceof HasDefaultViewModelProviderFactory) {
                    extrasOwner = (HasDefaultViewModelProviderFactory) ultimateFragment2;
                }
                CreationExtras defaultViewModelCreationExtras24;
                if (extrasOwner != null) {
                    defaultViewModelCreationExtras24 = extrasOwner.getDefaultViewModelCreationExtras();
                } else {
                    defaultViewModelCreationExtras24 = fragment24.getDefaultViewModelCreationExtras();
                    defaultViewModelCreationExtras24.getClass();
                }
                Scope currentScope24 = AndroidKoinScopeExtKt.getKoinScope(fragment24);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(FiltersViewModel.class), viewModelStore24, null, defaultViewModelCreationExtras24, null, currentScope24, null);
            // Kind 24 is the only branch that is not a view model lookup. It fetches an
            // InterstitialAdManager straight from a Koin scope, with no ViewModelStore and no
            // creation extras. Here owner must be a DrawableManager and source a Qualifier.
            case 24:
                KoinComponent dr = (DrawableManager) this.owner;
                Qualifier banner = (Qualifier) this.source;
                Scope currentScope25;
                KClass<?> kClass;
                // A DrawableManager that is also a KoinScopeComponent resolves from its own scope. Any
                // other one resolves from the root scope of the Koin instance it reports.
                if (dr instanceof KoinScopeComponent) {
                    currentScope25 = ((KoinScopeComponent) dr).getScope();
                    kClass = Reflection.getOrCreateKotlinClass(InterstitialAdManager.class);
                    // getClass() is used only to throw NullPointerException if the component
                    // returns a null scope. The root scope taken in the other branch gets no such
                    // check.
                    currentScope25.getClass();
                } else {
                    // Fall back to the root scope of the Koin instance
                    currentScope25 = (Scope) dr.getKoin().getScopeRegistry().getRootScope();
                    kClass = Reflection.getOrCreateKotlinClass(InterstitialAdManager.class);
                }
                // The lookup is by class and the banner's qualifier; no parameters are passed.
                return currentScope25.get(kClass, banner, null);
            case 25:
                Fragment fragment25 = (EditorTemplateFragment) this.owner;
                ViewModelStore viewModelStore25 = ((EditorTemplateHolder) this.source).fragment.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras25 = fragment25.getDefaultViewModelCreationExtras();
                defaultViewModelCreationExtras25.getClass();
                Scope currentScope26 = AndroidKoinScopeExtKt.getKoinScope(fragment25);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(EditorTemplateViewModel.class), viewModelStore25, null, defaultViewModelCreationExtras25, null, currentScope26, null);
            case 26:
                Fragment fragment26 = (FragmentDashboard) this.owner;
                ViewModelStore viewModelStore26 = ((DashboardHolder) this.source).fragment.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras26 = fragment26.getDefaultViewModelCreationExtras();
                defaultViewModelCreationExtras26.getClass();
                Scope currentScope27 = AndroidKoinScopeExtKt.getKoinScope(fragment26);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ViewModelBanner.class), viewModelStore26, null, defaultViewModelCreationExtras26, null, currentScope27, null);
            case 27:
                Fragment fragment27 = (FragmentEntrance) this.owner;
                ViewModelStore viewModelStore27 = ((FragmentEntrance) ((FragmentArgsProvider) this.source).target).getViewModelStore();
                CreationExtras defaultViewModelCreationExtras27 = fragment27.getDefaultViewModelCreationExtras();
                defaultViewModelCreationExtras27.getClass();
                Scope currentScope28 = AndroidKoinScopeExtKt.getKoinScope(fragment27);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ViewModelEntrance.class), viewModelStore27, null, defaultViewModelCreationExtras27, null, currentScope28, null);
            case 28:
                Fragment fragment28 = (FragmentExit) this.owner;
                ViewModelStore viewModelStore28 = ((FragmentExit) ((FragmentArgsProvider) this.source).target).getViewModelStore();
                CreationExtras defaultViewModelCreationExtras28 = fragment28.getDefaultViewModelCreationExtras();
                defaultViewModelCreationExtras28.getClass();
                Scope currentScope29 = AndroidKoinScopeExtKt.getKoinScope(fragment28);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ViewModelNative.class), viewModelStore28, null, defaultViewModelCreationExtras28, null, currentScope29, null);
            // Every kind not listed above lands here, including negative values and anything from
            // 29 up. A mistyped kind is therefore not rejected. It surfaces as a
            // ClassCastException on owner or source.
            default:
                Fragment fragment29 = (FragmentGalleryCartoon) this.owner;
                ViewModelStore viewModelStore29 = ((CartoonGalleryHolder) this.source).fragment.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras29 = fragment29.getDefaultViewModelCreationExtras();
                defaultViewModelCreationExtras29.getClass();
                Scope currentScope30 = AndroidKoinScopeExtKt.getKoinScope(fragment29);
                // ViewModelNative is also resolved by kinds 17 and 28. Whether those calls share
                // one instance depends only on whether they pass the same store.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ViewModelNative.class), viewModelStore29, null, defaultViewModelCreationExtras29, null, currentScope30, null);
        }
    }

}

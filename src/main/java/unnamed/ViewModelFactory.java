/*
 * Maps an integer kind to one fragment and view model pairing and builds that view model through
 * ViewModelResolver when createViewModel is called; kind 24 instead fetches an
 * InterstitialAdManager from a Koin scope. The constructor only stores kind, owner and source, so
 * nothing is looked up until createViewModel runs, and this class caches nothing, so every call
 * repeats the whole lookup. In most branches the view model store comes from source, while the
 * creation extras and the Koin scope come from owner. Owner and source must be exactly the types
 * the chosen branch casts them to, or a ClassCastException is thrown. Several kinds first call
 * createViewModel on a holder in source to get the store owner, and take that owner's extras when
 * it supplies them.
 */
package unnamed;

import androidx.fragment.app.Fragment;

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
public final class ViewModelFactory implements ValueProvider2 {

    /**
     * Selects the branch in createViewModel. Values 0 to 28 each have their own case. Every other
     * value, negative ones included, falls into the default branch, which builds ViewModelNative
     * for a FragmentGalleryCartoon owner.
     */
    public final int kind;
    /**
     * For view model kinds this is the fragment that supplies the creation extras and the Koin
     * scope; for kind 24 it is cast to DrawableManager instead. It is cast again to the type the
     * selected kind expects on every call.
     */
    public final Object owner;
    /**
     * The holder through which the view model store is reached, either by its fragment or target
     * field or by calling its own createViewModel. For kind 24 it is the BannerTag passed along to
     * the scope lookup.
     */
    public final Object source;

    /**
     * Stores the three values without checking them, so a mismatch between kind and the types of
     * owner or source only shows up as a ClassCastException when createViewModel runs.
     */
    public ViewModelFactory(int kind, Object owner, Object source) {
        this.kind = kind;
        this.owner = owner;
        this.source = source;
    }

    /**
     * Each view model case gathers three inputs in the same order (store, then extras, then scope)
     * and returns the resolver's result directly, so no case falls through into the next.
     */
    @Override
    public final Object createViewModel() {
        // Only the branches that ask a produced store owner for extras use this. It starts null
        // and is set only when that owner implements CreationExtrasOwner. Because every case
        // returns, a value set in one case never reaches another.
        CreationExtrasOwner extrasOwner = null;
        switch (kind) {
            // Kind 0 takes the store from the target of a FragmentArgsProvider source, cast to
            // AvatarCategoriesFragment, and takes extras and scope from owner. Kinds 2, 3, 5, 27
            // and 28 follow the same target pattern with their own fragment types.
            case 0:
                Fragment fragment = (AvatarCategoriesFragment) this.owner;
                // The target must be an AvatarCategoriesFragment as well as the owner, so both
                // casts in this case can throw.
                ModelHolder viewModelStore = ((AvatarCategoriesFragment) ((FragmentArgsProvider) this.source).target).getViewModelStore();
                PreferencesMap defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                // The result of getClass() is discarded; the call only dereferences the extras, so
                // a null value fails with a NullPointerException before the resolver is reached.
                defaultViewModelCreationExtras.getClass();
                // The scope is taken from owner, not from the fragment that supplied the store, so
                // scoped definitions are looked up in owner's scope.
                Scope2 currentScope = CapacityChecks.getKoinScope(fragment);
                // Passes the Kotlin class of AvatarCategoriesViewModel with the store, extras and
                // scope, leaves the other two arguments null, and returns the result as a plain
                // Object.
                return ViewModelResolver.resolveViewModel(KotlinReflection.getKotlinClass(AvatarCategoriesViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, currentScope, null);
            // Kind 1 reads the store from the fragment field of a ChoosePhotosHolder instead of a
            // target field. Kinds 4, 6, 7, 8, 13, 17, 21, 25, 26 and the default read a fragment
            // field the same way from their own holder types.
            case 1:
                Fragment fragment2 = (AvatarChoosePhotosFragment) this.owner;
                ModelHolder viewModelStore2 = ((ChoosePhotosHolder) this.source).fragment.getViewModelStore();
                PreferencesMap defaultViewModelCreationExtras2 = fragment2.getDefaultViewModelCreationExtras();
                defaultViewModelCreationExtras2.getClass();
                Scope2 currentScope2 = CapacityChecks.getKoinScope(fragment2);
                return ViewModelResolver.resolveViewModel(KotlinReflection.getKotlinClass(AvatarChoosePhotosViewModel.class), viewModelStore2, defaultViewModelCreationExtras2, null, currentScope2, null);
            // Kind 2 repeats kind 0 for AvatarGalleryFragment, so the source's target must also be
            // an AvatarGalleryFragment.
            case 2:
                Fragment fragment3 = (AvatarGalleryFragment) this.owner;
                ModelHolder viewModelStore3 = ((AvatarGalleryFragment) ((FragmentArgsProvider) this.source).target).getViewModelStore();
                PreferencesMap defaultViewModelCreationExtras3 = fragment3.getDefaultViewModelCreationExtras();
                defaultViewModelCreationExtras3.getClass();
                Scope2 currentScope3 = CapacityChecks.getKoinScope(fragment3);
                return ViewModelResolver.resolveViewModel(KotlinReflection.getKotlinClass(AvatarGalleryViewModel.class), viewModelStore3, defaultViewModelCreationExtras3, null, currentScope3, null);
            // Kind 3 repeats the target pattern for AvatarGenderFragment and
            // AvatarGenderViewModel.
            case 3:
                Fragment fragment4 = (AvatarGenderFragment) this.owner;
                ModelHolder viewModelStore4 = ((AvatarGenderFragment) ((FragmentArgsProvider) this.source).target).getViewModelStore();
                PreferencesMap defaultViewModelCreationExtras4 = fragment4.getDefaultViewModelCreationExtras();
                defaultViewModelCreationExtras4.getClass();
                Scope2 currentScope4 = CapacityChecks.getKoinScope(fragment4);
                return ViewModelResolver.resolveViewModel(KotlinReflection.getKotlinClass(AvatarGenderViewModel.class), viewModelStore4, defaultViewModelCreationExtras4, null, currentScope4, null);
            // Kind 4 uses the fragment field of an AvatarHomeHolder as the store provider and
            // resolves AvatarHomeViewModel.
            case 4:
                Fragment fragment5 = (AvatarHomeFragment) this.owner;
                ModelHolder viewModelStore5 = ((AvatarHomeHolder) this.source).fragment.getViewModelStore();
                PreferencesMap defaultViewModelCreationExtras5 = fragment5.getDefaultViewModelCreationExtras();
                defaultViewModelCreationExtras5.getClass();
                Scope2 currentScope5 = CapacityChecks.getKoinScope(fragment5);
                return ViewModelResolver.resolveViewModel(KotlinReflection.getKotlinClass(AvatarHomeViewModel.class), viewModelStore5, defaultViewModelCreationExtras5, null, currentScope5, null);
            // Kind 5 repeats the target pattern for AvatarListFragment, resolving
            // AvatarListViewModel.
            case 5:
                Fragment fragment6 = (AvatarListFragment) this.owner;
                ModelHolder viewModelStore6 = ((AvatarListFragment) ((FragmentArgsProvider) this.source).target).getViewModelStore();
                PreferencesMap defaultViewModelCreationExtras6 = fragment6.getDefaultViewModelCreationExtras();
                defaultViewModelCreationExtras6.getClass();
                Scope2 currentScope6 = CapacityChecks.getKoinScope(fragment6);
                return ViewModelResolver.resolveViewModel(KotlinReflection.getKotlinClass(AvatarListViewModel.class), viewModelStore6, defaultViewModelCreationExtras6, null, currentScope6, null);
            // Kind 6 takes the store from an AvatarProcessingHolder's fragment and resolves
            // AvatarProcessingViewModel.
            case 6:
                Fragment fragment7 = (AvatarProcessingFragment) this.owner;
                ModelHolder viewModelStore7 = ((AvatarProcessingHolder) this.source).fragment.getViewModelStore();
                PreferencesMap defaultViewModelCreationExtras7 = fragment7.getDefaultViewModelCreationExtras();
                defaultViewModelCreationExtras7.getClass();
                Scope2 currentScope7 = CapacityChecks.getKoinScope(fragment7);
                return ViewModelResolver.resolveViewModel(KotlinReflection.getKotlinClass(AvatarProcessingViewModel.class), viewModelStore7, defaultViewModelCreationExtras7, null, currentScope7, null);
            // Kind 7 takes the store from an AvatarResultHolder's fragment and resolves
            // AvatarResultViewModel.
            case 7:
                Fragment fragment8 = (AvatarResultFragment) this.owner;
                ModelHolder viewModelStore8 = ((AvatarResultHolder) this.source).fragment.getViewModelStore();
                PreferencesMap defaultViewModelCreationExtras8 = fragment8.getDefaultViewModelCreationExtras();
                defaultViewModelCreationExtras8.getClass();
                Scope2 currentScope8 = CapacityChecks.getKoinScope(fragment8);
                return ViewModelResolver.resolveViewModel(KotlinReflection.getKotlinClass(AvatarResultViewModel.class), viewModelStore8, defaultViewModelCreationExtras8, null, currentScope8, null);
            // Kind 8 takes the store from an AvatarViewAllHolder's fragment and resolves
            // AvatarViewAllViewModel.
            case 8:
                Fragment fragment9 = (AvatarViewAllFragment) this.owner;
                ModelHolder viewModelStore9 = ((AvatarViewAllHolder) this.source).fragment.getViewModelStore();
                PreferencesMap defaultViewModelCreationExtras9 = fragment9.getDefaultViewModelCreationExtras();
                defaultViewModelCreationExtras9.getClass();
                Scope2 currentScope9 = CapacityChecks.getKoinScope(fragment9);
                return ViewModelResolver.resolveViewModel(KotlinReflection.getKotlinClass(AvatarViewAllViewModel.class), viewModelStore9, defaultViewModelCreationExtras9, null, currentScope9, null);
            // Kind 9 calls createViewModel on a ConsistentFragmentHolder source to produce the
            // store owner, which must implement StoreOwner. Nothing is cached here, so the
            // holder's call runs again on every resolution.
            case 9:
                Fragment fragment10 = (BaseConsistentFragment) this.owner;
                StoreOwner consistentFragment = (StoreOwner) ((ConsistentFragmentHolder) this.source).createViewModel();
                ModelHolder viewModelStore10 = consistentFragment.getViewModelStore();
                // Extras come from the produced owner only when it implements CreationExtrasOwner.
                // Otherwise owner's extras are used, and only that fallback is null-checked.
                if (consistentFragment instanceof CreationExtrasOwner) {
                    extrasOwner = (CreationExtrasOwner) consistentFragment;
                }
                PreferencesMap defaultViewModelCreationExtras10;
                if (extrasOwner != null) {
                    defaultViewModelCreationExtras10 = extrasOwner.getDefaultViewModelCreationExtras();
                } else {
                    defaultViewModelCreationExtras10 = fragment10.getDefaultViewModelCreationExtras();
                    defaultViewModelCreationExtras10.getClass();
                }
                // The scope still comes from the BaseConsistentFragment owner, even when both the
                // store and the extras come from the produced owner.
                Scope2 currentScope10 = CapacityChecks.getKoinScope(fragment10);
                // Kinds 14, 18 and 22 also resolve EditViewModel, each with a different base
                // fragment type and holder. The instance each one gets depends on the store its
                // holder produces.
                return ViewModelResolver.resolveViewModel(KotlinReflection.getKotlinClass(EditViewModel.class), viewModelStore10, defaultViewModelCreationExtras10, null, currentScope10, null);
            // Kind 10 repeats kind 9's steps but resolves FiltersViewModel, as kinds 15 and 23 do
            // for their own base fragments.
            case 10:
                Fragment fragment11 = (BaseConsistentFragment) this.owner;
                StoreOwner consistentFragment2 = (StoreOwner) ((ConsistentFragmentHolder) this.source).createViewModel();
                ModelHolder viewModelStore11 = consistentFragment2.getViewModelStore();
                if (consistentFragment2 instanceof CreationExtrasOwner) {
                    extrasOwner = (CreationExtrasOwner) consistentFragment2;
                }
                PreferencesMap defaultViewModelCreationExtras11;
                if (extrasOwner != null) {
                    defaultViewModelCreationExtras11 = extrasOwner.getDefaultViewModelCreationExtras();
                } else {
                    defaultViewModelCreationExtras11 = fragment11.getDefaultViewModelCreationExtras();
                    defaultViewModelCreationExtras11.getClass();
                }
                Scope2 currentScope11 = CapacityChecks.getKoinScope(fragment11);
                return ViewModelResolver.resolveViewModel(KotlinReflection.getKotlinClass(FiltersViewModel.class), viewModelStore11, defaultViewModelCreationExtras11, null, currentScope11, null);
            // Kind 11 follows the same produced-store path for CameraViewModel, which kind 19 also
            // resolves, from a BaseFragmentOld owner.
            case 11:
                Fragment fragment12 = (BaseConsistentFragment) this.owner;
                StoreOwner consistentFragment3 = (StoreOwner) ((ConsistentFragmentHolder) this.source).createViewModel();
                ModelHolder viewModelStore12 = consistentFragment3.getViewModelStore();
                if (consistentFragment3 instanceof CreationExtrasOwner) {
                    extrasOwner = (CreationExtrasOwner) consistentFragment3;
                }
                PreferencesMap defaultViewModelCreationExtras12;
                if (extrasOwner != null) {
                    defaultViewModelCreationExtras12 = extrasOwner.getDefaultViewModelCreationExtras();
                } else {
                    defaultViewModelCreationExtras12 = fragment12.getDefaultViewModelCreationExtras();
                    defaultViewModelCreationExtras12.getClass();
                }
                Scope2 currentScope12 = CapacityChecks.getKoinScope(fragment12);
                return ViewModelResolver.resolveViewModel(KotlinReflection.getKotlinClass(CameraViewModel.class), viewModelStore12, defaultViewModelCreationExtras12, null, currentScope12, null);
            // Kind 12 resolves TemplateViewModel along the same path. Kinds 16 and 20 do the same
            // for BaseFragment and BaseFragmentStable owners.
            case 12:
                Fragment fragment13 = (BaseConsistentFragment) this.owner;
                StoreOwner consistentFragment4 = (StoreOwner) ((ConsistentFragmentHolder) this.source).createViewModel();
                ModelHolder viewModelStore13 = consistentFragment4.getViewModelStore();
                if (consistentFragment4 instanceof CreationExtrasOwner) {
                    extrasOwner = (CreationExtrasOwner) consistentFragment4;
                }
                PreferencesMap defaultViewModelCreationExtras13;
                if (extrasOwner != null) {
                    defaultViewModelCreationExtras13 = extrasOwner.getDefaultViewModelCreationExtras();
                } else {
                    defaultViewModelCreationExtras13 = fragment13.getDefaultViewModelCreationExtras();
                    defaultViewModelCreationExtras13.getClass();
                }
                Scope2 currentScope13 = CapacityChecks.getKoinScope(fragment13);
                return ViewModelResolver.resolveViewModel(KotlinReflection.getKotlinClass(TemplateViewModel.class), viewModelStore13, defaultViewModelCreationExtras13, null, currentScope13, null);
            // Kind 13 casts source to the same ConsistentFragmentHolder type as kinds 9 to 12, but
            // reads its fragment field instead of calling createViewModel, so its extras come from
            // owner.
            case 13:
                Fragment fragment14 = (BaseConsistentFragment) this.owner;
                ModelHolder viewModelStore14 = ((ConsistentFragmentHolder) this.source).fragment.getViewModelStore();
                PreferencesMap defaultViewModelCreationExtras14 = fragment14.getDefaultViewModelCreationExtras();
                defaultViewModelCreationExtras14.getClass();
                Scope2 currentScope14 = CapacityChecks.getKoinScope(fragment14);
                return ViewModelResolver.resolveViewModel(KotlinReflection.getKotlinClass(PictureViewModel.class), viewModelStore14, defaultViewModelCreationExtras14, null, currentScope14, null);
            // Kinds 14 to 16 cast owner to the BaseFragment from the newUI base package and use a
            // BaseFragmentHolder source whose createViewModel yields the store owner.
            case 14:
                Fragment fragment15 = (BaseFragment) this.owner;
                StoreOwner baseFragment = (StoreOwner) ((BaseFragmentHolder) this.source).createViewModel();
                ModelHolder viewModelStore15 = baseFragment.getViewModelStore();
                if (baseFragment instanceof CreationExtrasOwner) {
                    extrasOwner = (CreationExtrasOwner) baseFragment;
                }
                PreferencesMap defaultViewModelCreationExtras15;
                if (extrasOwner != null) {
                    defaultViewModelCreationExtras15 = extrasOwner.getDefaultViewModelCreationExtras();
                } else {
                    defaultViewModelCreationExtras15 = fragment15.getDefaultViewModelCreationExtras();
                    defaultViewModelCreationExtras15.getClass();
                }
                Scope2 currentScope15 = CapacityChecks.getKoinScope(fragment15);
                return ViewModelResolver.resolveViewModel(KotlinReflection.getKotlinClass(EditViewModel.class), viewModelStore15, defaultViewModelCreationExtras15, null, currentScope15, null);
            // For example, take kind 15 with a holder that produces a StoreOwner which is not a
            // CreationExtrasOwner. extrasOwner stays null, owner's extras are used and
            // null-checked, and FiltersViewModel is resolved in owner's scope against the produced
            // store.
            case 15:
                Fragment fragment16 = (BaseFragment) this.owner;
                StoreOwner baseFragment2 = (StoreOwner) ((BaseFragmentHolder) this.source).createViewModel();
                ModelHolder viewModelStore16 = baseFragment2.getViewModelStore();
                if (baseFragment2 instanceof CreationExtrasOwner) {
                    extrasOwner = (CreationExtrasOwner) baseFragment2;
                }
                PreferencesMap defaultViewModelCreationExtras16;
                if (extrasOwner != null) {
                    defaultViewModelCreationExtras16 = extrasOwner.getDefaultViewModelCreationExtras();
                } else {
                    defaultViewModelCreationExtras16 = fragment16.getDefaultViewModelCreationExtras();
                    defaultViewModelCreationExtras16.getClass();
                }
                Scope2 currentScope16 = CapacityChecks.getKoinScope(fragment16);
                return ViewModelResolver.resolveViewModel(KotlinReflection.getKotlinClass(FiltersViewModel.class), viewModelStore16, defaultViewModelCreationExtras16, null, currentScope16, null);
            // Kind 16 is the TemplateViewModel variant of the BaseFragmentHolder path, with the
            // same extras fallback as kinds 14 and 15.
            case 16:
                Fragment fragment17 = (BaseFragment) this.owner;
                StoreOwner baseFragment3 = (StoreOwner) ((BaseFragmentHolder) this.source).createViewModel();
                ModelHolder viewModelStore17 = baseFragment3.getViewModelStore();
                if (baseFragment3 instanceof CreationExtrasOwner) {
                    extrasOwner = (CreationExtrasOwner) baseFragment3;
                }
                PreferencesMap defaultViewModelCreationExtras17;
                if (extrasOwner != null) {
                    defaultViewModelCreationExtras17 = extrasOwner.getDefaultViewModelCreationExtras();
                } else {
                    defaultViewModelCreationExtras17 = fragment17.getDefaultViewModelCreationExtras();
                    defaultViewModelCreationExtras17.getClass();
                }
                Scope2 currentScope17 = CapacityChecks.getKoinScope(fragment17);
                return ViewModelResolver.resolveViewModel(KotlinReflection.getKotlinClass(TemplateViewModel.class), viewModelStore17, defaultViewModelCreationExtras17, null, currentScope17, null);
            // Kind 17 casts owner to the BaseFragment from the mvi core package, which is a
            // different class from the one used by kinds 14 to 16. It takes the store from the
            // fragment field of a ViewModelBase source.
            case 17:
                Fragment fragment18 = (minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.base.fragment.BaseFragment) this.owner;
                ModelHolder viewModelStore18 = ((ViewModelBase) this.source).fragment.getViewModelStore();
                PreferencesMap defaultViewModelCreationExtras18 = fragment18.getDefaultViewModelCreationExtras();
                defaultViewModelCreationExtras18.getClass();
                Scope2 currentScope18 = CapacityChecks.getKoinScope(fragment18);
                return ViewModelResolver.resolveViewModel(KotlinReflection.getKotlinClass(ViewModelNative.class), viewModelStore18, defaultViewModelCreationExtras18, null, currentScope18, null);
            // Kinds 18 and 19 pair a BaseFragmentOld owner with a BaseFragmentOldHolder source and
            // follow kind 9's produced-store path.
            case 18:
                Fragment fragment19 = (BaseFragmentOld) this.owner;
                StoreOwner baseFragmentOld = (StoreOwner) ((BaseFragmentOldHolder) this.source).createViewModel();
                ModelHolder viewModelStore19 = baseFragmentOld.getViewModelStore();
                if (baseFragmentOld instanceof CreationExtrasOwner) {
                    extrasOwner = (CreationExtrasOwner) baseFragmentOld;
                }
                PreferencesMap defaultViewModelCreationExtras19;
                if (extrasOwner != null) {
                    defaultViewModelCreationExtras19 = extrasOwner.getDefaultViewModelCreationExtras();
                } else {
                    defaultViewModelCreationExtras19 = fragment19.getDefaultViewModelCreationExtras();
                    defaultViewModelCreationExtras19.getClass();
                }
                Scope2 currentScope19 = CapacityChecks.getKoinScope(fragment19);
                return ViewModelResolver.resolveViewModel(KotlinReflection.getKotlinClass(EditViewModel.class), viewModelStore19, defaultViewModelCreationExtras19, null, currentScope19, null);
            // Kind 19 differs from kind 18 only in resolving CameraViewModel.
            case 19:
                Fragment fragment20 = (BaseFragmentOld) this.owner;
                StoreOwner baseFragmentOld2 = (StoreOwner) ((BaseFragmentOldHolder) this.source).createViewModel();
                ModelHolder viewModelStore20 = baseFragmentOld2.getViewModelStore();
                if (baseFragmentOld2 instanceof CreationExtrasOwner) {
                    extrasOwner = (CreationExtrasOwner) baseFragmentOld2;
                }
                PreferencesMap defaultViewModelCreationExtras20;
                if (extrasOwner != null) {
                    defaultViewModelCreationExtras20 = extrasOwner.getDefaultViewModelCreationExtras();
                } else {
                    defaultViewModelCreationExtras20 = fragment20.getDefaultViewModelCreationExtras();
                    defaultViewModelCreationExtras20.getClass();
                }
                Scope2 currentScope20 = CapacityChecks.getKoinScope(fragment20);
                return ViewModelResolver.resolveViewModel(KotlinReflection.getKotlinClass(CameraViewModel.class), viewModelStore20, defaultViewModelCreationExtras20, null, currentScope20, null);
            // Kind 20 uses the produced-store path with a BaseFragmentStableHolder. Kind 21 uses
            // the same owner and holder types but reads the holder's fragment field instead.
            case 20:
                Fragment fragment21 = (BaseFragmentStable) this.owner;
                StoreOwner baseFragmentStable = (StoreOwner) ((BaseFragmentStableHolder) this.source).createViewModel();
                ModelHolder viewModelStore21 = baseFragmentStable.getViewModelStore();
                if (baseFragmentStable instanceof CreationExtrasOwner) {
                    extrasOwner = (CreationExtrasOwner) baseFragmentStable;
                }
                PreferencesMap defaultViewModelCreationExtras21;
                if (extrasOwner != null) {
                    defaultViewModelCreationExtras21 = extrasOwner.getDefaultViewModelCreationExtras();
                } else {
                    defaultViewModelCreationExtras21 = fragment21.getDefaultViewModelCreationExtras();
                    defaultViewModelCreationExtras21.getClass();
                }
                Scope2 currentScope21 = CapacityChecks.getKoinScope(fragment21);
                return ViewModelResolver.resolveViewModel(KotlinReflection.getKotlinClass(TemplateViewModel.class), viewModelStore21, defaultViewModelCreationExtras21, null, currentScope21, null);
            // Kind 21 is the only kind that resolves StorageViewModel. Because the holder's
            // createViewModel is not called, the extras always come from owner here.
            case 21:
                Fragment fragment22 = (BaseFragmentStable) this.owner;
                ModelHolder viewModelStore22 = ((BaseFragmentStableHolder) this.source).fragment.getViewModelStore();
                PreferencesMap defaultViewModelCreationExtras22 = fragment22.getDefaultViewModelCreationExtras();
                defaultViewModelCreationExtras22.getClass();
                Scope2 currentScope22 = CapacityChecks.getKoinScope(fragment22);
                return ViewModelResolver.resolveViewModel(KotlinReflection.getKotlinClass(StorageViewModel.class), viewModelStore22, defaultViewModelCreationExtras22, null, currentScope22, null);
            // Kinds 22 and 23 pair a BaseFragmentUltimate owner with an UltimateFragmentHolder
            // source, using the same extras fallback as kind 9.
            case 22:
                Fragment fragment23 = (BaseFragmentUltimate) this.owner;
                StoreOwner ultimateFragment = (StoreOwner) ((UltimateFragmentHolder) this.source).createViewModel();
                ModelHolder viewModelStore23 = ultimateFragment.getViewModelStore();
                if (ultimateFragment instanceof CreationExtrasOwner) {
                    extrasOwner = (CreationExtrasOwner) ultimateFragment;
                }
                PreferencesMap defaultViewModelCreationExtras23;
                if (extrasOwner != null) {
                    defaultViewModelCreationExtras23 = extrasOwner.getDefaultViewModelCreationExtras();
                } else {
                    defaultViewModelCreationExtras23 = fragment23.getDefaultViewModelCreationExtras();
                    defaultViewModelCreationExtras23.getClass();
                }
                Scope2 currentScope23 = CapacityChecks.getKoinScope(fragment23);
                return ViewModelResolver.resolveViewModel(KotlinReflection.getKotlinClass(EditViewModel.class), viewModelStore23, defaultViewModelCreationExtras23, null, currentScope23, null);
            // Kind 23 differs from kind 22 only in resolving FiltersViewModel.
            case 23:
                Fragment fragment24 = (BaseFragmentUltimate) this.owner;
                StoreOwner ultimateFragment2 = (StoreOwner) ((UltimateFragmentHolder) this.source).createViewModel();
                ModelHolder viewModelStore24 = ultimateFragment2.getViewModelStore();
                if (ultimateFragment2 instanceof CreationExtrasOwner) {
                    extrasOwner = (CreationExtrasOwner) ultimateFragment2;
                }
                PreferencesMap defaultViewModelCreationExtras24;
                if (extrasOwner != null) {
                    defaultViewModelCreationExtras24 = extrasOwner.getDefaultViewModelCreationExtras();
                } else {
                    defaultViewModelCreationExtras24 = fragment24.getDefaultViewModelCreationExtras();
                    defaultViewModelCreationExtras24.getClass();
                }
                Scope2 currentScope24 = CapacityChecks.getKoinScope(fragment24);
                return ViewModelResolver.resolveViewModel(KotlinReflection.getKotlinClass(FiltersViewModel.class), viewModelStore24, defaultViewModelCreationExtras24, null, currentScope24, null);
            // Kind 24 resolves no view model. Owner is cast to DrawableManager and source to
            // BannerTag, and an InterstitialAdManager is fetched from a Koin scope with the
            // BannerTag passed to the scope's get.
            case 24:
                KoinAware dr = (DrawableManager) this.owner;
                BannerTag banner = (BannerTag) this.source;
                Scope2 currentScope25;
                EncodedData kClass;
                // An owner that implements KoinComponent supplies its own scope, which is
                // null-checked through getClass(). Any other owner uses the root scope from the
                // scope registry of its Koin instance, and that scope is not checked.
                if (dr instanceof KoinComponent) {
                    currentScope25 = ((KoinComponent) dr).getScope();
                    kClass = KotlinReflection.getKotlinClass(InterstitialAdManager.class);
                    currentScope25.getClass();
                } else {
                    // Fall back to the root scope of the Koin instance
                    currentScope25 = (Scope2) dr.getKoin().scopeRegistry.rootScope;
                    kClass = KotlinReflection.getKotlinClass(InterstitialAdManager.class);
                }
                // Both branches ask for the same class, so the only difference between them is
                // which scope answers the lookup.
                return currentScope25.get(kClass, null, banner);
            // Kind 25 takes the store from an EditorTemplateHolder's fragment and resolves
            // EditorTemplateViewModel with the EditorTemplateFragment owner's extras and scope.
            case 25:
                Fragment fragment25 = (EditorTemplateFragment) this.owner;
                ModelHolder viewModelStore25 = ((EditorTemplateHolder) this.source).fragment.getViewModelStore();
                PreferencesMap defaultViewModelCreationExtras25 = fragment25.getDefaultViewModelCreationExtras();
                defaultViewModelCreationExtras25.getClass();
                Scope2 currentScope26 = CapacityChecks.getKoinScope(fragment25);
                return ViewModelResolver.resolveViewModel(KotlinReflection.getKotlinClass(EditorTemplateViewModel.class), viewModelStore25, defaultViewModelCreationExtras25, null, currentScope26, null);
            // Kind 26 is the only kind that resolves ViewModelBanner. It uses a FragmentDashboard
            // owner and the store of a DashboardHolder's fragment.
            case 26:
                Fragment fragment26 = (FragmentDashboard) this.owner;
                ModelHolder viewModelStore26 = ((DashboardHolder) this.source).fragment.getViewModelStore();
                PreferencesMap defaultViewModelCreationExtras26 = fragment26.getDefaultViewModelCreationExtras();
                defaultViewModelCreationExtras26.getClass();
                Scope2 currentScope27 = CapacityChecks.getKoinScope(fragment26);
                return ViewModelResolver.resolveViewModel(KotlinReflection.getKotlinClass(ViewModelBanner.class), viewModelStore26, defaultViewModelCreationExtras26, null, currentScope27, null);
            // Kind 27 is the only kind that resolves ViewModelEntrance, and the source's target
            // must itself be a FragmentEntrance.
            case 27:
                Fragment fragment27 = (FragmentEntrance) this.owner;
                ModelHolder viewModelStore27 = ((FragmentEntrance) ((FragmentArgsProvider) this.source).target).getViewModelStore();
                PreferencesMap defaultViewModelCreationExtras27 = fragment27.getDefaultViewModelCreationExtras();
                defaultViewModelCreationExtras27.getClass();
                Scope2 currentScope28 = CapacityChecks.getKoinScope(fragment27);
                return ViewModelResolver.resolveViewModel(KotlinReflection.getKotlinClass(ViewModelEntrance.class), viewModelStore27, defaultViewModelCreationExtras27, null, currentScope28, null);
            // Kind 28 resolves ViewModelNative, as kind 17 and the default branch do. Each of the
            // three takes its store from a different fragment type.
            case 28:
                Fragment fragment28 = (FragmentExit) this.owner;
                ModelHolder viewModelStore28 = ((FragmentExit) ((FragmentArgsProvider) this.source).target).getViewModelStore();
                PreferencesMap defaultViewModelCreationExtras28 = fragment28.getDefaultViewModelCreationExtras();
                defaultViewModelCreationExtras28.getClass();
                Scope2 currentScope29 = CapacityChecks.getKoinScope(fragment28);
                return ViewModelResolver.resolveViewModel(KotlinReflection.getKotlinClass(ViewModelNative.class), viewModelStore28, defaultViewModelCreationExtras28, null, currentScope29, null);
            // Any kind without its own case lands here, including negative values and values above
            // 28. It expects a FragmentGalleryCartoon owner and a CartoonGalleryHolder source, so
            // an unexpected kind shows up as a ClassCastException rather than an explicit error.
            default:
                Fragment fragment29 = (FragmentGalleryCartoon) this.owner;
                ModelHolder viewModelStore29 = ((CartoonGalleryHolder) this.source).fragment.getViewModelStore();
                PreferencesMap defaultViewModelCreationExtras29 = fragment29.getDefaultViewModelCreationExtras();
                // As in the other direct cases, this null-checks owner's extras before the
                // resolver call.
                defaultViewModelCreationExtras29.getClass();
                Scope2 currentScope30 = CapacityChecks.getKoinScope(fragment29);
                return ViewModelResolver.resolveViewModel(KotlinReflection.getKotlinClass(ViewModelNative.class), viewModelStore29, defaultViewModelCreationExtras29, null, currentScope30, null);
        }
    }

}

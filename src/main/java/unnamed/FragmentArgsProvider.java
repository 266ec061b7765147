/*
 * Produces a value on demand for one of several cases, picked by the int given at construction and
 * applied to the stored target. Seventeen fragment cases return the fragment's arguments Bundle
 * and hand a null one to StateErrors.failWith. Ten return the target itself after a cast. The
 * other three inflate a ViewStub, pass a Picture to its sink, or obtain a ViewModelBanner through
 * MainActivity's view-model store. Nothing is cached, so each resolve call repeats its branch.
 */
package unnamed;

import android.os.Bundle;
import android.view.ViewStub;

import minebex.photoeditor.layout.collagemaker.photo.grid.admob.banner.presentation.viewModel.ViewModelBanner;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.categories.ui.AvatarCategoriesFragment;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.categories.ui.pager.AvatarListFragment;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.gallery.ui.AvatarGalleryFragment;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.gender.ui.AvatarGenderFragment;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.guidelines.ui.AvatarGuidelinesFragment;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.events.ui.BaseFragmentPremiumEvent;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.events.ui.PremiumBlackFridayFragment;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.events.ui.PremiumChristmasFragment;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.events.ui.PremiumNewYearFragment;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.events.ui.PremiumThanksgivingFragment;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.premiumOffer.ui.PremiumOfferFragment;
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.dashboard.home.FragmentHome;
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.entrance.FragmentEntrance;
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.language.FragmentLanguage;
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.projects.presentation.ui.FragmentProjectDetail;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.Picture;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.activities.MainActivity;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.exit.FragmentExit;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.camera.FragmentCamera;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.camera.FragmentCameraSave;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.cartoon.FragmentCartoon;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.cartoon.FragmentCartoonResult;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.colorPop.FragmentColorPop;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.colorPop.FragmentColorPopResult;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit.FragmentEdit;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.enhance.FragmentEnhance;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.enhance.FragmentEnhanceResult;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.filters.FragmentFilters;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.gallery.FragmentExploreImage;

public final class FragmentArgsProvider implements ValueProvider2 {
    /**
     * Cases 0 to 28 each have a branch; 29 and any other value, negative or larger, take the
     * default branch.
     */
    public final int kind;
    /**
     * Its runtime type has to match the branch that kind selects; a mismatch throws
     * ClassCastException when resolve runs, not when the object is built.
     */
    public final Object target;

    /**
     * No validation happens here, so a wrong pairing of kind and target is only found by resolve.
     */
    public FragmentArgsProvider(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object resolve() {
        // kind is final, so a given provider takes the same branch on every call.
        switch (kind) {
            case 0:
                // Cast-only cases 0, 1, 2, 4, 5, 16, 17, 20, 21 and 28 return the target object
                // itself, not its arguments; the cast is their only check.
                final AvatarCategoriesFragment args2 = (AvatarCategoriesFragment) target;
                return args2;
            case 1:
                final AvatarGalleryFragment args3 = (AvatarGalleryFragment) target;
                return args3;
            case 2:
                final AvatarGenderFragment args4 = (AvatarGenderFragment) target;
                return args4;
            case 3:
                final AvatarGuidelinesFragment fragment = (AvatarGuidelinesFragment) target;
                // Bundle cases 3, 7 to 15, 18, 19, 22, 25 to 27 and the default read
                // getArguments() on each call, so they see the fragment's current arguments.
                final Bundle arguments = fragment.getArguments();
                if (arguments != null) {
                    return arguments;
                }
                // failWith receives the fragment, the suffix and then the prefix; if it returns
                // instead of throwing, resolve yields null, so a caller cannot rely on getting a
                // Bundle.
                StateErrors.failWith(fragment, " has null arguments", "Fragment ");
                return null;
            case 4:
                // Case 4 returns the AvatarListFragment itself, like case 0.
                final AvatarListFragment args5 = (AvatarListFragment) target;
                return args5;
            case 5:
                final BaseFragmentPremiumEvent eventType2 = (BaseFragmentPremiumEvent) target;
                // Cast to the shared base type, so any BaseFragmentPremiumEvent subclass passes
                // here.
                return eventType2;
            case 6:
                final ViewStub stub = (ViewStub) target;
                // The inflated view is discarded and UnitValue.INSTANCE is returned; only the
                // inflation side effect matters, and each resolve call inflates again.
                stub.inflate();
                return UnitValue.INSTANCE;
            case 7:
                // Same arguments lookup and null handling as case 3, for FragmentCamera.
                final FragmentCamera fragment2 = (FragmentCamera) target;
                final Bundle arguments2 = fragment2.getArguments();
                if (arguments2 != null) {
                    return arguments2;
                }
                StateErrors.failWith(fragment2, " has null arguments", "Fragment ");
                return null;
            case 8:
                final FragmentCameraSave fragment3 = (FragmentCameraSave) target;
                final Bundle arguments3 = fragment3.getArguments();
                if (arguments3 != null) {
                    return arguments3;
                }
                StateErrors.failWith(fragment3, " has null arguments", "Fragment ");
                return null;
            case 9:
                // Cases 9 through 15 repeat this pattern, each casting to its own fragment class,
                // so a target of a sibling class fails the cast even though the code path is
                // identical.
                final FragmentCartoon fragment4 = (FragmentCartoon) target;
                final Bundle arguments4 = fragment4.getArguments();
                if (arguments4 != null) {
                    return arguments4;
                }
                StateErrors.failWith(fragment4, " has null arguments", "Fragment ");
                return null;
            case 10:
                final FragmentCartoonResult fragment5 = (FragmentCartoonResult) target;
                final Bundle arguments5 = fragment5.getArguments();
                if (arguments5 != null) {
                    return arguments5;
                }
                StateErrors.failWith(fragment5, " has null arguments", "Fragment ");
                return null;
            case 11:
                final FragmentColorPop fragment6 = (FragmentColorPop) target;
                final Bundle arguments6 = fragment6.getArguments();
                if (arguments6 != null) {
                    return arguments6;
                }
                StateErrors.failWith(fragment6, " has null arguments", "Fragment ");
                return null;
            case 12:
                final FragmentColorPopResult fragment7 = (FragmentColorPopResult) target;
                final Bundle arguments7 = fragment7.getArguments();
                if (arguments7 != null) {
                    return arguments7;
                }
                StateErrors.failWith(fragment7, " has null arguments", "Fragment ");
                return null;
            case 13:
                final FragmentEdit fragment8 = (FragmentEdit) target;
                final Bundle arguments8 = fragment8.getArguments();
                if (arguments8 != null) {
                    return arguments8;
                }
                StateErrors.failWith(fragment8, " has null arguments", "Fragment ");
                return null;
            case 14:
                final FragmentEnhance fragment9 = (FragmentEnhance) target;
                final Bundle arguments9 = fragment9.getArguments();
                if (arguments9 != null) {
                    return arguments9;
                }
                StateErrors.failWith(fragment9, " has null arguments", "Fragment ");
                return null;
            case 15:
                final FragmentEnhanceResult fragment10 = (FragmentEnhanceResult) target;
                final Bundle arguments10 = fragment10.getArguments();
                if (arguments10 != null) {
                    return arguments10;
                }
                StateErrors.failWith(fragment10, " has null arguments", "Fragment ");
                return null;
            case 16:
                // FragmentEntrance and FragmentExit, cases 16 and 17, come back unchanged, like
                // case 0.
                final FragmentEntrance args6 = (FragmentEntrance) target;
                return args6;
            case 17:
                final FragmentExit args7 = (FragmentExit) target;
                return args7;
            case 18:
                // Cases 18 and 19 resume the Bundle pattern with FragmentExploreImage and
                // FragmentFilters.
                final FragmentExploreImage fragment11 = (FragmentExploreImage) target;
                final Bundle arguments11 = fragment11.getArguments();
                if (arguments11 != null) {
                    return arguments11;
                }
                StateErrors.failWith(fragment11, " has null arguments", "Fragment ");
                return null;
            case 19:
                final FragmentFilters fragment12 = (FragmentFilters) target;
                final Bundle arguments12 = fragment12.getArguments();
                if (arguments12 != null) {
                    return arguments12;
                }
                StateErrors.failWith(fragment12, " has null arguments", "Fragment ");
                return null;
            case 20:
                // Cases 20 and 21 return FragmentHome and FragmentLanguage as they are.
                final FragmentHome args8 = (FragmentHome) target;
                return args8;
            case 21:
                final FragmentLanguage args9 = (FragmentLanguage) target;
                return args9;
            case 22:
                // Case 22 reads FragmentProjectDetail's arguments under the same null rule.
                final FragmentProjectDetail fragment13 = (FragmentProjectDetail) target;
                final Bundle arguments13 = fragment13.getArguments();
                if (arguments13 != null) {
                    return arguments13;
                }
                StateErrors.failWith(fragment13, " has null arguments", "Fragment ");
                return null;
            case 23:
                final ListItemPictureBinding binding = (ListItemPictureBinding) target;
                // Both fields are read from the binding; with a null outputSink the picture is
                // dropped without any report.
                final Picture picture = binding.picture;
                final OutputSink sink = binding.outputSink;
                if (sink != null) {
                    sink.accept(picture);
                }
                // This case produces no value: null is returned whether or not the sink accepted
                // the picture, so null here is not an error signal.
                return null;
            case 24:
                final MainActivity target2 = (MainActivity) target;
                // The activity supplies its own store and default creation extras, so the banner
                // view model is resolved against the activity, not a fragment.
                final ModelHolder viewModelStore = target2.getViewModelStore();
                final PreferencesMap defaultViewModelCreationExtras = target2.getDefaultViewModelCreationExtras();
                // The scope from CapacityChecks.createScope and the Kotlin class of
                // ViewModelBanner go to obtainViewModel alongside store and extras; the two other
                // parameters are null, and the result is returned as is.
                final Scope2 scope = CapacityChecks.createScope(target2);
                return CoroutineMarker.obtainViewModel(KotlinReflection.getOrCreateKotlinClass(ViewModelBanner.class), viewModelStore, defaultViewModelCreationExtras, null, scope, null);
            case 25:
                final PremiumBlackFridayFragment fragment14 = (PremiumBlackFridayFragment) target;
                // Cases 25 to 27 cover the Black Friday, Christmas and New Year fragments with the
                // same null-argument rule.
                final Bundle arguments14 = fragment14.getArguments();
                if (arguments14 != null) {
                    return arguments14;
                }
                StateErrors.failWith(fragment14, " has null arguments", "Fragment ");
                return null;
            case 26:
                final PremiumChristmasFragment fragment15 = (PremiumChristmasFragment) target;
                final Bundle arguments15 = fragment15.getArguments();
                if (arguments15 != null) {
                    return arguments15;
                }
                StateErrors.failWith(fragment15, " has null arguments", "Fragment ");
                return null;
            case 27:
                final PremiumNewYearFragment fragment16 = (PremiumNewYearFragment) target;
                final Bundle arguments16 = fragment16.getArguments();
                if (arguments16 != null) {
                    return arguments16;
                }
                StateErrors.failWith(fragment16, " has null arguments", "Fragment ");
                return null;
            case 28:
                // PremiumOfferFragment is returned without reading its arguments.
                final PremiumOfferFragment args10 = (PremiumOfferFragment) target;
                return args10;
            default:
                // Reached for 29 and any out-of-range kind, so a bad kind surfaces as a
                // ClassCastException here unless the target is a PremiumThanksgivingFragment.
                final PremiumThanksgivingFragment fragment17 = (PremiumThanksgivingFragment) target;
                final Bundle arguments17 = fragment17.getArguments();
                if (arguments17 != null) {
                    return arguments17;
                }
                StateErrors.failWith(fragment17, " has null arguments", "Fragment ");
                return null;
        }
    }
}

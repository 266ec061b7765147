package unnamed;

import android.os.Bundle;
import android.view.ViewStub;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.scope.Scope;
import org.koin.viewmodel.GetViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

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

public final class FragmentArgsProvider implements Function0<Object> {
    public final int kind;
    public final Object target;

    public FragmentArgsProvider(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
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
                final Bundle arguments = fragment.getArguments();
                if (arguments != null) {
                    return arguments;
                }
                throw new IllegalStateException("Fragment " + fragment + " has null arguments");
            case 4:
                final AvatarListFragment args5 = (AvatarListFragment) target;
                return args5;
            case 5:
                final BaseFragmentPremiumEvent eventType2 = (BaseFragmentPremiumEvent) target;
                return eventType2;
            case 6:
                final ViewStub stub = (ViewStub) target;
                stub.inflate();
                return Unit.INSTANCE;
            case 7:
                final FragmentCamera fragment2 = (FragmentCamera) target;
                final Bundle arguments2 = fragment2.getArguments();
                if (arguments2 != null) {
                    return arguments2;
                }
                throw new IllegalStateException("Fragment " + fragment2 + " has null arguments");
            case 8:
                final FragmentCameraSave fragment3 = (FragmentCameraSave) target;
                final Bundle arguments3 = fragment3.getArguments();
                if (arguments3 != null) {
                    return arguments3;
                }
                throw new IllegalStateException("Fragment " + fragment3 + " has null arguments");
            case 9:
                final FragmentCartoon fragment4 = (FragmentCartoon) target;
                final Bundle arguments4 = fragment4.getArguments();
                if (arguments4 != null) {
                    return arguments4;
                }
                throw new IllegalStateException("Fragment " + fragment4 + " has null arguments");
            case 10:
                final FragmentCartoonResult fragment5 = (FragmentCartoonResult) target;
                final Bundle arguments5 = fragment5.getArguments();
                if (arguments5 != null) {
                    return arguments5;
                }
                throw new IllegalStateException("Fragment " + fragment5 + " has null arguments");
            case 11:
                final FragmentColorPop fragment6 = (FragmentColorPop) target;
                final Bundle arguments6 = fragment6.getArguments();
                if (arguments6 != null) {
                    return arguments6;
                }
                throw new IllegalStateException("Fragment " + fragment6 + " has null arguments");
            case 12:
                final FragmentColorPopResult fragment7 = (FragmentColorPopResult) target;
                final Bundle arguments7 = fragment7.getArguments();
                if (arguments7 != null) {
                    return arguments7;
                }
                throw new IllegalStateException("Fragment " + fragment7 + " has null arguments");
            case 13:
                final FragmentEdit fragment8 = (FragmentEdit) target;
                final Bundle arguments8 = fragment8.getArguments();
                if (arguments8 != null) {
                    return arguments8;
                }
                throw new IllegalStateException("Fragment " + fragment8 + " has null arguments");
            case 14:
                final FragmentEnhance fragment9 = (FragmentEnhance) target;
                final Bundle arguments9 = fragment9.getArguments();
                if (arguments9 != null) {
                    return arguments9;
                }
                throw new IllegalStateException("Fragment " + fragment9 + " has null arguments");
            case 15:
                final FragmentEnhanceResult fragment10 = (FragmentEnhanceResult) target;
                final Bundle arguments10 = fragment10.getArguments();
                if (arguments10 != null) {
                    return arguments10;
                }
                throw new IllegalStateException("Fragment " + fragment10 + " has null arguments");
            case 16:
                final FragmentEntrance args6 = (FragmentEntrance) target;
                return args6;
            case 17:
                final FragmentExit args7 = (FragmentExit) target;
                return args7;
            case 18:
                final FragmentExploreImage fragment11 = (FragmentExploreImage) target;
                final Bundle arguments11 = fragment11.getArguments();
                if (arguments11 != null) {
                    return arguments11;
                }
                throw new IllegalStateException("Fragment " + fragment11 + " has null arguments");
            case 19:
                final FragmentFilters fragment12 = (FragmentFilters) target;
                final Bundle arguments12 = fragment12.getArguments();
                if (arguments12 != null) {
                    return arguments12;
                }
                throw new IllegalStateException("Fragment " + fragment12 + " has null arguments");
            case 20:
                final FragmentHome args8 = (FragmentHome) target;
                return args8;
            case 21:
                final FragmentLanguage args9 = (FragmentLanguage) target;
                return args9;
            case 22:
                final FragmentProjectDetail fragment13 = (FragmentProjectDetail) target;
                final Bundle arguments13 = fragment13.getArguments();
                if (arguments13 != null) {
                    return arguments13;
                }
                throw new IllegalStateException("Fragment " + fragment13 + " has null arguments");
            case 23:
                final ListItemPictureBinding binding = (ListItemPictureBinding) target;
                final Picture picture = binding.picture;
                final OutputSink sink = binding.outputSink;
                if (sink != null) {
                    sink.accept(picture);
                }
                return null;
            case 24:
                final MainActivity target2 = (MainActivity) target;
                final ViewModelStore viewModelStore = target2.getViewModelStore();
                final CreationExtras defaultViewModelCreationExtras = target2.getDefaultViewModelCreationExtras();
                final Scope scope = AndroidKoinScopeExtKt.getKoinScope(target2);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ViewModelBanner.class), viewModelStore, null, defaultViewModelCreationExtras, null, scope, null);
            case 25:
                final PremiumBlackFridayFragment fragment14 = (PremiumBlackFridayFragment) target;
                final Bundle arguments14 = fragment14.getArguments();
                if (arguments14 != null) {
                    return arguments14;
                }
                throw new IllegalStateException("Fragment " + fragment14 + " has null arguments");
            case 26:
                final PremiumChristmasFragment fragment15 = (PremiumChristmasFragment) target;
                final Bundle arguments15 = fragment15.getArguments();
                if (arguments15 != null) {
                    return arguments15;
                }
                throw new IllegalStateException("Fragment " + fragment15 + " has null arguments");
            case 27:
                final PremiumNewYearFragment fragment16 = (PremiumNewYearFragment) target;
                final Bundle arguments16 = fragment16.getArguments();
                if (arguments16 != null) {
                    return arguments16;
                }
                throw new IllegalStateException("Fragment " + fragment16 + " has null arguments");
            case 28:
                final PremiumOfferFragment args10 = (PremiumOfferFragment) target;
                return args10;
            default:
                final PremiumThanksgivingFragment fragment17 = (PremiumThanksgivingFragment) target;
                final Bundle arguments17 = fragment17.getArguments();
                if (arguments17 != null) {
                    return arguments17;
                }
                throw new IllegalStateException("Fragment " + fragment17 + " has null arguments");
        }
    }
}

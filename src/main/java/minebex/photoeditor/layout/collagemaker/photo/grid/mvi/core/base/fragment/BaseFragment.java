/*
 * Fragment base that adds lazily created banner objects on top of ParentFragment's binding and
 * permission handling. The banner view model, its factory and the banner state are built on first
 * read, not at construction.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.base.fragment;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;

import minebex.photoeditor.layout.collagemaker.photo.grid.admob.banner.presentation.viewModel.ViewModelBanner;
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.natives.presentation.viewModel.ViewModelNative;

import unnamed.DrawableManager;

public abstract class BaseFragment<T extends ViewBinding> extends ParentFragment<T> {
    /**
     * Built under LazyThreadSafetyMode.NONE, which does no locking, so first reads should come
     * from one thread, such as the main thread. The view models are Koin's, held by the activity.
     */
    public final Lazy<ViewModelBanner> viewModelBanner = ViewModelLazyKt.viewModelForClass(
            this, Reflection.getOrCreateKotlinClass(ViewModelBanner.class), null, () -> requireActivity(), null, null, null
    );
    public final Lazy<ViewModelNative> viewModelBannerFactory = ViewModelLazyKt.viewModelForClass(
            this, Reflection.getOrCreateKotlinClass(ViewModelNative.class), null, () -> requireActivity(), null, null, null
    );
    public final Lazy<DrawableManager> bannerState = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> new DrawableManager());

    public BaseFragment(Function1<? super LayoutInflater, ? extends T> bindingInflater) {
        super(bindingInflater);
    }

    /**
     * The first call creates the shared component; later calls return the same instance.
     */
    public final DrawableManager getBannerState() {
        return bannerState.getValue();
    }

    /** The shared component, under the name the Kotlin screens call it. */
    public final DrawableManager diComponent() {
        return bannerState.getValue();
    }

    public final ViewModelBanner getViewModelBanner() {
        return viewModelBanner.getValue();
    }
}

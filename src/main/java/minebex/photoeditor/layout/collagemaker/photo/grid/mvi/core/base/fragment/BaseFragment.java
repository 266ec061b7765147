/*
 * Fragment base that adds lazily created banner objects on top of ParentFragment's binding and
 * permission handling. The banner view model, its factory and the banner state are built on first
 * read, not at construction.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.base.fragment;

import kotlin.LazyThreadSafetyMode;
import kotlin.a;

import minebex.photoeditor.layout.collagemaker.photo.grid.admob.banner.presentation.viewModel.ViewModelBanner;

import unnamed.BindingHolder2;
import unnamed.EditSession;
import unnamed.LazyFactory;
import unnamed.LazyFactory2;
import unnamed.LazyValue;
import unnamed.LazyViewModelFactory;
import unnamed.LogTag;
import unnamed.OwnerProducer;
import unnamed.ko1;

public abstract class BaseFragment<T extends BindingHolder2> extends ParentFragment<T> {
    /**
     * Built under LazyThreadSafetyMode.NONE, which does no locking, so first reads should come
     * from one thread, such as the main thread.
     */
    public final LazyValue viewModelBanner = a.b(
            LazyThreadSafetyMode.NONE,
            new LazyViewModelFactory(
                    this, new LogTag("ViewModelBanner"), new OwnerProducer(this, 0), 0
            )
    );
    public final LazyValue viewModelBannerFactory = a.b(
            LazyThreadSafetyMode.NONE,
            new LazyFactory2(17, this, new OwnerProducer(this, 1))
    );
    public final LazyValue bannerState = a.a(new LazyFactory(12));

    public BaseFragment(ko1 bindingInflater) {
        super(bindingInflater);
    }

    /**
     * The first call creates the value from LazyFactory(12); later calls return the same instance.
     */
    public final EditSession getBannerState() {
        return (EditSession) bannerState.getValue();
    }

    public final ViewModelBanner getViewModelBanner() {
        return (ViewModelBanner) viewModelBanner.getValue();
    }
}

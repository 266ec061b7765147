/*
 * Base fragment that inflates its layout anew on every onCreateView, keeps the binding only until
 * onDestroyView, and calls the subclass's setupViews after each view creation. An edit session and
 * a storage view model are provided lazily, alongside several lazies built from StableFragmentLazy
 * and StableFragmentAction.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.MergedDataBinderMapper;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.StorageViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.permission.BasePermissionFragment;

import unnamed.BindingHolder;
import unnamed.EditSession;
import unnamed.LazyFactory;
import unnamed.LazyFactory2;
import unnamed.LazyValue;
import unnamed.StableFragmentAction;
import unnamed.StableFragmentLazy;
import unnamed.ViewBindingFactory;

public abstract class BaseFragmentStable<T extends BindingHolder> extends BasePermissionFragment {
    public final int layoutRes;
    public final LazyValue lazyOne$delegate;
    public final LazyValue lazyTwo$delegate;
    public final LazyValue lazyThree$delegate;
    /**
     * Default synchronized lazy; the storage view model below uses NONE, so it must be read from
     * one thread.
     */
    public final LazyValue editSessionLazy$delegate;
    public final LazyValue storageViewModelLazy$delegate;
    public BindingHolder binding;

    public BaseFragmentStable(int layoutRes) {
        this.layoutRes = layoutRes;
        this.lazyOne$delegate = LazyKt.lazy(new StableFragmentLazy(this, 0));
        this.lazyTwo$delegate = LazyKt.lazy(new StableFragmentLazy(this, 1));
        this.lazyThree$delegate = LazyKt.lazy(new StableFragmentLazy(this, 2));
        this.editSessionLazy$delegate = LazyKt.lazy(new LazyFactory(14));
        LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyFactory2(20, this, new StableFragmentAction(this, 0)));
        this.storageViewModelLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyFactory2(21, this, new StableFragmentAction(this, 1)));
    }

    public final EditSession editSession() {
        return (EditSession)this.editSessionLazy$delegate.getValue();
    }

    public final StorageViewModel storageViewModel() {
        return (StorageViewModel)this.storageViewModelLazy$delegate.getValue();
    }

    public abstract void setupViews();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MergedDataBinderMapper mapper = ViewBindingFactory.mapper;
        // Unlike BaseConsistentFragment there is no cached root: each view creation gets a new
        // view and binding, so state held only in views is lost when the view is destroyed.
        BindingHolder inflated = mapper.b(this.layoutRes, inflater.inflate(this.layoutRes, container, false));
        this.binding = inflated;

        View root = inflated.root;

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here stops the fragment from holding the old view tree; binding stays null
        // until the next onCreateView.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, after super.onViewCreated, so setupViews must be able to
        // wire a brand-new binding each time.
        this.setupViews();
    }
}

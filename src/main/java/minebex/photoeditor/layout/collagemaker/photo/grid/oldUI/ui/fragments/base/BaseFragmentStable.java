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

import android.app.Application;
import android.content.Context;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;

import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.common.LoadingAdDialog;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.StorageViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.TemplateViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.permission.BasePermissionFragment;

import unnamed.DrawableManager;

public abstract class BaseFragmentStable<T extends ViewDataBinding> extends BasePermissionFragment {
    public final int layoutRes;
    public final Lazy<Context> lazyOne$delegate;
    public final Lazy<FragmentActivity> lazyTwo$delegate;
    public final Lazy<Application> lazyThree$delegate;
    /**
     * Default synchronized lazy; the storage view model below uses NONE, so it must be read from
     * one thread.
     */
    public final Lazy<DrawableManager> editSessionLazy$delegate;
    public final Lazy<StorageViewModel> storageViewModelLazy$delegate;
    /** The rewarded-ad loading dialog, shown while a rewarded ad loads (PremiumSheetClickListener, FragmentAdClickAction). */
    public final Lazy<LoadingAdDialog> loadingDialog = LazyKt.lazy(LoadingAdDialog::new);
    public ViewDataBinding binding;

    public BaseFragmentStable(int layoutRes) {
        this.layoutRes = layoutRes;
        this.lazyOne$delegate = LazyKt.lazy(() -> requireContext().getApplicationContext());
        this.lazyTwo$delegate = LazyKt.lazy(() -> requireActivity());
        this.lazyThree$delegate = LazyKt.lazy(() -> requireActivity().getApplication());
        // The app's shared component.
        this.editSessionLazy$delegate = LazyKt.lazy(() -> new DrawableManager());
        // Koin view models: the template one held by the activity (created, not kept), the
        // storage one by this fragment.
        ViewModelLazyKt.viewModelForClass(this, Reflection.getOrCreateKotlinClass(TemplateViewModel.class), null, () -> requireActivity(), null, null, null);
        this.storageViewModelLazy$delegate = ViewModelLazyKt.viewModelForClass(this, Reflection.getOrCreateKotlinClass(StorageViewModel.class), null, () -> this, null, null, null);
    }

    public final DrawableManager editSession() {
        return this.editSessionLazy$delegate.getValue();
    }

    public final StorageViewModel storageViewModel() {
        return this.storageViewModelLazy$delegate.getValue();
    }

    public abstract void setupViews();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Unlike BaseConsistentFragment there is no cached root: each view creation gets a new
        // view and binding, so state held only in views is lost when the view is destroyed.
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, this.layoutRes, container, false);
        this.binding = inflated;

        View root = inflated.getRoot();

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

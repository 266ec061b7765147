/*
 * Base fragment with two binding slots that always inflates R.layout.fragment_feedback, whatever
 * the subclass, and on view creation runs, through FragmentExtensionsKt.observe, setupListeners
 * (once per instance), setupViews and setupData, which subclasses supply.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.content.Context;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.extensions.FragmentExtensionsKt;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.EditViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.FiltersViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.permission.BasePermissionFragment;

public abstract class BaseFragmentUltimate<T extends ViewDataBinding, S extends ViewDataBinding> extends BasePermissionFragment {
    public final int layoutRes;
    public final long delayMillis;
    public final Lazy<Context> lazyViewModel$delegate;
    public ViewDataBinding binding;
    public ViewDataBinding secondBinding;
    public boolean initialized;

    public BaseFragmentUltimate() {
        // The layout id is fixed here rather than passed in, so every subclass gets the same
        // layout.
        this.layoutRes = R.layout.fragment_feedback;
        this.delayMillis = 700L;
        // Default synchronized lazy, created on first read.
        this.lazyViewModel$delegate = LazyKt.lazy(() -> requireContext().getApplicationContext());
        // Koin view models held by the activity, created but not kept.
        ViewModelLazyKt.viewModelForClass(this, Reflection.getOrCreateKotlinClass(EditViewModel.class), null, () -> requireActivity(), null, null, null);
        ViewModelLazyKt.viewModelForClass(this, Reflection.getOrCreateKotlinClass(FiltersViewModel.class), null, () -> requireActivity(), null, null, null);
    }

    public abstract void setupViews();

    public abstract void setupListeners();

    public abstract void setupData();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment returns the root and the
        // framework adds it.
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, this.layoutRes, container, false);
        this.binding = inflated;

        View root = inflated.getRoot();

        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered on every view creation, after super.onViewCreated: listeners are set up once
        // per instance, views and data on every view creation.
        FragmentExtensionsKt.observe(this, () -> {
            if (!this.initialized) {
                this.initialized = true;
                setupListeners();
            }
            setupViews();
            setupData();
            return Unit.INSTANCE;
        });
    }
}

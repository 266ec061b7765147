/*
 * Base fragment with two binding slots that always inflates R.layout.fragment_feedback, whatever
 * the subclass, and on view creation registers an observer through FragmentExtensionsKt.observe
 * with an UltimateFragmentAction bound to this fragment. Subclasses supply setupViews,
 * setupListeners and setupData.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.MergedDataBinderMapper;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.extensions.FragmentExtensionsKt;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.permission.BasePermissionFragment;

import unnamed.BindingHolder;
import unnamed.LazyFactory2;
import unnamed.LazyValue;
import unnamed.UltimateFragmentAction;
import unnamed.UltimateFragmentInit;
import unnamed.ViewBindingFactory;

public abstract class BaseFragmentUltimate<T extends BindingHolder, S extends BindingHolder> extends BasePermissionFragment {
    public final int layoutRes;
    public final long delayMillis;
    public final LazyValue lazyViewModel$delegate;
    public BindingHolder binding;
    public BindingHolder secondBinding;
    public boolean initialized;

    public BaseFragmentUltimate() {
        // The layout id is fixed here rather than passed in, so every subclass gets the same
        // layout.
        this.layoutRes = R.layout.fragment_feedback;
        this.delayMillis = 700L;
        // Default synchronized lazy, created on first read.
        this.lazyViewModel$delegate = LazyKt.lazy(new UltimateFragmentAction(this, 1));
        new UltimateFragmentAction(this, 2);
        LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyFactory2(22, this, new UltimateFragmentInit(this, 0)));
        LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyFactory2(23, this, new UltimateFragmentInit(this, 1)));
    }

    public abstract void setupViews();

    public abstract void setupListeners();

    public abstract void setupData();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MergedDataBinderMapper mapper = ViewBindingFactory.mapper;
        // Inflated without attaching to the container; the fragment returns the root and the
        // framework adds it.
        BindingHolder inflated = mapper.b(this.layoutRes, inflater.inflate(this.layoutRes, container, false));
        this.binding = inflated;

        View root = inflated.root;

        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered on every view creation, after super.onViewCreated, with an action tagged 0
        // that receives this fragment.
        FragmentExtensionsKt.observe(this, new UltimateFragmentAction(this, 0));
    }
}

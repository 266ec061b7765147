/*
 * Fragment base that inflates a view binding with the inflater the framework passes in. Once the
 * view exists it runs initViews and then the onViewBound hook, and it clears the binding in
 * onDestroyView.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;

public abstract class ParentFragment<T extends ViewBinding> extends BasePermission {
    public final Function1<? super LayoutInflater, ? extends T> bindingInflater;
    public T binding = null;

    public void onViewBound() {
            // No-op implementation
    }

    public abstract void initViews();

    /** Collects the screen's view model flows; the mvi screens that have flows override it. */
    public void initObservers() {
    }

    public ParentFragment(Function1<? super LayoutInflater, ? extends T> bindingInflater) {
        super();
        // Fails fast with NullPointerException if no inflater function is given.
        bindingInflater.getClass();
        this.bindingInflater = bindingInflater;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.getClass();
        T b = this.bindingInflater.invoke(inflater);
        this.binding = b;
        // Throws NullPointerException if bindingInflater returned null, before the root is read.
        b.getClass();
        View root = this.binding.getRoot();
        root.getClass();
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        super.onViewCreated(view, savedInstanceState);
        this.initViews();
        this.initObservers();
        this.onViewBound();
    }

    @Override
    public void onDestroyView() {
        // Subclasses that override this must call super so the binding reference is released.
        super.onDestroyView();
        this.binding = null;
    }
}

/*
 * Base fragment that inflates its view through a supplied factory and runs setup in a fixed order.
 * onCreateView calls the factory with the inflater and keeps the binding, and onViewCreated runs
 * setupViews and then onViewInitialized. onDestroyView drops the binding so it does not outlive
 * the view.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.base.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.content.Context;

import androidx.viewbinding.ViewBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;

public abstract class ParentFragment<T extends ViewBinding>
        extends BasePermission {

    public T binding;
    public final Function1<? super LayoutInflater, ? extends T> bindingFactory;
    public final Lazy<Context> initialState;

    public ParentFragment(Function1<? super LayoutInflater, ? extends T> function1) {
        this.bindingFactory = function1;
        // The fragment's context, read on first use (after attach).
        this.initialState = LazyKt.lazy(() -> requireContext());
    }

    public void onViewInitialized() {
    }

    public abstract void setupViews();

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        layoutInflater.getClass();
        // The factory must return a ViewBinding, whose root becomes this fragment's view.
        T binding = this.bindingFactory.invoke(layoutInflater);
        this.binding = binding;
        View root = binding.getRoot();
        root.getClass();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // binding is null outside the span from onCreateView to onDestroyView, so subclasses must
        // not read it there.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        super.onViewCreated(view, bundle);
        // setupViews runs first, so onViewInitialized can rely on views that are already wired.
        setupViews();
        onViewInitialized();
    }
}

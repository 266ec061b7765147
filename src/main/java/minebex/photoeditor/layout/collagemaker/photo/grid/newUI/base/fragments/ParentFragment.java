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

import kotlin.a;

import unnamed.ActionLambda;
import unnamed.BindingHolder2;
import unnamed.LazyValue;
import unnamed.ko1;

public abstract class ParentFragment<T extends BindingHolder2>
        extends BasePermission {

    public BindingHolder2 binding;
    public final ko1 bindingFactory;
    public final LazyValue initialState;

    public ParentFragment(ko1 function1) {
        this.bindingFactory = function1;
        this.initialState = a.a(new ActionLambda(14, this));
    }

    public void onViewInitialized() {
    }

    public abstract void setupViews();

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        layoutInflater.getClass();
        // The factory must return a BindingHolder2, whose root becomes this fragment's view.
        BindingHolder2 binding = (BindingHolder2) this.bindingFactory.invoke(layoutInflater);
        this.binding = binding;
        binding.getClass();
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

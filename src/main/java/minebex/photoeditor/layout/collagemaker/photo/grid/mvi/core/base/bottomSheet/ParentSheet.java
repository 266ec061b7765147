/*
 * Bottom-sheet base that builds a view binding through the supplied inflater and returns its root
 * as the view. It runs subclass setup once the view exists and drops the binding on destroy, so
 * the binding is valid only from onCreateView to onDestroyView.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.base.bottomSheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import unnamed.BindingHolder2;
import unnamed.StateErrors;
import unnamed.ko1;

public abstract class ParentSheet<T extends BindingHolder2> extends ParentSheetDismissal {

    public final ko1 bindingInflater;

    public BindingHolder2 binding = null;

    public abstract void initViews();

    /**
     * Returns the live binding. Outside the view lifetime it reports through StateErrors.raise,
     * and null comes back if that call returns.
     */
    public final BindingHolder2 getBinding() {
        BindingHolder2 binding = this.binding;
        if (binding != null) {
            return binding;
        }
        StateErrors.raise("Binding accessed after onDestroyView");
        return null;
    }

    public ParentSheet(ko1 bindingInflater) {
        super();
        this.bindingInflater = bindingInflater;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The passed inflater is only null-checked; the binding is built from this sheet's own
        // getLayoutInflater().
        inflater.getClass();
        LayoutInflater layoutInflater = this.getLayoutInflater();
        layoutInflater.getClass();
        this.binding = (BindingHolder2) this.bindingInflater.invoke(layoutInflater);
        return getBinding().getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }
}

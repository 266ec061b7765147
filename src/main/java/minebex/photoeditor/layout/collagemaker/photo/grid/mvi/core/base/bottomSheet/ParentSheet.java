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

import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.functions.Function1;

public abstract class ParentSheet<T extends ViewBinding> extends BottomSheetDialogFragment {

    public final Function1<? super LayoutInflater, ? extends T> bindingInflater;

    public T binding = null;

    public abstract void initViews();

    /**
     * Returns the live binding. Outside the view lifetime it throws IllegalStateException.
     */
    public final T getBinding() {
        T binding = this.binding;
        if (binding != null) {
            return binding;
        }
        throw new IllegalStateException("Binding accessed after onDestroyView");
    }

    public ParentSheet(Function1<? super LayoutInflater, ? extends T> bindingInflater) {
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
        this.binding = this.bindingInflater.invoke(layoutInflater);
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

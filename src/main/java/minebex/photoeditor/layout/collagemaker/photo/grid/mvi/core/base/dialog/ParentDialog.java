/*
 * Dialog base that inflates a view binding and wraps its root in a non-cancelable dialog built by
 * DialogBuilder. It clears the binding when the view is destroyed.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.base.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;

public abstract class ParentDialog<T extends ViewBinding> extends DialogFragment {

    public final Function1<? super LayoutInflater, ? extends T> bindingInflater;

    public T binding = null;

    public ParentDialog(Function1<? super LayoutInflater, ? extends T> bindingInflater) {
        super();
        this.bindingInflater = bindingInflater;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = getLayoutInflater();
        layoutInflater.getClass();
        T t = this.bindingInflater.invoke(layoutInflater);
        this.binding = t;
        // Made non-cancelable, so back presses and outside touches do not close it; the dialog has
        // to be dismissed in code.
        this.setCancelable(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        T binding = this.binding;
        // The else branch is reached only when bindingInflater returned null, since binding was
        // assigned just above.
        if (binding != null) {
            builder.setView(binding.getRoot());
            Dialog dialog = builder.create();
            // The window background is cleared when shown, so the layout's own shape shows.
            dialog.setOnShowListener(d -> {
                if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            });
            return dialog;
        } else {
            throw new IllegalStateException("Binding accessed after onDestroyView");
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }
}

/*
 * Dialog base that inflates a view binding and wraps its root in a non-cancelable dialog built by
 * DialogBuilder. It clears the binding when the view is destroyed.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.base.dialog;

import android.app.Dialog;
import android.view.LayoutInflater;

import unnamed.BindingHolder2;
import unnamed.DialogBuilder;
import unnamed.DialogShowListener;
import unnamed.StateErrors;
import unnamed.ko1;
import unnamed.x6;

public abstract class ParentDialog<T extends BindingHolder2> extends ParentDialogDismissal {

    public final ko1 bindingInflater;

    public BindingHolder2 binding = null;

    public ParentDialog(ko1 bindingInflater) {
        super();
        this.bindingInflater = bindingInflater;
    }

    @Override
    public final Dialog onCreateDialog() {
        LayoutInflater layoutInflater = getLayoutInflater();
        layoutInflater.getClass();
        T t = (T) this.bindingInflater.invoke(layoutInflater);
        this.binding = t;
        // Made non-cancelable, so back presses and outside touches do not close it; the dialog has
        // to be dismissed in code.
        this.setCancelable(false);
        DialogBuilder builder = new DialogBuilder(requireContext());
        BindingHolder2 binding = this.binding;
        // The else branch is reached only when bindingInflater returned null, since binding was
        // assigned just above.
        if (binding != null) {
            x6 p = (x6) builder.params;
            p.p = binding.getRoot();
            p.o = 0;
            Dialog dialog = builder.create();
            dialog.setOnShowListener(new DialogShowListener());
            return dialog;
        } else {
            StateErrors.raise("Binding accessed after onDestroyView");
            return null;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }
}

/*
 * Progress dialog on the dialog_progress layout: BaseDialog calls setupViews once the binding is
 * inflated, and it wires the cancel button to a click listener (IdClickListener 19 in the
 * original) that dismisses this fragment and then runs its public callback.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.base.BaseDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.DialogProgressBinding;

public final class DialogProgress extends BaseDialog<DialogProgressBinding> {
    public Function0<Unit> callback;

    public DialogProgress() {
        super(R.layout.dialog_progress);
    }

    @Override
    public final void setupViews() {
        this.setCancelable(false);
        // Cancel closes the dialog, then tells the caller.
        ((DialogProgressBinding) this.binding).cancelButton.setOnClickListener(v -> {
            dismiss();
            if (this.callback != null) this.callback.invoke();
        });
    }
}

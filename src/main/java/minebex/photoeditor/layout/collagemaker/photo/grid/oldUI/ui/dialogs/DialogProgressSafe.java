/*
 * Same progress layout as DialogProgress, but the cancel button gets its own listener
 * (IdClickListener 20 in the original) and the fragment carries a public dismissListener instead
 * of a callback.
 * setupViews runs from BaseDialog after inflation, so the cast binding is non-null there.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.base.BaseDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.DialogProgressBinding;

public final class DialogProgressSafe extends BaseDialog<DialogProgressBinding> {
    public Function0<Unit> dismissListener;

    public DialogProgressSafe() {
        super(R.layout.dialog_progress);
    }

    @Override
    public final void setupViews() {
        this.setCancelable(false);
        // Cancel closes the dialog, then tells the caller.
        ((DialogProgressBinding) this.binding).cancelButton.setOnClickListener(v -> {
            dismiss();
            if (this.dismissListener != null) this.dismissListener.invoke();
        });
    }
}

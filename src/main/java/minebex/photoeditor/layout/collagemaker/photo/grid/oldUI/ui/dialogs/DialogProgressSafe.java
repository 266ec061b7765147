/*
 * Same progress layout as DialogProgress, but the cancel button gets an IdClickListener tagged 20
 * and the fragment carries a public DialogDismissListener instead of a ProgressCallback.
 * setupViews runs from BaseDialog after inflation, so the cast binding is non-null there.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.base.BaseDialog;

import unnamed.DialogDismissListener;
import unnamed.IdClickListener;
import unnamed.ProgressDialogBinding;

public final class DialogProgressSafe extends BaseDialog<ProgressDialogBinding> {
    public DialogDismissListener dismissListener;

    public DialogProgressSafe() {
        super(R.layout.dialog_progress);
    }

    @Override
    public final void setupViews() {
        this.g(false);
        ((ProgressDialogBinding) this.binding).cancelButton.setOnClickListener(new IdClickListener(20, this));
    }
}

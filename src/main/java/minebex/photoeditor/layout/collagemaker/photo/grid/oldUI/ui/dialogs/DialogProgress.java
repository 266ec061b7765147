/*
 * Progress dialog on the dialog_progress layout: BaseDialog calls setupViews once the binding is
 * inflated, and it wires the cancel button to an IdClickListener tagged 19 that receives this
 * fragment and its public ProgressCallback.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.base.BaseDialog;

import unnamed.IdClickListener;
import unnamed.ProgressCallback;
import unnamed.ProgressDialogBinding;

public final class DialogProgress extends BaseDialog<ProgressDialogBinding> {
    public ProgressCallback callback;

    public DialogProgress() {
        super(R.layout.dialog_progress);
    }

    @Override
    public final void setupViews() {
        this.g(false);
        ((ProgressDialogBinding) this.binding).cancelButton.setOnClickListener(new IdClickListener(19, this));
    }
}

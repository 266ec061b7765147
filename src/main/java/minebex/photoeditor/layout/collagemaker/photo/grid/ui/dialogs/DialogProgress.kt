/*
 * Shows the dialog_progress layout as a non-cancelable BaseDialog whose only exit here is the
 * cancel button, which dismisses and then notifies listener if one is set.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.dialogs

import databinding.DialogProgressBinding

import listeners.OnProgressCancelListener

import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.dialogs.base.BaseDialog

class DialogProgress: BaseDialog<DialogProgressBinding>(R.layout.dialog_progress) {
    var listener: OnProgressCancelListener? = null

    override fun setupViews() {
        isCancelable = false

        // binding!! throws if binding is still null when setupViews runs.
        binding!!.mtvCancel.setOnClickListener {
            dismiss()
            listener?.invoke()
        }
    }

}

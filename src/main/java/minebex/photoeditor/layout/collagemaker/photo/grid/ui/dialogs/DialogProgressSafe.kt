/*
 * Same non-cancelable progress dialog over dialog_progress, but its cancel button notifies a
 * SafeCancelCallback after dismissing.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.dialogs

import callbacks.SafeCancelCallback

import databinding.DialogProgressBinding

import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.dialogs.base.BaseDialog

class DialogProgressSafe: BaseDialog<DialogProgressBinding>(R.layout.dialog_progress) {
    var listener: SafeCancelCallback? = null

    override fun setupViews() {
        isCancelable = false

        // binding!! throws if binding is still null when setupViews runs; the callback runs after
        // dismiss.
        binding!!.mtvCancel.setOnClickListener {
            dismiss()
            listener?.invoke()
        }
    }

}

/*
 * Shows a non-cancelable confirmation dialog whose title, message and confirm label come from its
 * arguments: warning texts when isWarning is true, delete texts when isDelete is true, otherwise
 * the layout's own texts. The binding is inflated once, lazily, and the same view is reused each
 * time onCreateDialog builds an AlertDialog around it. Confirm dismisses and then runs callback;
 * cancel only dismisses.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import databinding.DialogDiscardBinding

import minebex.photoeditor.layout.collagemaker.photo.grid.R

class DialogDiscard: DialogFragment() {
    val binding: DialogDiscardBinding by lazy { DialogDiscardBinding.inflate(LayoutInflater.from(requireContext())) }
    /** Run on confirm (the program's callers set it as callback). */
    var callback: (() -> Unit)? = null
    var warningMode = false
    var deleteMode = false
    var deleteCount = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        initialise()
        return AlertDialog.Builder(binding.root.context).setView(binding.root).create()
    }

    private fun initialise() {
        // A view can have only one parent, so the root is detached from any earlier dialog before
        // setView attaches it again; otherwise Android throws IllegalStateException.
        if (binding.root.parent != null) (binding.root.parent as ViewGroup).removeView(binding.root)
        // Missing arguments or keys read as false and 0, so a dialog created without arguments
        // keeps the layout's default texts.
        warningMode = arguments?.getBoolean("isWarning", false) ?: false
        deleteMode = arguments?.getBoolean("isDelete", false) ?: false
        deleteCount = arguments?.getInt("numberOfDelete", 0) ?: 0

        // Back presses and outside touches do not close it, so the user must press confirm or
        // cancel.
        isCancelable = false

        // Warning wins: if both flags are set, the delete texts are never applied.
        if (warningMode) {
            binding.mtvTitle.text = binding.root.context.resources.getString(R.string.warning)
            binding.mtvMessage.text = binding.root.context.resources.getString(R.string.warning_message)
            binding.mtvConfirm.text = binding.root.context.resources.getString(R.string.ignore)
        } else if (deleteMode) {
            /*this means delete mode*/
            val title = if (deleteCount > 0) binding.root.context.resources.getString(R.string.delete_photos, deleteCount) else binding.root.context.resources.getString(R.string.delete_photos)
            // With deleteCount 3 the title is formatted with 3 and delete_photos_message is used;
            // with 0 or less the unformatted title and delete_photo_message are used.
            val message = if (deleteCount > 0) binding.root.context.resources.getString(R.string.delete_photos_message) else binding.root.context.resources.getString(R.string.delete_photo_message)
            binding.mtvTitle.text = title
            binding.mtvMessage.text = message
            binding.mtvConfirm.text = binding.root.context.resources.getString(R.string.delete)
        }

        // The dialog is dismissed before callback runs, so the callback acts while the dialog is
        // already closing.
        binding.mtvConfirm.setOnClickListener {
            dismiss()
            callback?.invoke()
        }
        binding.mtvCancel.setOnClickListener { dismiss() }
    }

}

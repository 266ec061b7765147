/*
 * Dialog fragment base that runs an optional caller-supplied callback after each dismissal, once
 * the framework's own dismiss handling has finished.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.base

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment

open class MyDialogFragment : DialogFragment() {

    var onDismissCallback: (() -> Unit)? = null

    final override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }
}

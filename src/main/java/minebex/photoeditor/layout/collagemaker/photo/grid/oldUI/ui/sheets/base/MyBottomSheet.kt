/*
 * Bottom sheet fragment that runs the optional dismissListener after the base dismissal handling;
 * onDismiss is final, so subclasses cannot replace it.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.sheets.base

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class MyBottomSheet : BottomSheetDialogFragment() {
    var dismissListener: (() -> Unit)? = null

    final override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }
}

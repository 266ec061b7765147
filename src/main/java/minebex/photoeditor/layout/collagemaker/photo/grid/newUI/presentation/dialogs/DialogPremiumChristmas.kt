/*
 * Shows a premium dialog whose close and lifetime containers both simply dismiss it, without
 * notifying any other code.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.dialogs

import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.DialogPremiumChristmasBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.dialogs.base.BaseDialog

class DialogPremiumChristmas : BaseDialog<DialogPremiumChristmasBinding>(R.layout.dialog_premium_christmas) {

    override fun setupViews() {
        binding!!.containerClose.setOnClickListener {
            dismiss()
        }
        // Tapping the lifetime option closes the dialog just like close.
        binding!!.containerLifetime.setOnClickListener {
            dismiss()
        }
    }
}

/*
 * Shows a premium dialog in which both the close and lifetime containers only dismiss it and
 * report to no other code.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.dialogs

import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.DialogPremiumNewYearBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.dialogs.base.BaseDialog

class DialogPremiumNewYear : BaseDialog<DialogPremiumNewYearBinding>(R.layout.dialog_premium_new_year) {

    override fun setupViews() {
        binding!!.containerClose.setOnClickListener {
            dismiss()
        }
        // Behaves exactly like the close tap.
        binding!!.containerLifetime.setOnClickListener {
            dismiss()
        }
    }
}

/*
 * A bottom sheet using the bms_no_internet layout that logs a premium no-internet event when set
 * up; its cancel button closes the whole hosting activity.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.flows.premium.presentation.bottomSheet

import analytics.Analytics
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.BmsNoInternetBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.sheets.base.BaseSheet

class BottomSheetNoInternet : BaseSheet<BmsNoInternetBinding>(R.layout.bms_no_internet) {

    override fun setupViews() {
        Analytics.logEvent("PREMIUM_NO_INTERNET")
        g(false)
        with(binding) {
            // This finishes the activity rather than only dismissing the sheet, so the user leaves
            // the screen behind it too.
            cancel.setOnClickListener { requireActivity().finish() }
        }
    }
}

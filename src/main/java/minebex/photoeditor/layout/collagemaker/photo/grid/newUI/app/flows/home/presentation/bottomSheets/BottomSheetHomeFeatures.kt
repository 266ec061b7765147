/*
 * Bottom sheet with four feature buttons, each mapped to a fixed index from 0 to 3. A tap
 * dismisses the sheet and passes that index to featureListener.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.flows.home.presentation.bottomSheets

import callbacks.HomeEventSource
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.BottomSheetHomeFeaturesBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.sheets.base.BaseSheet

class BottomSheetHomeFeatures :
    BaseSheet<BottomSheetHomeFeaturesBinding>(R.layout.bottom_sheet_home_features) {

    var featureListener: HomeEventSource? = null

    override fun setupClickListeners() {
        binding.featureFirst.setOnClickListener {
            notifyFeatureSelected(
                0
            )
        }
        binding.featureSecond.setOnClickListener {
            notifyFeatureSelected(
                1
            )
        }
        binding.featureThird.setOnClickListener {
            notifyFeatureSelected(
                2
            )
        }
        binding.featureFourth.setOnClickListener {
            notifyFeatureSelected(
                3
            )
        }
    }

    /**
     * Dismisses before invoking the listener, so the listener runs while the sheet is already
     * closing. With no listener assigned, a tap only closes the sheet.
     */
    fun notifyFeatureSelected(index: Int) {
        dismiss()
        featureListener?.invoke(index)
    }
}

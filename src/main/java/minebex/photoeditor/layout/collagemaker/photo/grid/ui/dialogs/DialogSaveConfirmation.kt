/*
 * Builds a save confirmation dialog with two buttons, save or start a free trial; each calls the
 * optional SaveDialogCallback and then dismisses. The binding is inflated lazily once and reused,
 * so each build first detaches its root from any earlier parent before passing it to the builder.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.dialogs

import analytics.AnalyticsLogger
import android.app.Dialog
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import callbacks.SaveDialogCallback
import databinding.DialogSaveConfirmationBinding
import di.DiComponent
import minebex.photoeditor.layout.collagemaker.photo.grid.R

class DialogSaveConfirmation : DialogFragment() {
    private val diComponent by lazy { DiComponent() }
    /**
     * When null, the trial button shows 3 days.
     */
    var trialDays: Int? = null
    val binding: DialogSaveConfirmationBinding by lazy {
        DataBindingUtil.inflate(layoutInflater, R.layout.dialog_save_confirmation, null, false)
    }

    /**
     * When null, both buttons only dismiss the dialog.
     */
    var viewModel: SaveDialogCallback? = null

    override fun e(): Dialog {
        // The lazily created root may still be attached to a previous dialog window
        if(binding.root.parent != null) {
            (binding.root.parent as ViewGroup).removeView(binding.root)
        }
        AnalyticsLogger.log("SAVE_DIALOG")
        // For example, trialDays = 7 fills the string with 7, and null fills it with 3.
        binding.btnStartTrial.text = getString(R.string.start_3_days_free_trial,(trialDays?:3))
        binding.btnSave.setOnClickListener {
            viewModel?.onSave()
            // Allowing state loss lets the dismiss go through even after the fragment's state has
            // been saved.
            dismissAllowingStateLoss()
        }

        binding.btnStartTrial.setOnClickListener {
            viewModel?.onStartTrial()
            dismissAllowingStateLoss()
        }

        val builder: yd.b_2 = yd.b_2(binding.root.context)
        builder.C(binding.root)
        return builder.l()
    }

    companion object {
        const val initialValue = 0
    }
}

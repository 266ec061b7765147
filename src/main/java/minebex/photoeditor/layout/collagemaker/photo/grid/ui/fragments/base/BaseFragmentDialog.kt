/*
 * Cancelable Material alert dialog base that inflates a data-binding layout, hands it to
 * setupViews, and on start stretches its window to fill the screen over a tinted background.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.dialogs.base.MyDialogFragment

abstract class BaseFragmentDialog<T : ViewDataBinding>(@LayoutRes private val layoutId: Int) : MyDialogFragment() {

    var binding: T? = null

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DataBindingUtil.inflate(layoutInflater, layoutId, null, false)
        (binding!!.root.parent as? ViewGroup)?.removeView(binding!!.root)
        isCancelable = true
        setupViews()
        return MaterialAlertDialogBuilder(binding!!.root.context)
            .setView(binding!!.root)
            .create()
    }

    abstract fun setupViews()

    final override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    final override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // The size is applied in onStart, after the dialog window exists, so the dialog covers
            // the whole screen and the colour resource replaces the default window background.
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setBackgroundDrawableResource(R.color.shadow_color_home_offer_dialog)
        }
    }
}

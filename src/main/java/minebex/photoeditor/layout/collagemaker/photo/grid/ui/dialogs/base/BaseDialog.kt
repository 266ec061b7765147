/*
 * Non-cancelable Material alert dialog base that inflates a data-binding layout, lets subclasses
 * configure it through setupViews, and clears the binding when the view is destroyed.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.dialogs.base

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import state.EditStateHolder

abstract class BaseDialog<T : ViewDataBinding>(@LayoutRes private val layoutId: Int) : MyDialogFragment() {

    private val contextHolder by lazy { requireContext().applicationContext }
    private val windowHolder by lazy { requireActivity().window }
    private val metricsHolder by lazy { resources.displayMetrics }
    private val editStateHolder by lazy { EditStateHolder() }

    var binding: T? = null

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The layout is inflated with no parent, so the removeView below only acts if the root
        // already has one; setView would throw on a view that is still attached elsewhere.
        binding = DataBindingUtil.inflate(layoutInflater, layoutId, null, false)
        (binding!!.root.parent as? ViewGroup)?.removeView(binding!!.root)
        isCancelable = false
        // setupViews runs before the builder wraps the root, so subclasses configure views while
        // binding is non-null.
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
}

/*
 * Base for bottom sheets that inflate a data-binding layout from the given resource id, store the
 * binding in a public field, then call the subclass's setupViews once the view exists. Both
 * lifecycle overrides are final, so subclasses can only supply the layout id and setupViews, and
 * that order always holds.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.sheets.base

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.R

abstract class BaseSheet<T : ViewDataBinding>(private val layoutId: Int) :
    MyBottomSheet() {

    /**
     * These are Lazy objects, not colors; read them through value, and only while attached, since
     * requireContext throws otherwise.
     */
    val primaryLazy = lazy {
        requireContext().let {
            ContextCompat.getColor(
                it, R.color.primaryColor
            )
        }
    }
    val secondaryLazy = lazy {
        requireContext().let {
            ContextCompat.getColor(
                it, R.color.secondaryColor
            )
        }
    }

    private val screenHeight by lazy { resources.displayMetrics.heightPixels }

    private val peekHeight by lazy { Resources.getSystem().displayMetrics.heightPixels }

    @JvmField
    var binding: T? = null

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val layoutInflater = layoutInflater
        // The container is ignored: the layout inflates without a parent and is never attached
        // here.
        val inflated = DataBindingUtil.inflate<T>(layoutInflater, layoutId, null, false)
        this.binding = inflated
        // The non-null assertion throws if inflation returns no binding.
        return inflated!!.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    abstract fun setupViews()

    /** Dismisses the sheet only while it is added; otherwise nothing happens. */
    fun dismissSheet() {
        if (isAdded) dismiss()
    }
}

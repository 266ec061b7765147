/*
 * Base for data-binding fragments built on the permission fragment. Subclasses call createView to
 * inflate a layout into a typed binding and read the theme's icon tint, and onDestroyView clears
 * that binding. Koin supplies an injected HelperViewModel plus activity-scoped and shared view
 * models. The lazy context accessors read the binding, so their first use must fall between
 * createView and onDestroyView.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import di.DiComponent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.viewModels.HelperViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.activities.MainActivity
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base.permission.BasePermissionFragment
import viewmodels.ActivityViewModel
import viewmodels.SharedViewModel

open class BaseFragment<T : ViewDataBinding?> : BasePermissionFragment() {
    @JvmField
    var binding: T? = null

    val diComponent = DiComponent()

    @JvmField
    var iconTint: Int = 0

    /**
     * Reading this before createView or after onDestroyView throws on binding!!. Once read, the
     * context stays cached even after the binding is cleared.
     */
    val globalContext: Context by lazy { binding!!.root.context }
    private val globalActivity: Activity by lazy { globalContext as Activity }
    /**
     * The cast fails unless the hosting activity is MainActivity.
     */
    private val mainActivity: MainActivity by lazy { globalActivity as MainActivity }

    val viewModel: HelperViewModel by inject()

    val activityViewModel: ActivityViewModel by activityViewModel()

    val sharedViewModel: SharedViewModel by sharedViewModel()


    @SuppressLint("ResourceAsColor")
    fun createView(@LayoutRes layoutRes: Int, inflater: LayoutInflater, container: ViewGroup?): View {
        // Passing false leaves the view unattached, so whoever adds the returned root attaches it.
        binding = DataBindingUtil.inflate(inflater, layoutRes, container, false)
        val currentContext = context
        // Falls back to opaque black when no context is attached
        this.iconTint = if (currentContext != null) {
            val attrs = intArrayOf(R.attr.customIconTint)
            val ta: TypedArray = currentContext.getTheme().obtainStyledAttributes(attrs)
            val color =
                ta.getColor(0, 0)
            // Recycle only after the color has been read, because the TypedArray can't be used
            // once it is recycled.
            ta.recycle()
            color
        } else {
            -0x1000000
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy. Binding-based code must not
        // run between this point and the next createView.
        binding = null

    }

}

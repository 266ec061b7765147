/*
 * Fragment base without its own onCreateView: subclasses call inflateLayout from theirs to create
 * the binding and read the theme's icon tint in one step. It exposes a Koin-injected
 * CollageViewModel2 and an activity-scoped AppPreferences, and it clears the binding in
 * onDestroyView.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.viewModels.CollageViewModel2
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.viewModels.PhotoViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base.permission.BasePermissionFragment
import preferences.AppPreferences
import state.EditStateHolder

open class BaseFragmentOld<T : ViewDataBinding> : BasePermissionFragment() {

    private val contextHolder by lazy { requireContext().applicationContext }
    private val secondaryHolder by lazy { requireActivity() }
    private val tertiaryHolder by lazy { requireActivity().application }
    /**
     * Created eagerly at construction, unlike the lazy holders above, which need the fragment
     * attached before their first access.
     */
    val permissionHelper = EditStateHolder()

    fun getAppContext(): Context = contextHolder

    var binding: T? = null

    private val viewModelHolder: CollageViewModel2 by inject()

    fun getViewModel(): CollageViewModel2 = viewModelHolder

    private val photoViewModelHolder: PhotoViewModel by activityViewModel()

    private val helperHolder: AppPreferences by activityViewModel()

    /**
     * Zero until inflateLayout runs; after that it holds the theme's customIconTint colour, or
     * black when no context is available.
     */
    var iconTint: Int = 0

    fun getPreferences(): AppPreferences = helperHolder

    fun inflateLayout(@LayoutRes layoutResId: Int, inflater: LayoutInflater, container: ViewGroup?) : View {
        binding = DataBindingUtil.inflate(inflater, layoutResId, container, false)
        val typedArray: TypedArray? = context?.theme?.obtainStyledAttributes(intArrayOf(R.attr.customIconTint))
        iconTint = if (typedArray != null) {
            // getColor falls back to 0 when the theme does not define the attribute, so an unset
            // attribute yields 0, not black.
            val color = typedArray.getColor(0, 0)
            // TypedArray instances are pooled and must be recycled after reading.
            typedArray.recycle()
            color
        } else {
            Color.BLACK
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}

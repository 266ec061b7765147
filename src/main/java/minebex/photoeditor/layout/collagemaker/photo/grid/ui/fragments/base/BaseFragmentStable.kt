/*
 * Fragment base that inflates its layout into a data binding on every onCreateView, calls
 * setupViews once the view exists, and clears the binding when the view is destroyed. It also
 * exposes an activity-scoped GridViewModel, shared with the host activity, and a lazily created
 * EditStateHolder kept for the fragment's lifetime.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.viewModels.GridViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.viewModels.PhotoViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base.permission.BasePermissionFragment
import state.EditStateHolder

abstract class BaseFragmentStable<T : ViewDataBinding>(
    @LayoutRes val layoutId: Int
) : BasePermissionFragment() {

    private val contextHolder by lazy { requireContext().applicationContext }
    private val secondaryHolder by lazy { requireActivity() }
    private val tertiaryHolder by lazy { requireActivity().application }
    private val helperHolder by lazy { EditStateHolder() }

    fun getPermissionHelper(): EditStateHolder = helperHolder
    fun getAppContext(): Context = contextHolder

    var binding: T? = null

    private val extraHolder: PhotoViewModel by activityViewModel()

    private val viewModelHolder: GridViewModel by activityViewModel()

    fun getGridViewModel(): GridViewModel = viewModelHolder

    /**
     * This is final, so subclasses supply only the layout id; binding is non-null from here until
     * onDestroyView.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * There is no separate listener step here; setupViews runs on each view creation, so it must
     * tolerate running again after the view is rebuilt.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    abstract fun setupViews()

}

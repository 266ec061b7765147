/*
 * Fragment base with two binding slots that inflates a fixed layout into the first. Inside
 * withFragment it sets up listeners once per instance, and views and data on every view creation.
 * The second binding is left for subclasses to assign.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.extensions.withFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.viewModels.GridViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.viewModels.PhotoViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base.permission.BasePermissionFragment
import state.EditStateHolder

abstract class BaseFragmentUltimate<T : ViewDataBinding, S : ViewDataBinding>() :
    BasePermissionFragment() {

    /**
     * The layout is fixed here rather than passed in, so every subclass inflates the same layout
     * into binding.
     */
    @LayoutRes val layoutId = R.layout.fragment_feedback
    private val delayMillis = 700L

    private val contextHolder by lazy { requireContext().applicationContext }
    private val secondaryHolder by lazy { requireActivity() }
    private val tertiaryHolder by lazy { requireActivity().application }
    private val editStateHolder by lazy { EditStateHolder() }

    var binding: T? = null
    var secondBinding: S? = null

    private var initialized: Boolean = false

    private val viewModelManager: PhotoViewModel by activityViewModel()

    private val engineManager: GridViewModel by activityViewModel()

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding!!.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inside the block, listeners are set up first and only on the first view, then setupViews
        // runs, then loadData, so data loading can assume the views are configured.
        withFragment(this) {
            // The flag is never reset, so a rebuilt view gets setupViews and loadData again but
            // not setupListeners.
            if (!initialized) {
                initialized = true
                setupListeners()
            }
            setupViews()
            loadData()
        }
    }

    abstract fun setupListeners()

    abstract fun setupViews()

    abstract fun loadData()

}

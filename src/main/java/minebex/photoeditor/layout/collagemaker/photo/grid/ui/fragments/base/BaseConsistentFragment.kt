/*
 * Fragment base that keeps its inflated view across view destruction and reuses it when the view
 * is recreated, rebinding instead of inflating again. onCreateView inflates on the first call and
 * afterwards reattaches the cached root. onViewCreated then runs setupListeners once per fragment
 * instance and setupViews on every view creation. onDestroyView drops only the binding, while
 * onDestroy clears the cached root and the once-only flag.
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
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.viewModels.CollageViewModel2
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.viewModels.GridViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.viewModels.PhotoViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base.permission.BasePermissionFragment
import preferences.AppPreferences
import state.EditStateHolder

abstract class BaseConsistentFragment<T : ViewDataBinding>(
    @LayoutRes val layoutId: Int
) : BasePermissionFragment() {

    private val contextHolder by lazy { requireContext().applicationContext }
    private val secondaryHolder by lazy { requireActivity() }
    private val tertiaryHolder by lazy { requireActivity().application }
    private val permissionHelperHolder by lazy { EditStateHolder() }
    private val gridViewModelHolder: GridViewModel by activityViewModel()
    private val viewModelHolderX: AppPreferences by activityViewModel()
    private val collageViewModelHolder: CollageViewModel2 by inject()

    fun getPermissionHelper(): EditStateHolder = permissionHelperHolder
    fun getAppContext(): Context = contextHolder

    var binding: T? = null
    private var initialized: Boolean = false
    private var rootView: View? = null

    /**
     * activityViewModel shares one PhotoViewModel with the host activity and its other fragments,
     * while viewModel gives this fragment its own instance; getViewModel exposes only the shared
     * one.
     */
    private val viewModelHolder: PhotoViewModel by activityViewModel()
    private val localViewModelHolder: PhotoViewModel by viewModel()
    private val localGridViewModelHolder: GridViewModel by viewModel()

    fun getViewModel(): PhotoViewModel = viewModelHolder

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // rootView outlives the view lifecycle, so when the view is recreated the same tree is
        // reused: getBinding recovers the binding attached at first inflation, and the view is
        // detached from its previous parent before it is returned to the new container.
        if (null == rootView) {
            binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
            rootView = binding!!.root
        } else {
            bindWithRootView(rootView!!)
            (rootView?.parent as? ViewGroup)?.removeView(rootView)
        }
        return rootView!!
    }

    private fun bindWithRootView(view: View) {
        binding = DataBindingUtil.getBinding(view)
    }

    override fun onDestroy() {
        super.onDestroy()
        // These are cleared only in onDestroy, so view recreation keeps both the cached tree and
        // the once-only listener setup.
        initialized = false
        rootView = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!initialized) {
            initialized = true
            setupListeners()
        }
        setupViews()
    }

    abstract fun setupListeners()

    abstract fun setupViews()

}

/*
 * Shows the images of a single template in a RecyclerView inside a swipe-to-refresh layout. The
 * template id, adapter, repository and view model all come from lazy
 * EnlistTemplateDetailInitializer instances, so none is built until initView first touches it.
 * initView attaches the adapter and observes templates and refreshing, each through an
 * EnlistTemplateDetailCallback with its own integer argument. It then asks the view model for the
 * featured images of templateId and installs the refresh listener. isFirstLoad and isRefreshing
 * are mutable flags kept on the fragment.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.templates.presentation.ui

import adapters.AdapterTemplates
import androidx.fragment.app.viewModels
import com.google.android.material.datepicker.k
import databinding.FragmentEnlistTemplateDetailBinding
import factories.InstanceFactory
import livedata.LiveDataObserver
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.base.fragments.BaseFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.templates.presentation.viewModels.ViewModelEnlistTemplate
import refresh.RefreshListener
import templates.EnlistTemplateDetailCallback
import templates.EnlistTemplateDetailInitializer

class FragmentEnlistTemplateDetail : BaseFragment<FragmentEnlistTemplateDetailBinding>(FragmentEnlistTemplateDetailInflater) {
    /**
     * Resolved lazily, so it is only read when fetchFeaturedTemplateImages is first called.
     */
    val templateId: Int by lazy(EnlistTemplateDetailInitializer(this, 2))
    val adapter: AdapterTemplates by lazy(EnlistTemplateDetailInitializer(this, 3))
    val dataSource by lazy(InstanceFactory(16))
    val templateRepository by lazy(EnlistTemplateDetailInitializer(this, 4))
    val viewModel: ViewModelEnlistTemplate by viewModels(factoryProducer = EnlistTemplateDetailInitializer(this, 5))

    var isFirstLoad: Boolean = false
    var isRefreshing = false
    val clickHandler = EnlistTemplateDetailCallback(this, 2)

    override fun setupViews() {
        initView()
    }

    fun initView() {

        binding.rvEnlistTemplateDetail.i(k())
        binding.rvEnlistTemplateDetail.setAdapter( adapter)
        // Both observers are tied to the view lifecycle, so updates stop when the view is
        // destroyed.
        viewModel.templates.observe(viewLifecycleOwner, LiveDataObserver(24, EnlistTemplateDetailCallback(this, 4)))

        viewModel.refreshing.observe(viewLifecycleOwner, LiveDataObserver(24, EnlistTemplateDetailCallback(this, 5)))

        // This runs every time initView runs, so a recreated view starts a new fetch for the same
        // id.
        viewModel.fetchFeaturedTemplateImages(templateId)

        binding.srlEnlistTemplateDetail.setOnRefreshListener(RefreshListener(19, this))
    }

}

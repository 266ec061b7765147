/*
 * Shows one category's templates in a RecyclerView. setupViews adds the item decoration and the
 * adapter, then subscribes to the view model's error and template LiveData for the view's
 * lifecycle. It then asks the view model to fetch the list for the category position taken from
 * the arguments, and installs a swipe-refresh listener.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.features.templates.presentation.ui

import adapters.AdapterTemplateListing
import androidx.fragment.app.viewModels
import callbacks.TemplateDetailCallback
import callbacks.TemplateDetailProvider
import common.DefaultProvider
import decorations.TemplateItemDecoration
import listeners.RefreshListener
import observers.FunctionObserver
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentEnlistTemplateDetailBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.features.templates.presentation.viewModels.ViewModelEnlistTemplate
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.utilities.base.fragments.BaseFragment

class FragmentEnlistTemplateDetail : BaseFragment<FragmentEnlistTemplateDetailBinding>(FragmentEnlistTemplateDetailInflater) {

    var isFetching: Boolean = false
    var hasLoadedTemplates: Boolean = false

    /**
     * Falls back to 0 when arguments are missing or lack the key, so position 0 is what
     * fetchTemplateList receives.
     */
    private val categoryId: Int by lazy {
        arguments?.getInt("categoryPosition", 0) ?: 0
    }

    /**
     * Lazy so that templateClickListener, declared further down, is already set when setupViews
     * first builds the adapter; an eager initializer here would read it as null.
     */
    private val templateAdapter: AdapterTemplateListing by lazy {
        AdapterTemplateListing(
            itemClickListener = templateClickListener
        )
    }

    private val gridSpacing by lazy(DefaultProvider(15))

    private val loadingAdapter by lazy {
        AdapterLoading()
    }

    private val viewModel: ViewModelEnlistTemplate by viewModels(factoryProducer = TemplateDetailProvider(this, 5))

    private val templateClickListener = TemplateDetailCallback(this, 2)


    override fun setupViews() {

        binding.recyclerView.addItemDecoration(TemplateItemDecoration())
        binding.recyclerView.adapter = templateAdapter

        viewModel.errorMessage.observe(viewLifecycleOwner, FunctionObserver(1, TemplateDetailCallback(this, 3)))
        viewModel.templateList.observe(viewLifecycleOwner, FunctionObserver(1, TemplateDetailCallback(this, 4)))

        viewModel.fetchTemplateList(categoryId)

        binding.swipeRefreshLayout.setOnRefreshListener(
                RefreshListener(5, this)
        )
    }

}

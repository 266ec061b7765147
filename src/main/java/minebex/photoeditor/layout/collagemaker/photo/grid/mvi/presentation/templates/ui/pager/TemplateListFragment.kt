package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.templates.ui.pager

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentTemplateListBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.base.fragment.BaseFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.templates.viewModel.TemplateListViewModel
import unnamed.SpacingDecoration

class TemplateListFragment : BaseFragment<FragmentTemplateListBinding>(FragmentTemplateListBinding::inflate) {


    var hasLoaded = false
    private val viewModel by viewModel<TemplateListViewModel>()
    private val adapter by lazy {
        TemplatesPagerAdapter {
            // If there is no template pack or no span-count list, the tap does nothing. Otherwise
            // the size of that list goes to the collage screen.
            val scro = templatePackModel?.spanCount?.size ?: return@TemplatesPagerAdapter
            findNavController().navigate(
                TemplateListFragmentDirections.actionTemplateListFragmentToCollageFragment(
                    it, scro
                )
            )
        }
    }
    /**
     * Read once, on first use in setupRecyclerView. The previous span count is kept only if the
     * adapter's size mode still equals previousMode; otherwise it is 3.
     */
    private val spanCount by lazy { if (adapter.getSizeMode() == previousMode) previousSpanCount else 3 }

    override fun initObservers() {
        // Each collect suspends until cancelled, so state and effects need their own coroutines.
        // Both stop below STARTED and resume on return.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect(::renderState)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effect.collect(::handleEffect)
            }
        }
    }

    private fun handleEffect(templatePackEffect: TemplatePackEffect) {
    }

    private fun renderState(state: TemplatePackState) {
        when (state) {
            is TemplatePackState.Error -> {
                binding.cpiLoadingTemplateList.visibility = View.GONE
            }
            TemplatePackState.Loading -> {
                binding.cpiLoadingTemplateList.visibility = View.VISIBLE
            }

            is TemplatePackState.Success -> {
                binding.cpiLoadingTemplateList.visibility = View.GONE
                adapter.changeTemplates(state.pack.templates)
            }
        }
    }

    override fun setupRecyclerView() {
        binding.rcvListTemplateList.addItemDecoration(SpacingDecoration(48))
        binding.rcvListTemplateList.adapter = adapter
        // The load is requested each time the list view is set up.
        viewModel.handleIntent(TemplatePackIntent.LoadTemplatePack(spanCount))
    }
}

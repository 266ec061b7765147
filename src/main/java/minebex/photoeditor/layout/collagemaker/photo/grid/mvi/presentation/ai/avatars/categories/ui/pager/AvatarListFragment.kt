/*
 * Shows the items of one avatar category in a list. initViews sends a LoadItems intent to
 * AvatarListViewModel for the category taken from the fragment arguments. initObservers passes
 * each emitted state's items to the adapter and turns a ShowItemsError effect into a toast. Both
 * collections run only while the view is at least STARTED.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.categories.ui.pager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentAvatarListBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.base.fragment.BaseFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.categories.viewModel.AvatarListViewModel

import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils
import unnamed.AvatarListAdapter
import unnamed.AvatarListEffect
import unnamed.AvatarListIntent
import unnamed.SpacingItemDecoration

class AvatarListFragment :
    BaseFragment<FragmentAvatarListBinding>(FragmentAvatarListBinding::inflate) {

    private val viewModel by viewModel<AvatarListViewModel>()
    private val adapter by lazy { AvatarListAdapter() }
    /**
     * Reads the "category" argument once; a missing argument or bundle becomes an empty string,
     * which makes initViews skip loading.
     */
    private val initialCategory by lazy { arguments?.getString("category").orEmpty() }

    override fun initObservers() {

        // Observe State
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and resumes when it starts again,
            // and the whole loop ends with the view lifecycle.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    adapter.submitList(state.items)
                }
            }
        }

        // Observe Effects (One-time events)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effect.collect { effect ->
                    if (effect is AvatarListEffect.ShowItemsError) {
                        FragmentUtils.showToast(this@AvatarListFragment, R.string.avatar_failed_to_load)
                    }
                }
            }
        }
    }

    override fun initViews() = with(binding) {
        rcvListAvatarList.addItemDecoration(SpacingItemDecoration(32))
        rcvListAvatarList.adapter = adapter

        // Load the specific category for this page
        if (initialCategory.isNotEmpty()) {
            viewModel.handleIntent(AvatarListIntent.LoadItems(initialCategory))
        }
    }

    override fun onDestroyView() {
        // The adapter lives as long as the fragment, so detaching it before the view is torn down
        // drops the RecyclerView's hold on it.
        binding.rcvListAvatarList.adapter = null
        super.onDestroyView()
    }
}

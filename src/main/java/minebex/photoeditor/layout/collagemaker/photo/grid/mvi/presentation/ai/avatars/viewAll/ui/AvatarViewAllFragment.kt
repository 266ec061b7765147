/*
 * Shows a grid of avatars for one category taken from the navigation arguments, and asks the view
 * model to load it once the views are set up. State updates toggle the loading indicator and feed
 * the adapter. One-off effects either navigate back or report a load failure with a toast. Both
 * flows are collected only while the view is at least STARTED, and the adapter is detached from
 * the RecyclerView when the view is destroyed.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.viewAll.ui

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentAvatarViewAllBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.base.fragment.BaseFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.viewAll.viewModel.AvatarViewAllViewModel
import unnamed.AvatarViewAllAdapter
import unnamed.AvatarViewAllFragmentArgs
import unnamed.AvatarViewAllState
import unnamed.CloseEffect
import unnamed.LoadCategory
import unnamed.SingleEvent
import unnamed.SpacingItemDecoration

class AvatarViewAllFragment : BaseFragment<FragmentAvatarViewAllBinding>(
    FragmentAvatarViewAllBinding::inflate
) {

    private val navArgs: AvatarViewAllFragmentArgs by navArgs()

    private val viewModel: AvatarViewAllViewModel by viewModel()

    /**
     * Created once per fragment instance and reused across view recreations.
     */
    private val adapter by lazy { AvatarViewAllAdapter() }

    override fun initObservers() {
        // Collect only while the view lifecycle is at least STARTED
        val state = viewModel.state
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                state.collect { render(it) }
            }
        }
        val effect = viewModel.effect
        // A separate launch so effect handling does not wait on the state collection above.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                effect.collect { handleEffect(it) }
            }
        }
    }

    private fun render(state: AvatarViewAllState) {
        // Loading takes priority; a failure only clears it, so the adapter keeps whatever list it
        // last had.
        when {
            state.isLoading -> {
                binding.cpiLoadingAvatarViewAll.visibility = View.VISIBLE
            }

            else -> {
                // Items are submitted only after loading ends, so the list visible during a reload
                // is the previous one.
                adapter.submitList(state.items)
                binding.cpiLoadingAvatarViewAll.visibility = View.GONE
            }
        }
    }

    private fun handleEffect(effect: SingleEvent) {
        when (effect) {
            CloseEffect -> findNavController().navigateUp()
            // ErrorEffect and ErrorMessageEffect: the avatars could not be loaded.
            else -> failedToLoadAvatar()
        }
    }

    private fun failedToLoadAvatar() {
        // The spinner is hidden here as well because render only hides it when state stops
        // reporting loading, which a failure effect does not guarantee.
        binding.cpiLoadingAvatarViewAll.visibility = View.GONE
        Toast.makeText(requireContext(), R.string.avatar_failed_to_load, Toast.LENGTH_SHORT).show()
    }

    override fun initViews() {
        binding.rcvListAvatarViewAll.apply {
            addItemDecoration(SpacingItemDecoration(32))
            adapter = this@AvatarViewAllFragment.adapter
        }
        // Sent after the adapter is attached. The result comes back through the state and effect
        // flows collected in initObservers.
        viewModel.handleIntent(
            LoadCategory(
                navArgs.categoryId, navArgs.categoryTitle, navArgs.isMale
            )
        )

        binding.mbBackAvatarViewAll.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    override fun onDestroyView() {
        // Clearing the adapter releases the destroyed RecyclerView, since the lazily created
        // adapter lives as long as the fragment.
        binding.rcvListAvatarViewAll.adapter = null
        super.onDestroyView()
    }
}

/*
 * Shows avatar sections in a list and turns every tap into an intent for AvatarHomeViewModel. The
 * view model answers through two flows: state, drawn into the gender button and the adapter, and
 * effects, turned into navigation, back presses or a toast. initViews wires the views and starts
 * the view model with the gender from the navigation arguments, while initObservers subscribes to
 * both flows. The adapter belongs to the fragment rather than to one view, and is detached again
 * in onDestroyView.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.home.ui

import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentAvatarHomeBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.base.fragment.BaseFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.home.viewModel.AvatarHomeViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils
import unnamed.AvatarHomeAdapter
import unnamed.AvatarHomeFragmentArgs
import unnamed.DismissEffect
import unnamed.DismissEvent
import unnamed.EmptyState
import unnamed.ErrorEffect
import unnamed.InitializeEvent
import unnamed.ItemClickEffect
import unnamed.ItemClickEvent
import unnamed.ResetEffect
import unnamed.SelectItemEffect
import unnamed.SelectItemEvent
import unnamed.ToggleGenderEvent

class AvatarHomeFragment :
    BaseFragment<FragmentAvatarHomeBinding>(FragmentAvatarHomeBinding::inflate) {
    private val navArgs: AvatarHomeFragmentArgs by navArgs()

    private val viewModel: AvatarHomeViewModel by viewModel()

    /**
     * Built lazily on first use and kept for the fragment's lifetime, so the same adapter is
     * reused by each recreated view.
     */
    private val adapter: AvatarHomeAdapter by lazy {
        AvatarHomeAdapter(
            onViewAll = { section, position -> viewModel.handleIntent(SelectItemEvent(section.key, position)) },
            onItemClick = { item -> viewModel.handleIntent(ItemClickEvent(item)) }
        )
    }

    override fun initObservers() {
        // Both flows are collected only while the view lifecycle is at least STARTED
        val state = viewModel.state
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                state.collect {
                    // The gender is written back into navArgs, and the navArgs delegate keeps one
                    // instance for the fragment, so a recreated view starts from the last one.
                    navArgs.isMale = it.isMale
                    // The label shows the opposite of the current state: with isMale true it reads
                    // the girl string, otherwise the boy string.
                    binding.mbGenderAvatarHome.text =
                        resources.getString(if (it.isMale) R.string.girl else R.string.boy)
                    adapter.submitList(it.items)
                }
            }
        }
        val effect = viewModel.effect
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                effect.collect {
                    when (it) {
                        is DismissEffect -> findNavController().popBackStack()
                        is ResetEffect -> findNavController().navigate(R.id.action_avatarHomeFragment_to_avatarCategoriesFragment)
                        is SelectItemEffect -> findNavController().navigate(
                            R.id.action_avatarHomeFragment_to_avatarViewAllFragment,
                            bundleOf(
                                "categoryId" to it.id,
                                "categoryTitle" to adapter.currentList.getOrNull(it.pos)?.title.orEmpty(),
                                "isMale" to it.isMale
                            )
                        )
                        is ItemClickEffect -> findNavController().navigate(
                            R.id.action_avatarHomeFragment_to_avatarGuidelinesFragment, bundleOf("itemAvatar" to it.tag)
                        )
                        is ErrorEffect -> FragmentUtils.showToast(this@AvatarHomeFragment, R.string.something_went_wrong_try_again_later)
                    }
                }
            }
        }
    }

    override fun initViews() {
        // Runs each time the view is created, so the view model is started again on every rebuilt
        // view with the gender currently held in navArgs.
        viewModel.handleIntent(InitializeEvent(navArgs.isMale))

        binding.rcvListAvatarHome.adapter = adapter

        binding.mbBackAvatarHome.setOnClickListener {
            viewModel.handleIntent(DismissEvent)
        }

        binding.mbGenderAvatarHome.setOnClickListener {
            viewModel.handleIntent(ToggleGenderEvent)
        }

        binding.ifvCreateAvatarHome.setOnClickListener {
            viewModel.handleIntent(EmptyState.INSTANCE)
        }
    }

    override fun onDestroyView() {
        // The adapter keeps a data observer tied to this RecyclerView. Clearing it unregisters
        // that observer, so the long-lived adapter does not keep the destroyed view hierarchy
        // alive.
        binding.rcvListAvatarHome.adapter = null
        super.onDestroyView()
    }
}

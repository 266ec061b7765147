package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.home.ui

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
import unnamed.AvatarHomeAdapter
import unnamed.AvatarHomeFragmentArgs
import unnamed.AvatarHomeViewEffect
import unnamed.AvatarHomeViewState
import unnamed.InitializeEvent
import unnamed.OnBackEvent
import unnamed.OnChangeGenderEvent
import unnamed.SelectItemEvent

class AvatarHomeFragment :
    BaseFragment<FragmentAvatarHomeBinding>(FragmentAvatarHomeBinding::inflate) {
    private val navArgs: AvatarHomeFragmentArgs by navArgs()

    private val viewModel: AvatarHomeViewModel by viewModel()

    /**
     * The adapter outlives the view and is reattached each time the view is created.
     */
    private val adapter: AvatarHomeAdapter by lazy {
        AvatarHomeAdapter()
    }

    override fun initObservers() {
        // Both flows are collected only while the view lifecycle is at least STARTED
        val state = viewModel.state
        // Collection uses the view lifecycle so the handlers stop touching binding once the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                state.collect {
                    when (it) {
                        is AvatarHomeViewState.GetError -> {

                        }

                        is AvatarHomeViewState.GetSuccess -> {
                            adapter.submitList(it.list)
                        }

                        is AvatarHomeViewState.Idle -> {}
                        is AvatarHomeViewState.Loading -> {}
                        is AvatarHomeViewState.SelectedGender -> {
                            // The OnChangeGender effect reads this value to pick the button label,
                            // so this write must land before that effect is handled. The two flows
                            // run in separate coroutines.
                            navArgs.isMale = it.isMale
                        }
                    }
                }
            }
        }
        val effect = viewModel.effect
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                effect.collect {
                    when (it) {
                        is AvatarHomeViewEffect.OnBackEffect -> {
                            findNavController().popBackStack()
                        }
                        is AvatarHomeViewEffect.OnChangeGender -> {
                            // The button shows the opposite gender, the one a tap switches to:
                            // girl while isMale is true.
                            binding.mbGenderAvatarHome.text =
                                if (navArgs.isMale) resources.getString(R.string.girl)
                                else resources.getString(R.string.boy)
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    override fun initViews() {
        // SelectedGender writes back into navArgs, and the navArgs delegate keeps one instance for
        // the fragment, so a recreated view starts from the last selected gender.
        viewModel.handleIntent(InitializeEvent(navArgs.isMale))

        binding.rcvListAvatarHome.adapter = adapter

        binding.mbBackAvatarHome.setOnClickListener {
            viewModel.handleIntent(OnBackEvent)
        }

        binding.mbGenderAvatarHome.setOnClickListener {
            viewModel.handleIntent(OnChangeGenderEvent)
        }

        binding.ifvCreateAvatarHome.setOnClickListener {
            viewModel.handleIntent(SelectItemEvent)
        }
    }
}

package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.gender.ui

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.base.fragment.BaseFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentAvatarGenderBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.gender.viewModel.AvatarGenderViewModel
import unnamed.Analytics

class AvatarGenderFragment : BaseFragment<FragmentAvatarGenderBinding>(
    FragmentAvatarGenderBinding::inflate
) {

    val viewModel: AvatarGenderViewModel by viewModel()

    override fun initObservers() {
        // Collect only while the view lifecycle is at least STARTED
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Tying collection to the view lifecycle stops it before the view is destroyed, so
                // binding is never touched afterwards.
                viewModel.state.collect { state ->
                    binding.sivSelectionMaleAvatarGender.isVisible = state.isMaleSelected
                    binding.sivSelectionFemaleAvatarGender.isVisible = state.isFemaleSelected
                }
            }
        }

        // A separate coroutine is needed because collect suspends while its flow stays active, so
        // a second collect after the first in the same block would not start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Effects are handled only while STARTED, so navigation never runs while the view
                // is stopped.
                viewModel.effect.collect { effect ->
                    findNavController().navigate(effect.destinationId)
                }
            }
        }
    }


    override fun initListeners() {
        // Logged each time initListeners runs, not per click.
        Analytics.logEvent("HOME_AI_AVATARS")
        binding.mbBackAvatarGender.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.mcvMaleAvatarGender.setOnClickListener {
            viewModel.onMaleClick()
        }

        binding.mcvFemaleAvatarGender.setOnClickListener {
            viewModel.onFemaleClick()
        }

        binding.mbContinueAvatarGender.setOnClickListener {
            viewModel.onContinueClk()
        }
    }
}

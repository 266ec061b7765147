/*
 * Shows a gender choice screen for AI avatars, mirroring view model state into two selection
 * markers and turning one-off view model effects into navigation or a toast. Observers run under
 * the view lifecycle, so they stop when the view stops and restart when it starts again. Clicks go
 * to GenderClickListener instances told apart by an integer code.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.gender.ui

import androidx.core.os.bundleOf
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
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils
import unnamed.Analytics
import unnamed.ContinueEffect
import unnamed.GenderClickListener
import unnamed.NavigateBack

class AvatarGenderFragment : BaseFragment<FragmentAvatarGenderBinding>(
    FragmentAvatarGenderBinding::inflate
) {

    /**
     * Resolved lazily through Koin, so the instance is created on first access.
     */
    val viewModel: AvatarGenderViewModel by viewModel()

    override fun initObservers() {
        // Collect only while the view lifecycle is at least STARTED
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    binding.sivSelectionMaleAvatarGender.isVisible = state.isAccepted
                    binding.sivSelectionFemaleAvatarGender.isVisible = !state.isAccepted
                }
            }
        }

        // Effects get their own coroutine because a collect call suspends until its flow
        // completes, which would block the state collection above.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effect.collect { effect ->
                    when (effect) {
                        is NavigateBack -> findNavController().navigateUp()
                        is ContinueEffect -> findNavController().navigate(
                            R.id.action_avatarGenderFragment_to_avatarHomeFragment, bundleOf("isMale" to effect.isBoy)
                        )
                        else -> FragmentUtils.showToast(this@AvatarGenderFragment, R.string.something_went_wrong_try_again_later)
                    }
                }
            }
        }
    }


    override fun initViews() {
        Analytics.logEvent("HOME_AI_AVATARS")
        // All four controls share one listener type, with codes 0 to 3 in this order.
        binding.mbBackAvatarGender.setOnClickListener(GenderClickListener(this, 0))
        binding.mcvMaleAvatarGender.setOnClickListener(GenderClickListener(this, 1))
        binding.mcvFemaleAvatarGender.setOnClickListener(GenderClickListener(this, 2))
        binding.mbContinueAvatarGender.setOnClickListener(GenderClickListener(this, 3))
    }
}

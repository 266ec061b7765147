package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.processing.ui

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.base.fragment.BaseFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.processing.viewModel.AvatarProcessingViewModel

import unnamed.AVATAR_RESULT_ATTR
import unnamed.AvatarProcessingBinding
import unnamed.AvatarProcessingFragmentArgs
import unnamed.AvatarProcessingFragmentEffect
import unnamed.AvatarResultActivity
import unnamed.AvatarResultModel
import unnamed.LoadIntent

/**
 * Shows avatar generation as four stages plus a percentage, driven by the view model's state, and
 * opens the result screen when the view model emits a navigation effect.
 */
class AvatarProcessingFragment : BaseFragment<AvatarProcessingBinding>(AvatarProcessingBindingInflater) {

    private val navArgs: AvatarProcessingFragmentArgs by navArgs()
    private val viewModel: AvatarProcessingViewModel by viewModel()

    companion object {
        // Styles one stage row so that active rows get the active icon and title colour, and
        // inactive rows get the inactive icon and body colour.
        private fun setIconStages(
            mtvStage: MaterialTextView,
            isActive: Boolean,
            activeIconRes: Int,
            inactiveIconRes: Int
        ) {
            val iconRes = if (isActive) activeIconRes else inactiveIconRes
            // The icon goes in the start slot at its own size; the zeros leave top, end and bottom
            // with no drawable.
            mtvStage.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)

            val colorRes = if (isActive) R.color.colorTextTitle else R.color.colorTextBody
            val color = mtvStage.context.getColor(colorRes)
            mtvStage.setTextColor(color)
        }
    }

    override fun initViews() {
        // Starts loading with the chosen avatar item and the photo paths from the navigation
        // arguments.
        viewModel.handleIntent(LoadIntent(
            navArgs.itemAvatar, navArgs.photoPaths.toList()
        ))
        binding.apply {
            mbBackAvatarProcessing.setOnClickListener {
                // Back closes the whole hosting activity, not just this fragment.
                activity?.finish()
            }
        }
    }

    override fun initObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and resumes on return, so views
            // are only touched while visible.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    val percentage = state.loadingProgress

                    // The stage icons switch at 11, 51 and 81. A value outside 0..100 matches no
                    // branch, so the icons keep their last state while the percentage text still
                    // updates.
                    when (percentage) {
                        in 0..10 -> {
                            setIconStages(binding.mtvStage1AvatarProcessing, true,
                                R.drawable.ic_dot_complete, R.drawable.ic_dot_incomplete)
                            setIconStages(binding.mtvStage2AvatarProcessing, false,
                                R.drawable.ic_checked_processing, R.drawable.ic_uncheck_processing)
                            setIconStages(binding.mtvStage3AvatarProcessing, false,
                                R.drawable.ic_checked_processing, R.drawable.ic_uncheck_processing)
                            setIconStages(binding.mtvStage4AvatarProcessing, false,
                                R.drawable.ic_checked_processing, R.drawable.ic_uncheck_processing)
                        }
                        in 11..50 -> {
                            setIconStages(binding.mtvStage1AvatarProcessing, true,
                                R.drawable.ic_checked_processing, R.drawable.ic_uncheck_processing)
                            setIconStages(binding.mtvStage2AvatarProcessing, true,
                                R.drawable.ic_dot_complete, R.drawable.ic_dot_incomplete)
                            setIconStages(binding.mtvStage3AvatarProcessing, false,
                                R.drawable.ic_checked_processing, R.drawable.ic_uncheck_processing)
                            setIconStages(binding.mtvStage4AvatarProcessing, false,
                                R.drawable.ic_checked_processing, R.drawable.ic_uncheck_processing)
                        }
                        in 51..80 -> {
                            setIconStages(binding.mtvStage1AvatarProcessing, true,
                                R.drawable.ic_checked_processing, R.drawable.ic_uncheck_processing)
                            setIconStages(binding.mtvStage2AvatarProcessing, true,
                                R.drawable.ic_checked_processing, R.drawable.ic_uncheck_processing)
                            setIconStages(binding.mtvStage3AvatarProcessing, true,
                                R.drawable.ic_checked_processing, R.drawable.ic_uncheck_processing)
                            setIconStages(binding.mtvStage4AvatarProcessing, false,
                                R.drawable.ic_dot_complete, R.drawable.ic_dot_incomplete)
                        }
                        in 81..100 -> {
                            setIconStages(binding.mtvStage1AvatarProcessing, true,
                                R.drawable.ic_checked_processing, R.drawable.ic_uncheck_processing)
                            setIconStages(binding.mtvStage2AvatarProcessing, true,
                                R.drawable.ic_checked_processing, R.drawable.ic_uncheck_processing)
                            setIconStages(binding.mtvStage3AvatarProcessing, true,
                                R.drawable.ic_dot_complete, R.drawable.ic_dot_incomplete)
                            setIconStages(binding.mtvStage4AvatarProcessing, true,
                                R.drawable.ic_checked_processing, R.drawable.ic_uncheck_processing)
                        }
                    }

                    // For example, a progress of 42 shows "42%" and marks stage 2 as current.
                    binding.mtvPercentageAvatarProcessing.text = "$percentage%"

                    // Back stays disabled until the state reports a successful load.
                    binding.mbBackAvatarProcessing.isEnabled = state.isLoadingSuccess
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Unlike the state, effects are also collected while the view is only CREATED, so a
            // navigation effect emitted while stopped is still handled.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.effect.collect { effect ->
                    when (effect) {
                        is AvatarProcessingFragmentEffect.NavigateAvatarResult -> {
                            // requireActivity and requireContext throw if the fragment is no
                            // longer attached when the effect arrives.
                            requireActivity().startActivity(
                                Intent(
                                    requireContext(),
                                    AvatarResultActivity::class.java
                                ).apply {
                                    putExtra(
                                        AVATAR_RESULT_ATTR,
                                        AvatarResultModel(effect.genderAvatar, effect.bgAvatar)
                                    )
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}

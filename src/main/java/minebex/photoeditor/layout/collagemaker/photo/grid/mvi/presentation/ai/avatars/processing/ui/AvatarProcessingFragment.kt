/*
 * Runs the avatar processing screen by sending a LoadIntent with the navigation arguments to the
 * view model, then rendering its state and reacting to its one-off effects. Each state maps
 * progressPercent to one of four ranges. A range marks earlier stages checked, the current stage
 * with a dot and later stages unchecked, and each state also sets the percentage text and the back
 * button. Effects go to FragmentExtensions.navigateFrom, open the result screen with the message
 * as "avatarData", or show a toast. Both collectors run in the view lifecycle's scope, so they end
 * when the view is destroyed.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.processing.ui

import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.base.fragment.BaseFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.processing.viewModel.AvatarProcessingViewModel

import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.extensions.FragmentExtensions
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils
import unnamed.AvatarProcessingBinding
import unnamed.AvatarProcessingFragmentArgs
import unnamed.AvatarProcessingIntents
import unnamed.LoadIntent
import unnamed.NavigateEffect
import unnamed.OpenLinkEffect
import unnamed.ShowMessageEffect

/**
 * Shows avatar generation as four stages plus a percentage, driven by the view model's state, and
 * opens the result screen with the saved avatar's path when the generation succeeds.
 */
class AvatarProcessingFragment : BaseFragment<AvatarProcessingBinding>(AvatarProcessingBindingInflater) {

    /**
     * Carries the avatar item and the photo paths, which are read in initViews.
     */
    private val navArgs: AvatarProcessingFragmentArgs by navArgs()
    /**
     * Obtained through Koin's viewModel delegate, so it is scoped to this fragment and survives
     * configuration changes.
     */
    private val viewModel: AvatarProcessingViewModel by viewModel()

    companion object {
        // Styles one stage row. isActive chooses between the two icons, which are placed at the
        // start of the text, and between the title and body text colors. Callers mark the current
        // stage by passing the dot icons with isActive true, and finished stages by passing the
        // checked icons with true. In this way one helper draws all three looks.
        private fun setIconStages(
            mtvStage: MaterialTextView,
            isActive: Boolean,
            activeIconRes: Int,
            inactiveIconRes: Int
        ) {
            val iconRes = if (isActive) activeIconRes else inactiveIconRes
            // The zeros leave the top, right and bottom drawable slots empty, and the icon is
            // drawn at its intrinsic size.
            mtvStage.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)

            val colorRes = if (isActive) R.color.colorTextTitle else R.color.colorTextBody
            val color = mtvStage.context.getColor(colorRes)
            mtvStage.setTextColor(color)
        }
    }

    override fun initViews() {
        // Loading starts as soon as the views are set up; photoPaths is passed on as the List
        // built by toList().
        viewModel.handleIntent(LoadIntent(
            navArgs.itemAvatar, navArgs.photoPaths.toList()
        ))
        binding.apply {
            mbBackAvatarProcessing.setOnClickListener {
                // Back cancels the generation and leaves this screen.
                viewModel.handleIntent(AvatarProcessingIntents)
            }
        }
    }

    override fun initObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and begins again when it
            // returns, so the UI is not touched while the screen is hidden.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    val percentage = state.progressPercent

                    // For example, 37 falls in 11..50, so stage 1 gets the checked icon, stage 2
                    // the active dot, and stages 3 and 4 the unchecked icon in body color. A value
                    // outside 0..100 matches no branch, which leaves the icons as the previous
                    // state set them.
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
                                R.drawable.ic_dot_complete, R.drawable.ic_dot_incomplete)
                            setIconStages(binding.mtvStage4AvatarProcessing, false,
                                R.drawable.ic_checked_processing, R.drawable.ic_uncheck_processing)
                        }
                        in 81..100 -> {
                            setIconStages(binding.mtvStage1AvatarProcessing, true,
                                R.drawable.ic_checked_processing, R.drawable.ic_uncheck_processing)
                            setIconStages(binding.mtvStage2AvatarProcessing, true,
                                R.drawable.ic_checked_processing, R.drawable.ic_uncheck_processing)
                            setIconStages(binding.mtvStage3AvatarProcessing, true,
                                R.drawable.ic_checked_processing, R.drawable.ic_uncheck_processing)
                            setIconStages(binding.mtvStage4AvatarProcessing, true,
                                R.drawable.ic_dot_complete, R.drawable.ic_dot_incomplete)
                        }
                    }

                    // The text is set on every emission, including values outside the ranges
                    // above; for example, 120 shows as "120%".
                    binding.mtvPercentageAvatarProcessing.text = "$percentage%"

                    // Back stays disabled while the generation runs.
                    binding.mbBackAvatarProcessing.isEnabled = !state.isGenerating
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Effects are collected from CREATED rather than STARTED, so they are still handled
            // while the view is stopped but not yet destroyed.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // AvatarProcessingHandler case 0.
                viewModel.effect.collect { effect ->
                    when (effect) {
                        is NavigateEffect -> FragmentExtensions.navigateFrom(this@AvatarProcessingFragment, R.id.avatarProcessingFragment)
                        is ShowMessageEffect -> FragmentExtensions.runAction(this@AvatarProcessingFragment) {
                            // The navigation runs inside FragmentExtensions.runAction, and the
                            // result screen receives effect.message under the key "avatarData".
                            findNavController().navigate(
                                R.id.action_avatarProcessingFragment_to_avatarResultFragment,
                                bundleOf("avatarData" to effect.message)
                            )
                        }
                        is OpenLinkEffect -> FragmentUtils.showToast(this@AvatarProcessingFragment, effect.url)
                    }
                }
            }
        }
    }
}

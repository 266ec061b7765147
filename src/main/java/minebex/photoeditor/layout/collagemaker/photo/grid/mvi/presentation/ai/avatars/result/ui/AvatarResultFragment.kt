/*
 * Shows an avatar result screen and turns each user action into an intent for
 * AvatarResultViewModel. The view model's state drives the image view, and its DownloadImage effect
 * is handed to StorageViewModel, whose outcome is shown as a message. Home and another style go
 * back to the dashboard and to the avatar home.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.result.ui

import android.graphics.BitmapFactory
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentAvatarResultBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.base.fragment.BaseFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.result.viewModel.AvatarResultViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.StorageViewModel

import unnamed.AvatarResultArgs
import unnamed.AvatarResultEffect
import unnamed.AvatarResultIntent
import unnamed.ErrorState
import unnamed.ExploreImageAction
import unnamed.SuccessState

class AvatarResultFragment : BaseFragment<FragmentAvatarResultBinding>(FragmentAvatarResultBinding::inflate) {

    private val args by navArgs<AvatarResultArgs>()
    /**
     * Resolved through Koin, while storageViewModel uses the fragment's own viewModels() delegate.
     */
    private val viewModel: AvatarResultViewModel by viewModel()
    private val storageViewModel: StorageViewModel by viewModels()

    override fun initObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on each return,
            // so the latest state is drawn again. The coroutine belongs to the view lifecycle, so
            // it ends when the view is destroyed.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    binding.ifvImageAvatarResult.setImageBitmap(BitmapFactory.decodeFile(state.imageUrl))
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effect.collect { effect ->
                    when (effect) {
                        is AvatarResultEffect.DownloadImage -> storageViewModel.saveCacheFileToMemory(effect.url)
                        is AvatarResultEffect.ShareImage ->
                            findNavController().navigate(R.id.fragmentShare, bundleOf("path" to effect.url))
                        is AvatarResultEffect.OpenImage ->
                            findNavController().navigate(ExploreImageAction(effect.url))
                        is AvatarResultEffect.NavigateBack -> findNavController().popBackStack()
                        is AvatarResultEffect.NavigatePremium -> findNavController().navigate(R.id.action_global_weeklyPremiumFragment)
                        is AvatarResultEffect.ShowError ->
                            FragmentUtils.showToast(this@AvatarResultFragment, R.string.something_went_wrong_try_again_later)
                    }
                }
            }
        }

        // Bound to viewLifecycleOwner, so the observer is removed with the view.
        storageViewModel.saveImageLiveData.observe(viewLifecycleOwner) { saved ->
            when (saved) {
                is SuccessState -> FragmentUtils.showToast(this, saved.message)
                is ErrorState -> FragmentUtils.showToast(this, saved.message)
            }
        }
    }

    override fun initViews() {

        // Passes the navigation argument avatarData (the saved avatar's path) to the view model
        // before any click listener is set.
        viewModel.handleIntent(AvatarResultIntent.UpdateImageUrl(args.avatarData))

        binding.mbBackAvatarResult.setOnClickListener {
            viewModel.handleIntent(AvatarResultIntent.BackClick)
        }

        binding.ifvImageAvatarResult.setOnClickListener {
            viewModel.handleIntent(AvatarResultIntent.ImageClick)
        }

        binding.mbHomeAvatarResult.setOnClickListener {
            findNavController().popBackStack(R.id.fragmentDashboard, false)
        }

        binding.mbDownloadAvatarResult.setOnClickListener {
            viewModel.handleIntent(AvatarResultIntent.DownloadClick)
        }

        binding.mbShareAvatarResult.setOnClickListener {
            viewModel.handleIntent(AvatarResultIntent.ShareClick)
        }

        binding.mbTryAnotherStyleAvatarResult.setOnClickListener {
            findNavController().popBackStack(R.id.avatarHomeFragment, false)
        }
    }
}

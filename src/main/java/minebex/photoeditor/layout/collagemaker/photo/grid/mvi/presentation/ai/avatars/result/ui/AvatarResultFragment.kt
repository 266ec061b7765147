/*
 * Shows an avatar result screen and turns each user action into an intent for
 * AvatarResultViewModel. The view model's state drives the image view, and its SaveImage effect is
 * handed to StorageViewModel. The save outcome comes back through saveImageLiveData and returns to
 * the view model as OnImageSaved, closing the loop.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.result.ui

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentAvatarResultBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.base.fragment.BaseFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.result.viewModel.AvatarResultViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.StorageViewModel

import unnamed.AvatarResultArgs
import unnamed.AvatarResultEffect
import unnamed.AvatarResultIntent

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
                    binding.ifvImageAvatarResult.setImageBitmap(state.avatar)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only SaveImage is acted on here; any other effect is ignored.
                viewModel.effect.collect { effect ->
                    when (effect) {
                        is AvatarResultEffect.SaveImage -> storageViewModel.saveImage(effect.bitmap)
                        else -> Unit
                    }
                }
            }
        }

        // Bound to viewLifecycleOwner, so the observer is removed with the view.
        storageViewModel.saveImageLiveData.observe(viewLifecycleOwner) { saved ->
            viewModel.handleIntent(AvatarResultIntent.OnImageSaved(saved))
        }
    }

    override fun initViews() {

        // Passes the navigation argument avatarData to the view model before any click listener is
        // set.
        viewModel.handleIntent(AvatarResultIntent.OnViewCreated(args.avatarData))

        binding.mbBackAvatarResult.setOnClickListener {
            viewModel.handleIntent(AvatarResultIntent.OnBackBtnClick)
        }

        binding.ifvImageAvatarResult.setOnClickListener {
            viewModel.handleIntent(AvatarResultIntent.OnImageClick)
        }

        binding.mbHomeAvatarResult.setOnClickListener {
            viewModel.handleIntent(AvatarResultIntent.OnHomeBtnClick)
        }

        binding.mbDownloadAvatarResult.setOnClickListener {
            viewModel.handleIntent(AvatarResultIntent.OnDownloadBtnClick)
        }

        binding.mbShareAvatarResult.setOnClickListener {
            viewModel.handleIntent(AvatarResultIntent.OnShareBtnClick)
        }

        binding.mbTryAnotherStyleAvatarResult.setOnClickListener {
            viewModel.handleIntent(AvatarResultIntent.OnTryAnotherStyleBtnClick)
        }
    }
}

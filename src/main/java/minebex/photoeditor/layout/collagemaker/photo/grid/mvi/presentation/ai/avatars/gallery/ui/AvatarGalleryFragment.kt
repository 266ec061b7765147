package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.gallery.ui

import android.view.View

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.banner.presentation.enums.BannerAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentAvatarGalleryBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.base.fragment.BaseFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.gallery.viewModel.AvatarGalleryViewModel

import unnamed.Analytics
import unnamed.AvatarGalleryAdapter
import unnamed.AvatarGalleryEffect
import unnamed.AvatarGalleryIntent
import unnamed.AvatarGalleryState
import unnamed.BannerAdView

class AvatarGalleryFragment :
    BaseFragment<FragmentAvatarGalleryBinding>(FragmentAvatarGalleryBinding::inflate) {

    private val viewModel: AvatarGalleryViewModel by viewModel()

    private val adapter by lazy {
        AvatarGalleryAdapter(
            thumbnailLoader = { uri -> provideThumbnailLoader().loadThumbnail(uri) },
            onBrowseUserClick = { viewModel.handleIntent(AvatarGalleryIntent.BrowseUser) },
            onBrowseStockClick = { viewModel.handleIntent(AvatarGalleryIntent.Load) },
            onToggleSelection = { uri -> viewModel.handleIntent(AvatarGalleryIntent.ToggleSelection(uri)) },
            onLongPress = { }
        )
    }

    override fun initObservers() {
        adViewModel.adViewLiveData.observe(viewLifecycleOwner) { adView -> setupBannerAd(adView) }
        adViewModel.loadFailedLiveData.observe(viewLifecycleOwner) { hideAdView() }
        adViewModel.clearViewLiveData.observe(viewLifecycleOwner) { clearAdView() }

        viewLifecycleOwner.lifecycleScope.launch {
            with(viewLifecycleOwner) {
                // Collection is cancelled when the view drops below STARTED and restarts on
                // return, so the UI is never touched while stopped.
                lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.state.collect { state ->
                        applyState(state)
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            with(viewLifecycleOwner) {
                // Effects are only collected while the view is STARTED.
                lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.effect.collect { effect ->
                        handleEffect(effect)
                    }
                }
            }
        }
    }

    override fun initViews() {
        Analytics.logScreen("GALLERY")

        binding.rcvListAvatarGallery.adapter = adapter
        viewModel.handleIntent(AvatarGalleryIntent.Load)
        viewModel.handleIntent(AvatarGalleryIntent.PermissionChanged(hasPermission()))

        // With no context, no banner is requested.
        context?.let { ctx ->
            adViewModel.loadBannerAd(BannerAdView(ctx), BannerAdKey.GALLERY)
        }

        binding.mbBackAvatarGallery.setOnClickListener {
            // Back clears an active selection first and closes the activity only when nothing is
            // selected.
            if (viewModel.state.value.selectedUris.isNotEmpty()) {
                viewModel.handleIntent(AvatarGalleryIntent.ClearSelection)
            } else {
                // Any exception from finish() is swallowed.
                runCatching { currentActivity?.finish() }
            }
        }

        binding.mbDoneAvatarGallery.setOnClickListener {
            viewModel.handleIntent(AvatarGalleryIntent.Done)
        }

        binding.mbPremiumAvatarGallery.setOnClickListener {
            if (isAdded && isVisible) {
                handleLeftActivity {
                    gotoNewPremiumScreenFromActivity()
                }
            }
        }

        binding.incPermissionAvatarGallery.mbAllowPermission.setOnClickListener {
            permissionDeniedCount.incrementAndGet()
            when {
                // The counter is incremented before the check, so the second tap opens app
                // settings, while the first tap and every tap after the second show the permission
                // dialog.
                permissionDeniedCount.get() == 2 -> goToAppSettings()
                else -> showPermissionDialog(getPhotoPermission())
            }
        }
    }

    override fun onDestroyView() {
        // The GALLERY banner is released before the base class tears down the view. The ad
        // LiveData observers end with viewLifecycleOwner.
        adViewModel.destroyBanner(BannerAdKey.GALLERY)
        super.onDestroyView()
    }

    private fun applyState(state: AvatarGalleryState) {
        binding.cpiLoadingAvatarGallery.isVisible = state.isLoading
        binding.incPermissionAvatarGallery.root.isVisible =
            state.hasPermission.not()
        binding.incNoDataImagesTemplate.root.isVisible = state.hasData.not()
        adapter.submitList(state.items)
        val hasSelection = state.selectedUris.isNotEmpty()
        binding.mbDoneAvatarGallery.isEnabled = hasSelection
        // The count text is still updated while hidden, so it is current when a selection appears.
        binding.mtvSelectedCountAvatarGallery.isVisible = hasSelection
        binding.mtvSelectedCountAvatarGallery.text =
            getString(R.string.photos_selected_with_count, state.selectedUris.size)
    }

    private fun handleEffect(effect: AvatarGalleryEffect) {
        when (effect) {
            is AvatarGalleryEffect.ShowStatus -> showError(effect.message)
            is AvatarGalleryEffect.DispatchDone -> {
                // Navigation is skipped unless the fragment is attached and visible.
                if (isAdded && isVisible) {
                    handleLeftActivity {
                        openAvatarIntroActivity(
                            avatarUris = effect.avatarUris
                        )
                    }
                }
            }
        }
    }

    private fun hideAdView() {
        binding.flBannerAvatarGallery.isVisible = false
    }

    private fun clearAdView() {
        binding.flBannerAvatarGallery.removeAllViews()
    }

    private fun setupBannerAd(adView: View) {
        binding.flBannerAvatarGallery.isVisible = true
        // Removing the old views first keeps a redelivered ad from stacking on the previous one,
        // and addView throws if the same view is still a child here.
        binding.flBannerAvatarGallery.removeAllViews()
        binding.flBannerAvatarGallery.addView(adView)
    }
}

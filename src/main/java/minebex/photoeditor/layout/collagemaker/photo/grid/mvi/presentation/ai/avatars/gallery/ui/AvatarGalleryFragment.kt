/*
 * Shows a grid of images the user can select, run as an intent/state/effect loop with
 * AvatarGalleryViewModel. Taps, the done button and permission answers become intents passed to
 * handleIntent. The state flow redraws the loading, permission, empty and selection views, and the
 * effect flow carries one-shot toasts, results and navigation. Both flows are collected only while
 * the view is at least STARTED. A GALLERY banner ad is loaded in initViews, shown or hidden
 * through three LiveData observers, and destroyed in onDestroyView.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.gallery.ui

import android.view.View

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.google.android.gms.ads.AdView
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.banner.presentation.enums.BannerAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentAvatarGalleryBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.base.fragment.BaseFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.extensions.FragmentNavigation
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.gallery.viewModel.AvatarGalleryViewModel

import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils
import unnamed.AvatarGalleryAdapter
import unnamed.AvatarGalleryEffect
import unnamed.AvatarGalleryState
import unnamed.BackPressed
import unnamed.CloseScreen
import unnamed.DoneClicked
import unnamed.EmptyStyle
import unnamed.ImagesSelected
import unnamed.ItemClicked
import unnamed.PermissionChanged
import unnamed.ShowInfo
import unnamed.ShowMessage
import unnamed.logScreen

class AvatarGalleryFragment :
    BaseFragment<FragmentAvatarGalleryBinding>(FragmentAvatarGalleryBinding::inflate) {

    private val viewModel: AvatarGalleryViewModel by viewModel()

    /**
     * Built once per fragment instance, so it outlives each view; onDestroyView detaches it from
     * the RecyclerView. A tap sends only the image id, and the resulting selection comes back
     * through state.
     */
    private val adapter by lazy {
        AvatarGalleryAdapter { item -> viewModel.handleIntent(ItemClicked(item.image.imageId)) }
    }

    override fun initObservers() {
        // Tied to viewLifecycleOwner so these callbacks stop at onDestroyView and never write to
        // views of a destroyed layout.
        viewModelBanner.value.adViewLiveData.observe(viewLifecycleOwner) { adView -> setupBannerAd(adView) }
        viewModelBanner.value.loadFailedLiveData.observe(viewLifecycleOwner) { hideAdView() }
        viewModelBanner.value.clearViewLiveData.observe(viewLifecycleOwner) { clearAdView() }

        // Each collect suspends until cancelled, so state and effects need separate coroutines;
        // repeatOnLifecycle cancels collection when the view drops below STARTED and starts it
        // again on return.
        viewLifecycleOwner.lifecycleScope.launch {
            with(viewLifecycleOwner) {
                lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.state.collect { state ->
                        applyState(state)
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            with(viewLifecycleOwner) {
                lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.effect.collect { effect ->
                        handleEffect(effect)
                    }
                }
            }
        }
    }

    override fun initViews() {
        logScreen("GALLERY")

        binding.rcvListAvatarGallery.adapter = adapter
        // With the permission held the pictures load; without it the permission view shows.
        viewModel.handleIntent(PermissionChanged(hasPermission()))

        // The ad is requested only while a context is attached; with none, the frame stays as the
        // layout defines it.
        context?.let { ctx ->
            viewModelBanner.value.loadBannerAd(AdView(ctx), BannerAdKey.GALLERY)
        }

        binding.mbBackAvatarGallery.setOnClickListener {
            viewModel.handleIntent(EmptyStyle.INSTANCE)
        }

        binding.mbDoneAvatarGallery.setOnClickListener {
            viewModel.handleIntent(DoneClicked)
        }

        binding.mbPremiumAvatarGallery.setOnClickListener {
            // AvatarGalleryStateObserver: premium opens the weekly offer.
            FragmentNavigation.navigateFrom(R.id.avatarGalleryFragment, R.id.action_global_weeklyPremiumFragment, this)
        }

        binding.incPermissionAvatarGallery.permissionButton.setOnClickListener {
            // The prompt, or the app's settings once it was refused; the answer reloads.
            requestPermission { granted -> viewModel.handleIntent(PermissionChanged(granted)) }
        }
    }

    /**
     * Banner and adapter are released first; clearing the adapter keeps the longer-lived adapter
     * from holding on to this view's RecyclerView.
     */
    override fun onDestroyView() {
        viewModelBanner.value.destroyBanner(BannerAdKey.GALLERY)
        binding.rcvListAvatarGallery.adapter = null
        super.onDestroyView()
    }

    private fun applyState(state: AvatarGalleryState) {
        binding.cpiLoadingAvatarGallery.isVisible = state.isLoading
        binding.incPermissionAvatarGallery.root.isVisible =
            state.isPermissionDenied
        binding.incNoDataImagesTemplate.isVisible = state.isEmpty
        adapter.submitList(state.images)
        // With selectedCount() of 3, done is enabled and the counter shows 3; with 0, done is
        // disabled and the counter hidden, though its text is still set.
        val hasSelection = state.selectedCount() > 0
        binding.mbDoneAvatarGallery.isEnabled = hasSelection
        binding.mtvSelectedCountAvatarGallery.isVisible = hasSelection
        binding.mtvSelectedCountAvatarGallery.text =
            getString(R.string.photos_selected_with_count, state.selectedCount())
    }

    // AvatarGalleryStateObserver's effect case.
    private fun handleEffect(effect: AvatarGalleryEffect) {
        when (effect) {
            is ShowMessage -> FragmentUtils.showToast(this, effect.message)
            is ImagesSelected -> {
                // The picked paths go back to the choose-photos screen, in the order they were picked.
                setFragmentResult("avatarFilePathKey", bundleOf("avatarFilePaths" to ArrayList(effect.items)))
                // The result is set before popping so the earlier screen finds it under this key
                // when it returns; both key strings must match the ones its listener reads.
                FragmentNavigation.popBack(this, R.id.avatarGalleryFragment)
            }
            is CloseScreen, is BackPressed -> FragmentNavigation.popBack(this, R.id.avatarGalleryFragment)
            is ShowInfo -> Unit
        }
    }

    /**
     * A failed load only hides the frame; any views inside it are left in place.
     */
    private fun hideAdView() {
        binding.flBannerAvatarGallery.isVisible = false
    }

    /**
     * Empties the frame without changing its visibility.
     */
    private fun clearAdView() {
        binding.flBannerAvatarGallery.removeAllViews()
    }

    /**
     * Clearing first leaves one banner in the frame when a new ad view is delivered, for example
     * after the view is recreated.
     */
    private fun setupBannerAd(adView: View) {
        binding.flBannerAvatarGallery.isVisible = true
        binding.flBannerAvatarGallery.removeAllViews()
        binding.flBannerAvatarGallery.addView(adView)
    }
}

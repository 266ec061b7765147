/*
 * Runs the screen shown after a picture is saved. initViews logs the screen event, sends ON_SHOW
 * to the view model, requests the share native ad and wires every button to a
 * ShareImageClickListener. initObservers puts ad results into the ad container and turns view
 * model state into spinner, ad and footer visibility plus the saved image. It also passes each
 * share effect to ShareHelper with its matching platform.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.shareImage.ui

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

import minebex.photoeditor.layout.collagemaker.photo.grid.admob.natives.presentation.enums.NativeAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.base.fragment.BaseFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.utils.SharePlatform
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.shareImage.viewModel.ShareImageViewModel

import unnamed.Analytics
import unnamed.FragmentShareImageBinding
import unnamed.ShareImageClickListener
import unnamed.ShareImageEffect
import unnamed.ShareImageFragmentArgs
import unnamed.ShareHelper
import unnamed.SingletonMarker

/**
 * The binding is created by handing FragmentShareImageBinding::inflate to BaseFragment.
 */
class ShareImageFragment :
    BaseFragment<FragmentShareImageBinding>(FragmentShareImageBinding::inflate) {

    val args: ShareImageFragmentArgs by navArgs()

    val viewModel: ShareImageViewModel by viewModel()
    /**
     * Being lazy, the lookup waits until first access, which has to happen while the fragment sits
     * in a navigation host.
     */
    val navController by lazy { findNavController() }
    override fun initViews() {
        Analytics.logEvent("SHARE_SCREEN")
        viewModel.handleIntent(SingletonMarker.ON_SHOW)
        viewModelBannerFactory.value.loadNativeAd(NativeAdKey.SHARE)
        // Every button gets the same listener type with this fragment and its own index from 0 to
        // 7. The listener can only tell the clicks apart by that index, so a new button needs an
        // unused index.
        binding.mbEditMoreShareImage.setOnClickListener(ShareImageClickListener(this, 0))
        binding.mbHomeShareImage.setOnClickListener(ShareImageClickListener(this, 1))
        binding.ifvResultShareImage.setOnClickListener(ShareImageClickListener(this, 2))
        binding.mbFacebookShareImage.setOnClickListener(ShareImageClickListener(this, 3))
        binding.mbWhatsAppShareImage.setOnClickListener(ShareImageClickListener(this, 4))
        binding.mbInstagramShareImage.setOnClickListener(ShareImageClickListener(this, 5))
        binding.mbGmailShareImage.setOnClickListener(ShareImageClickListener(this, 6))
        binding.mbOtherShareImage.setOnClickListener(ShareImageClickListener(this, 7))


    }

    override fun initObservers() {
        // Observing with viewLifecycleOwner drops this observer when the view is destroyed, so it
        // never touches a dead binding.
        viewModelBannerFactory.value.adViewLiveData.observe(viewLifecycleOwner, { adView ->
            binding.nativeAdViewShareImage.setNativeAd(adView)
        })
        viewModelBannerFactory.value.loadFailedLiveData.observe(viewLifecycleOwner, {
            // Only a true value clears the container; false leaves any ad already shown in place.
            if (it) {
                binding.nativeAdViewShareImage.removeAllViews()
            }
        })

        // Both flows are collected only while the view lifecycle is at least STARTED
        val stateFlow = viewModel.state
        // The view lifecycle scope cancels this collection in onDestroyView.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateFlow.collect { state ->
                    binding.cpiLoadingShareImage.isVisible = state.isLoading
                    // The ad is shown exactly when the spinner and footer are hidden. While
                    // isLoading is true, the spinner and footer are visible and the ad is hidden;
                    // once it turns false, this flips.
                    binding.nativeAdViewShareImage.isVisible = !state.isLoading
                    binding.viewFooterShareImage.isVisible = state.isLoading
                    // The saved picture is the screen's argument.
                    if (args.savedFilePath != null) {
                        // This runs on every state emission, so the image is requested again with
                        // a crossfade each time the state changes.
                        Glide.with(binding.ifvResultShareImage)
                            .load(args.savedFilePath)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(binding.ifvResultShareImage)
                    }
                }
            }
        }

        val effectFlow = viewModel.effect
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each effect carries its own path rather than args.savedFilePath. Effect types
                // without a branch fall to else and are ignored, so a new share effect needs its
                // own case here.
                effectFlow.collect { effect ->
                    when (effect) {
                        is ShareImageEffect.ShareFacebookEffect -> ShareHelper.share(activity, effect.path, SharePlatform.Facebook)
                        is ShareImageEffect.ShareWhatsAppEffect -> ShareHelper.share(activity, effect.path, SharePlatform.WhatsApp)
                        is ShareImageEffect.ShareInstagramEffect -> ShareHelper.share(activity, effect.path, SharePlatform.Instagram)
                        is ShareImageEffect.ShareMessengerEffect -> ShareHelper.share(activity, effect.path, SharePlatform.Messenger)
                        is ShareImageEffect.ShareToOther -> ShareHelper.share(activity, effect.path, SharePlatform.Other)
                        else -> Unit
                    }
                }
            }
        }
    }

}

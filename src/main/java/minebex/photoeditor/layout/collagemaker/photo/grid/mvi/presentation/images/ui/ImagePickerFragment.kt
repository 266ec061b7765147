/*
 * Shows gallery images for picking. Taps go back to ImagePickerViewModel as SelectImage intents,
 * and the view model's state flow drives the permission, loading, empty and list views. initViews
 * attaches the adapter, reports the current read permission and requests a GALLERY banner.
 * initObservers wires the banner LiveData and collects state and one-off effects only while the
 * view is at least STARTED. The GALLERY banner is destroyed when the view is torn down.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.images.ui

import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.banner.presentation.enums.BannerAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentImagePickerBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.base.fragment.BaseFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.images.viewModel.ImagePickerViewModel

import unnamed.ImagePickerAdapter
import unnamed.ImagePickerEffect
import unnamed.ImagePickerFragmentArgs
import unnamed.ImagePickerIntent
import unnamed.logScreen

class ImagePickerFragment :
    BaseFragment<FragmentImagePickerBinding>(FragmentImagePickerBinding::inflate) {

    private val args: ImagePickerFragmentArgs by navArgs()

    val viewModel: ImagePickerViewModel by viewModel()

    /**
     * Built lazily, so one click lambda is shared by every row; selection logic stays in the view
     * model rather than the adapter.
     */
    private val adapter: ImagePickerAdapter by lazy {
        ImagePickerAdapter { image ->
            viewModel.handleIntent(ImagePickerIntent.SelectImageIntent(adapter.currentList.indexOf(image), image))
        }
    }

    override fun initObservers() {
        // Old views are removed first, so the container holds at most one banner when a new ad
        // view arrives.
        viewModelBanner.value.adViewLiveData.observe(viewLifecycleOwner) { adView ->
            binding.flBannerImagePicker.removeAllViews()
            binding.flBannerImagePicker.addView(adView)
        }
        // A failed load hides the whole container instead of leaving blank space.
        viewModelBanner.value.loadFailedLiveData.observe(viewLifecycleOwner) {
            binding.flBannerImagePicker.isVisible = false
        }
        viewModelBanner.value.clearViewLiveData.observe(viewLifecycleOwner) {
            binding.flBannerImagePicker.removeAllViews()
        }

        // Collect only while the view lifecycle is at least STARTED.
        val state = viewModel.state
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emission sets all four views from the one state object, so what is shown
                // never depends on earlier emissions.
                state.collect { uiState ->
                    binding.incPermissionImagePicker.root.isVisible = uiState.isPermissionDenied
                    binding.cpiLoadingImagePicker.isVisible = uiState.isLoading
                    binding.incNoDataImagesTemplate.root.isVisible = uiState.isEmpty
                    adapter.submitList(uiState.images)
                }
            }
        }

        val effect = viewModel.effect
        // Effects are collected in their own coroutine, so a finish request is handled
        // independently of state emissions.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                effect.collect { sideEffect ->
                    when (sideEffect) {
                        // Back returns to the templates (the picker is a screen of MainActivity).
                        ImagePickerEffect.BackEffect -> findNavController().navigateUp()
                        // The picked photo goes to the template editor with the template.
                        is ImagePickerEffect.SelectImageEffect -> findNavController().navigate(
                            R.id.action_imagePickerFragment_to_editorTemplateFragment,
                            bundleOf("templateId" to args.templateId, "imagePath" to sideEffect.path)
                        )
                        is ImagePickerEffect.ShowErrorEffect -> context?.let {
                            Toast.makeText(it, R.string.something_went_wrong_try_again_later, Toast.LENGTH_SHORT).show()
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    override fun initViews() {
        logScreen("GALLERY")

        binding.rcvListImagePicker.adapter = adapter

        // Permission is read each time initViews runs, so the view model always starts from the
        // current grant.
        val hasReadPermission = hasPermission()
        viewModel.handleIntent(ImagePickerIntent.PermissionIntent(hasReadPermission))

        // With no context, no banner is requested at all.
        context?.let {
            val request = AdView(it)
            viewModelBanner.value.loadBannerAd(request, BannerAdKey.GALLERY)
        }

        binding.mbBackImagePicker.setOnClickListener { view ->
            viewModel.handleIntent(ImagePickerIntent.BackIntent)
        }

        binding.mbPremiumImagePicker.setOnClickListener { view ->
            findNavController().navigate(R.id.action_global_weeklyPremiumFragment)
        }

        binding.incPermissionImagePicker.permissionButton.setOnClickListener { view ->
            requestPermission { granted -> viewModel.handleIntent(ImagePickerIntent.PermissionIntent(granted)) }
        }
    }

    override fun onDestroyView() {
        binding.rcvListImagePicker.adapter = null
        super.onDestroyView()
        // Uses the same GALLERY key as the load in initViews, so the banner is released together
        // with this view.
        viewModelBanner.value.destroyBanner(BannerAdKey.GALLERY)
    }
}

/*
 * Shows a full-screen native ad. setupViews asks the view model to load the FULL_SCREEN ad and
 * wires the ad view's exit callback to onExitClick, and observeData passes loaded ad views and
 * load failures to their handlers. onPause and onResume toggle isFullScreenPaused in the ad state
 * from diComponent(), which other code can read to tell whether this screen is paused.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.onBoarding.a

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.natives.presentation.enums.NativeAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.natives.presentation.viewModel.ViewModelNative
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentFullScreenNativeBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.base.fragments.BaseFragment

class FragmentFullScreenNative : BaseFragment<FragmentFullScreenNativeBinding>(FragmentFullScreenNativeBinding::inflate) {
    /**
     * Koin resolves this with the named qualifier, so the screen gets the ViewModelNative
     * definition registered under that name rather than an unqualified one.
     */
    private val viewModel: ViewModelNative by viewModel(named("ViewModelFullScreen"))

    override fun observeData() {
        viewModel.apply {
            adViewLiveData.observe(viewLifecycleOwner) { onAdViewChanged(it) }
            loadFailedLiveData.observe(viewLifecycleOwner) { onLoadFailed(it) }
        }
    }

    override fun setupViews() {
        viewModel.loadNativeAd(NativeAdKey.FULL_SCREEN)
        binding.nativeAdViewFullScreen.exitClickListener = { onExitClick() }
    }

    // Flag is raised while this screen is paused and cleared on resume
    override fun onPause() {
        super.onPause()
        diComponent().adState().isFullScreenPaused = true
    }

    override fun onResume() {
        super.onResume()
        diComponent().adState().isFullScreenPaused = false
    }
}

/*
 * Hosts a full-screen native ad. On setup it asks the Koin-provided NativeAdViewModel to load an
 * ad, sends the ad's state and event updates to FullScreenNativeCallback instances bound to this
 * fragment (told apart by their second argument, 0 or 1), and hands the exit click of the
 * nativeFullScreen view to a ClickAction.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.flows.onBoarding.presentation.ui

import listener.ClickAction
import nativead.FullScreenNativeCallback
import observers.FunctionObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentFullScreenNativeBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.ads.natives.presentation.viewModel.NativeAdViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.utilities.base.fragments.BaseFragment

class FragmentFullScreenNative : BaseFragment<FragmentFullScreenNativeBinding>(
    FragmentFullScreenNativeBinding::inflate
) {

    private val viewModel: NativeAdViewModel by viewModel()

    override fun setupViews() {
        viewModel.loadAd()

        // Using viewLifecycleOwner ties these subscriptions to the view's lifecycle, so they end
        // when the view is destroyed and are not stacked when setupViews runs again for a
        // recreated view.
        viewModel.adState.observe(viewLifecycleOwner, FunctionObserver(29, FullScreenNativeCallback(this, 0)))
        viewModel.adEvent.observe(viewLifecycleOwner, FunctionObserver(29, FullScreenNativeCallback(this, 1)))

        val scrollVelocities = binding.nativeFullScreen
        scrollVelocities.setExitClickListener(ClickAction(4, this))
    }
}

/*
 * Shows the exit screen: it logs a screen event, asks the native ad view model for the exit ad,
 * follows that view model's ad state and ad events, and connects three buttons to handlers that
 * each receive this fragment. The view model is created lazily, the first time the viewModel
 * property is read.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.exit

import analytics.EventLogger
import clicks.DebouncedClickListener
import common.FragmentAction
import common.FragmentValueProducer
import common.LiveDataObserver
import databinding.FragmentExitBinding
import di.ViewModelInitializer
import exit.ExitClickListener
import exit.ExitObserver
import kotlin.LazyThreadSafetyMode
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.ads.natives.presentation.enums.NativeAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.ads.natives.presentation.viewModel.NativeAdViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base.BaseFragmentStable
import qualifier.ViewModelQualifier

class FragmentExit : BaseFragmentStable<FragmentExitBinding>(R.layout.fragment_exit) {

    // Resolved through the "ViewModelFullScreen" qualifier
    val viewModelLazy = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer(this, ViewModelQualifier("ViewModelFullScreen"), FragmentValueProducer(10, this), 1)
    )

    /**
     * The cast throws if the qualifier yields another view model type.
     */
    private val viewModel: NativeAdViewModel
        get() = viewModelLazy.value as NativeAdViewModel

    override fun setupViews() {
        EventLogger.log("EXIT_SCREEN")
        viewModel.showAd(NativeAdKey.EXIT)

        // Both observers are tied to viewLifecycleOwner, so they stop receiving updates when the
        // view is destroyed.
        viewModel.adState.observe(viewLifecycleOwner, LiveDataObserver(13, ExitObserver(this, 0)))
        viewModel.adEvent.observe(viewLifecycleOwner, LiveDataObserver(13, ExitObserver(this, 1)))

        // binding!! throws if the binding is not set, so this must run while the view exists.
        binding!!.btnExit.setOnClickListener(ExitClickListener(this, 0))
        // Only the yes button is wrapped in DebouncedClickListener; the other two take their
        // listeners directly.
        binding!!.mbYesFragmentExit.setOnClickListener(DebouncedClickListener(500L, FragmentAction(28, this)))
        binding!!.nativeMediumSinglePhoto.ivRateNo.setOnClickListener(ExitClickListener(this, 1))
    }
}

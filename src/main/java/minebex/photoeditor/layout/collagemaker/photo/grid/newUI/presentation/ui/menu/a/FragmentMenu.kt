/*
 * Runs the menu screen. On setup it logs the screen view and requests the onboarding native ad,
 * whose view model later delivers either an ad view to render or a failure signal. The continue
 * button's visibility follows the menu view model. Tapping the button navigates away from
 * fragmentMenu to a destination chosen from a stored premium variant number.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.menu.a

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import org.koin.androidx.viewmodel.ext.android.viewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.natives.presentation.enums.NativeAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.natives.presentation.viewModel.ViewModelNative
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentMenuBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.base.fragments.BaseFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.viewModels.menu.ViewModelMenu
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.NavigationUtils
import unnamed.AdDestination
import unnamed.Analytics
import unnamed.PlainDestination

class FragmentMenu : BaseFragment<FragmentMenuBinding>({ inflater ->
    FragmentMenuBinding.inflate(inflater)
}) {
    override fun observeViewModels() {
        // Observers are bound to viewLifecycleOwner, so they stop with the view rather than with
        // the fragment.
        menuViewModel.buttonVisibilityLiveData.observe(viewLifecycleOwner,
            Observer { isVisible ->
                binding.mbContinueMenu.isVisible = isVisible
            })

        // The emitted value is ignored; any failure switches the native ad view to its own failure
        // UI.
        nativeViewModel.loadFailedLiveData.observe(viewLifecycleOwner) {
            binding.nativeAdViewMenu.loadFailedUI()
        }

        nativeViewModel.adViewLiveData.observe(viewLifecycleOwner) { adView ->
            binding.nativeAdViewMenu.setupNativeView(
                adView, R.color.primary,
                R.color.white,
            )
        }
    }

    private val menuViewModel by viewModels<ViewModelMenu>()
    private val nativeViewModel by viewModel<ViewModelNative>()

    override fun initViews() {
        Analytics.logScreen("MENU_SCREEN")
        // Results of this request arrive through the native ad observers above.
        nativeViewModel.loadNativeAd(NativeAdKey.ON_BOARDING)
        binding.mbContinueMenu.setOnClickListener { openNextScreen() }
    }

    // Picks the next screen from the stored premium screen variant
    fun openNextScreen() {
        val destination = when (diComponent.sharedPreferenceUtils.isPremiumScreenEnabled) {
            true -> {
                // The variant defaults to 0 when unset. 0 gives a plain destination, 1 and 2 both
                // give an ad destination, and any other value, such as 3, falls back to plain.
                when (diComponent.sharedPreferenceUtils.sharedPreferences.getInt("PTPremiumSecondTimeA", 0)) {
                    0 -> PlainDestination(false)
                    1 -> AdDestination(false, true)
                    2 -> AdDestination(false, true)
                    else -> PlainDestination(false)
                }
            }

            false -> PlainDestination(false)
        }
        NavigationUtils.navigateTo(this, R.id.fragmentMenu, destination)
    }
}

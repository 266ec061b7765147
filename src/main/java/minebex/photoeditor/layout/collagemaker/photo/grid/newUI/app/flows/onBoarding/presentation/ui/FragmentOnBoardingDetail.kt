/*
 * Shows one onboarding page, chosen by an integer index read from the fragment arguments. On setup
 * it logs an analytics event for some indices, asks its view model for the page's title and image,
 * and starts loading a native ad. It then observes the results. The button navigates to this same
 * destination with the index plus one, so each page is a fresh fragment instance, and index 3 ends
 * the flow by opening the splash ad screen. Observers are tied to viewLifecycleOwner, so they stop
 * when the view is destroyed.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.flows.onBoarding.presentation.ui

import analytics.Analytics
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentOnBoardingDetailBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.ads.natives.presentation.enums.NativeAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.ads.natives.presentation.viewModel.NativeAdViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.flows.onBoarding.data.repository.RepositoryOnBoardingImpl
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.flows.onBoarding.domain.useCases.UseCaseOnBoarding
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.flows.onBoarding.presentation.viewModels.ViewModelOnBoarding
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.flows.onBoarding.presentation.viewModels.ViewModelProviderOnBoarding
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.utilities.base.fragments.BaseFragment

class FragmentOnBoardingDetail :
    BaseFragment<FragmentOnBoardingDetailBinding>(FragmentOnBoardingDetailBinding::inflate) {

    private val repository by lazy { RepositoryOnBoardingImpl() }

    private val useCase by lazy { UseCaseOnBoarding(repository) }

    /**
     * The factory receives the lazily built use case, so the repository and use case are created
     * only when the view model is first requested.
     */
    private val viewModel: ViewModelOnBoarding by viewModels { ViewModelProviderOnBoarding(useCase) }

    /**
     * Read once; missing arguments or a missing key both give 0, the first page.
     */
    private val screenIndex by lazy {
        arguments?.getInt(INDEX_Key, 0) ?: 0
    }

    /**
     * Activity-scoped, so ad loading state is shared by all onboarding pages instead of being held
     * per fragment.
     */
    private val nativeAdViewModel: NativeAdViewModel by activityViewModel()

    override fun setupViews() {

        // Indices not listed here log no event.
        when (getScreenIndex()) {
            0 -> Analytics.logEvent("ON_BOARDING_SCREEN_ONE")
            1 -> Analytics.logEvent("ON_BOARDING_SCREEN_TWO")
            3 -> Analytics.logEvent("ON_BOARDING_SCREEN_THREE")
        }

        // Only the final page relabels the button, matching the branch that leaves onboarding in
        // onNextClicked.
        if (getScreenIndex() == 3) {
            binding.button.setText(R.string.get_started)
        }

        fetchOriginItems()

        nativeAdViewModel.loadAds(NativeAdKey.ON_BOARDING)

        observeOriginList()

        observeNativeAds()

        observeAdAction()

        binding.button.setOnClickListener {
            onNextClicked()
        }

    }

    private fun onNextClicked() {
        if (getScreenIndex() == 3) {
            // For example, from index 1 the next fragment receives index 2, but from index 3 no
            // further page is created.
            findNavController().navigate(R.id.action_FragmentOnBoarding_to_FragmentSplashAd)
        } else {
            findNavController().navigate(
                R.id.action_FragmentOnBoarding_to_FragmentOnBoarding,
                bundleOf(INDEX_Key to getScreenIndex() + 1)
            )
        }
    }


    private fun fetchOriginItems() {
        // Screens past the third reuse the last item
        val index = if (getScreenIndex() <= 2) getScreenIndex() else 2
        // For example, index 5 is sent as 2, together with the current dark mode flag.
        viewModel.fetchList(index, sharedStore().preferences().isDarkMode())
    }

    private fun observeOriginList() = viewModel.onBoardingLiveData.observe(viewLifecycleOwner) {
        binding.apply {
            titleText.setText(it.title)
            imageView.setImageResource(it.image)
        }
    }

    /**
     * Only visibility changes here, and the delivered ad value itself is not read.
     */
    private fun observeNativeAds() = nativeAdViewModel.nativeAdLiveData.observe(viewLifecycleOwner) {
        binding.nativeAdView.visibility = VISIBLE
    }

    /**
     * A failure hides the ad area again, even if an earlier load had shown it.
     */
    private fun observeAdAction() = nativeAdViewModel.adFailedLiveData.observe(viewLifecycleOwner) {
        binding.nativeAdView.visibility = GONE
    }

    fun getScreenIndex() = screenIndex

}

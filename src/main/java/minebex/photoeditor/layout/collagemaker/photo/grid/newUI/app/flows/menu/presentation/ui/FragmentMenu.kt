/*
 * Shows a menu screen with an auto-advancing pager, a native ad slot, a progress bar and a button
 * that opens a premium screen. setupViews attaches MenuPagerAdapter to the pager and starts a
 * Timer whose ticks advance the page on the main thread. The timer is cancelled once the pager
 * leaves the window. It then observes ViewModelMenu and NativeAdViewModel LiveData to toggle
 * views, requests the ON_BOARDING native ad, and routes the button to showPremiumFragment, which
 * picks a premium fragment from preferences.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.flows.menu.presentation.ui

import adapters.MenuPagerAdapter
import analytics.Analytics
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import org.koin.androidx.viewmodel.ext.android.viewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentMenuBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.FragmentHelper
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.ads.natives.presentation.enums.NativeAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.ads.natives.presentation.viewModel.NativeAdViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.flows.menu.presentation.viewModels.ViewModelMenu
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.utilities.base.fragments.BaseFragment
import premium.PremiumAlternateFragment
import premium.PremiumFragment
import premium.PremiumSecondFragment
import java.util.Timer
import java.util.TimerTask

class FragmentMenu :
    BaseFragment<FragmentMenuBinding>(FragmentMenuBinding::inflate) {
    private val adapter by lazy {
        MenuPagerAdapter()
    }
    private val pageItems by lazy {
        mutableListOf<Any>()
    }

    /**
     * Kept as a Lazy object rather than a delegate, so the page is built only when the onboarding
     * observer first reads its value.
     */
    private val onBoardingPageLazy = lazy {
        OnBoardingPremium(this)
    }
    private val onBoardingAdapterLazy by lazy {
        OnBoardingAdapter(this)
    }

    /**
     * The custom factory passes controller.preferenceManager into ViewModelMenu; viewModels scopes
     * the instance to this fragment.
     */
    val viewModel: ViewModelMenu by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return ViewModelMenu(controller.preferenceManager) as T
            }
        }
    }
    private val nativeAdViewModel: NativeAdViewModel by viewModel()

    override fun setupViews() {
        Analytics.logScreen("MENU_SCREEN")
        binding.pager.adapter = adapter
        binding.indicator.attachTo(binding.pager)

        // Auto-scrolls the pager and stops the timer once the pager leaves the window
        val pager = binding.pager
        // Timer ticks run on a background thread, so each tick is posted to the main looper before
        // it touches the ViewPager2.
        val handler = Handler(Looper.getMainLooper())
        // Shared by the timer tick and the page callback; both run on the main thread, so they
        // never race.
        var currentPage = 0
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                handler.post {
                    val itemCount = pager.adapter?.itemCount ?: 0
                    if (itemCount > 0) {
                        // Wraps back to the start, e.g. with 3 items page 2 becomes (2+1)%3 = 0;
                        // the itemCount check skips the modulo when the adapter is empty.
                        currentPage = (currentPage + 1) % itemCount
                        pager.setCurrentItem(currentPage, true)
                    }
                }
            }
        }, 500L, 500L)
        pager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Keeps manual swipes in sync so the next tick continues from the page the user
                // chose.
                currentPage = position
            }
        })
        pager.addOnAttachStateChangeListener(object: View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
            }
            override fun onViewDetachedFromWindow(v: View) {
                // The first tick fires 500 ms after scheduling and later ticks every 500 ms; after
                // cancel no further ticks run.
                timer.cancel()
                timer.purge()
            }
        })

        viewModel.setOpened(controller.preferenceManager.isPremiumFlowEnabled())

        viewModel.onboardingState.observe(viewLifecycleOwner) {
            // Runs on every emission, copying pageItems into the adapter and submitting a one-page
            // list holding the premium page.
            onBoardingAdapterLazy.items.addAll(pageItems)
            onBoardingAdapterLazy.onBoardingItems.submitList(listOf(onBoardingPageLazy.value))
        }

        viewModel.loadingState.observe(viewLifecycleOwner) {
            // A null value counts as false, so the progress bar is hidden.
            binding.progressBar.isVisible = it == true
        }


        nativeAdViewModel.shimmerState.observe(viewLifecycleOwner) {
            binding.nativeAdView.isVisible = it == true
        }


        nativeAdViewModel.adState.observe(viewLifecycleOwner) {
            // The emitted value is ignored; the ad is read from the view model and populated only
            // when it is non-null.
            nativeAdViewModel.nativeAd?.let { ad ->
                binding.nativeAdView.populateNativeAdView(ad)
            }
        }


        // Requested after the observers are registered, so the shimmer and ad updates reach the
        // views.
        nativeAdViewModel.loadNativeAd(NativeAdKey.ON_BOARDING)

        binding.button.setOnClickListener {
            viewModel.setOpened(false)
            showPremiumFragment()
        }

    }

    fun showPremiumFragment() {
        // With the premium flow off this is always PremiumFragment; otherwise the stored count
        // picks it: 1 gives PremiumAlternateFragment, 2 gives PremiumSecondFragment, and 0, a
        // missing key or any other value such as 5 gives PremiumFragment.
        val fragment = if (!controller.preferenceManager.isPremiumFlowEnabled()) PremiumFragment(false) else
            when (controller.preferenceManager.sharedPreferences.getInt("PTPremiumSecondTime",0)) {
                0-> PremiumFragment(false)
                1 -> PremiumAlternateFragment(false)
                2 -> PremiumSecondFragment(false)
                else-> PremiumFragment(false)
            }
        FragmentHelper.replaceFragment(this, R.id.main_container,
            fragment
        )

    }



}

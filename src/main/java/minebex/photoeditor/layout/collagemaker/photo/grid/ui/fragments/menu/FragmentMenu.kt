/*
 * Shows the main menu: a pager of entries from DataProviderMenu, an animated title, an image
 * slider and a native ad slot. Taps reach the adapter callback. Index 0 goes home at once. Every
 * other index first passes through requestPermission, which shows a snackbar if it is denied, then
 * logs an event and navigates. Each route checks shouldShowAds(): when it is false the user
 * reaches the gallery, the template list or home, and when it is true they reach the premium
 * screen with a per-entry argument. setupUi fills the pager and setupListeners wires the ad views
 * and buttons.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.menu

import adapters.MenuItemAdapter
import analytics.logEvent
import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.android.material.snackbar.Snackbar
import databinding.FragmentMenuBinding
import databinding.MenuStubBinding
import dataprovider.DataProviderMenu
import directions.FragmentMenuDirections
import pager.ViewPagerUtils
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.ad.enums.NativeType
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.extensions.ScrollRunnable
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.NavigationHelper
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base.BaseFragmentUltimate
import slider.ImageSliderLayoutListener
import views.gone

class FragmentMenu : BaseFragmentUltimate<FragmentMenuBinding, MenuStubBinding>(
    R.layout.fragment_menu,
    R.layout.stub_menu
) {

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Lazy because requireContext() throws before the fragment is attached, and property
     * initializers run at construction. It is first read in setupUi.
     */
    private val menuData by lazy { DataProviderMenu(requireContext()) }

    /**
     * The index is the tapped entry's position. Indices with no case below, such as 5, fall back
     * to navigateHome after the permission is granted.
     */
    private val adapter = MenuItemAdapter { index ->
        if (index == DEFAULT_INDEX) {
            navigateHome()
            return@MenuItemAdapter
        }

        requestPermission { granted ->
            if (!granted) {
                // The view can be null if it was destroyed before the permission result arrived;
                // then no snackbar is shown.
                view?.let {
                    Snackbar.make(
                        it,
                        it.context.getString(R.string.permission_denied),
                        Snackbar.LENGTH_LONG
                    ).show()
                }
                return@requestPermission
            }

            when (index) {
                1 -> {
                    logEvent("MENU_COLLAGE")

                    // promptType is true when ads are not shown. Here that opens the gallery with
                    // argument 0; otherwise the premium screen opens with 2. The pairs are 2→(2,3)
                    // and 3→(3,4) for the next entries.
                    val promptType = !app().preferences().shouldShowAds()
                    val destination = if (promptType) {
                        FragmentMenuDirections.actionFragmentMenuToFragmentGallery(0)
                    } else {
                        FragmentMenuDirections.actionGlobalFragmentPremium(2)
                    }
                    NavigationHelper.navigate(this, R.id.fragmentMenu, destination)
                }

                2 -> {
                    logEvent("MENU_EDIT")

                    val promptType = !app().preferences().shouldShowAds()
                    val destination = if (promptType) {
                        FragmentMenuDirections.actionFragmentMenuToFragmentGallery(2)
                    } else {
                        FragmentMenuDirections.actionGlobalFragmentPremium(3)
                    }
                    NavigationHelper.navigate(this, R.id.fragmentMenu, destination)
                }

                3 -> {
                    logEvent("MENU_FILTER")

                    val promptType = !app().preferences().shouldShowAds()
                    val destination = if (promptType) {
                        FragmentMenuDirections.actionFragmentMenuToFragmentGallery(3)
                    } else {
                        FragmentMenuDirections.actionGlobalFragmentPremium(4)
                    }
                    NavigationHelper.navigate(this, R.id.fragmentMenu, destination)
                }

                4 -> {
                    logEvent("MENU_TEMPLATE")

                    val promptType = !app().preferences().shouldShowAds()
                    if (promptType) {
                        NavigationHelper.navigateAction(
                            this,
                            R.id.fragmentMenu,
                            R.id.action_global_fragmentEnlistTemplate
                        )
                        // Returning here skips the premium navigation below, so only one
                        // navigation happens per tap.
                        return@requestPermission
                    }
                    NavigationHelper.navigate(
                        this, R.id.fragmentMenu,
                        FragmentMenuDirections.actionGlobalFragmentPremium(5)
                    )
                }

                else -> navigateHome()
            }
        }
    }

    override fun setupUi() {
        with(stubBinding) {
            val preferences = app().preferences()
            // A missing key reads as false, so the day animation is the default.
            val isNightMode = preferences.prefs.getBoolean(
                preferences.nightModeKey,
                false
            )

            if (isNightMode) {
                lottieMenuText.setAnimation(R.raw.anim_menu_text_night)
            } else {
                lottieMenuText.setAnimation(R.raw.anim_menu_text_day)
            }

            // Runs once on the main looper after 900 ms. It scrolls vertically to the menu's
            // bottom coordinate.
            Handler(Looper.getMainLooper()).postDelayed(ScrollRunnable(this@FragmentMenu, {
                with(binding) {
                    scrollMenu.scrollTo(0, scrollMenu.bottom)
                }
            }, 0), 900)

            vpListMenu.adapter = adapter
            ViewPagerUtils.setupPager(vpListMenu)

            // The list is submitted after the adapter is attached to the pager.
            adapter.submitList(menuData.menuList)
        }
    }

    override fun setupListeners() {
        val appOpenManager = app().appOpenAd.value
        // Turns off app-open ads while this screen sets itself up.
        appOpenManager.isAppOpenAdEnabled = false
        app()

        val preferences = app().preferences()
        // True only when the stored template value equals 1 (1 if absent), billing is available
        // and shouldShowAds() is true. It also tells the slider listener which mode to use.
        val isSubscribed = preferences.prefs.getInt(
            preferences.templateKey,
            1
        ) == 1 && app().billing().isAvailable() && app().preferences().shouldShowAds()

        with(binding) {
            imageSlider.viewTreeObserver.addOnGlobalLayoutListener(
                ImageSliderLayoutListener(imageSlider, isSubscribed)
            )

            // Hides the native ad container when the flag is false; loadAd is still called with
            // it.
            if (!isSubscribed) {
                flNativeMenu.visibility = View.GONE
            }

            app().nativeAdManager().loadAd(
                activity,
                flNativeMenu,
                NativeType.LARGE
            )

            // btnStart and btnEnd share one listener type, told apart by the index 0 or 1.
            btnStart.setOnClickListener(MenuClickListener(this@FragmentMenu, 0))
            btnEnd.setOnClickListener(MenuClickListener(this@FragmentMenu, 1))
        }
    }

    override fun hideLoading() {
        binding.progressBarMenu.gone()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Called for index 0 and for unmatched indices. The premium argument here is 1.
     */
    fun navigateHome() {
        logEvent("MENU_HOME")

        val promptType = !app().preferences().shouldShowAds()
        val destination = if (promptType) {
            FragmentMenuDirections.actionGlobalFragmentHome()
        } else {
            FragmentMenuDirections.actionGlobalFragmentPremium(1)
        }
        NavigationHelper.navigate(this, R.id.fragmentMenu, destination)
    }
}

/*
 * Builds the home screen of the collage editor: it sets up the views, lists and click handlers,
 * starts loading data, and routes what the screen produces to navigation, interstitial ads or a
 * notification permission request. setupViews wires the bindings, starts the view models and
 * subscribes to their streams through indexed HomeEventSource and HomeClickListener objects. Those
 * handlers share the fragment's controller, its adapters and its view models. showAdThen either
 * shows the home interstitial or counts the skipped show in countInterstitial, whose counter lives
 * in the controller's interstitialAds and decides when a new ad is loaded.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.flows.home.presentation.ui

import adapters.BannerAdapter
import adapters.FilterAdapter
import adapters.PhotoAdapter
import adapters.StyleAdapter
import adapters.TemplateAdapter
import analytics.Analytics
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import callbacks.PermissionCallback
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.onesignal.OneSignal
import config.AppFlags
import extensions.fadeIn
import extensions.gone
import extensions.setImage
import factories.ItemLazyFactory
import homeactions.HomeClickListener
import homeactions.HomeEventSource
import homeactions.HomeLazyFactory
import kotlinx.coroutines.launch
import listeners.ScrollListener
import observers.EventObserver
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.InterAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentHomeBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.FragmentHelper
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.ads.natives.presentation.viewModel.NativeAdViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.flows.home.presentation.viewModels.HomeViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.utilities.base.fragments.BaseFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.activities.MainActivity
import providers.NativeAdLazyFactory
import providers.OwnerProvider

class FragmentHome : BaseFragment<FragmentHomeBinding>(
    FragmentHomeBinding::inflate
) {
    /**
     * Each adapter is created on first access by a HomeLazyFactory with its own index, so it is
     * not built until setupViews reads it.
     */
    private val photoAdapter by lazy(HomeLazyFactory(this, 0))
    private val templateAdapter by lazy(HomeLazyFactory(this, 1))
    private val styleAdapter by lazy(HomeLazyFactory(this, 2))
    private val filterAdapter by lazy(HomeLazyFactory(this, 3))
    private val bannerAdapter by lazy(HomeLazyFactory(this, 4))
    /**
     * Unlike the delegated adapters, itemsLazy and extraContentLazy are held as Lazy objects, so
     * their value is built only when .value is read.
     */
    private val itemsLazy = lazy(ItemLazyFactory(26))

    private val extraContentLazy = lazy(HomeLazyFactory(this, 5))

    /**
     * viewModels scopes HomeViewModel to this fragment; the factory producer is cast to the type
     * viewModels expects, and the unchecked cast is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModel by viewModels<HomeViewModel>(
        factoryProducer = HomeLazyFactory(this, 6) as () -> ViewModelProvider.Factory
    )

    /**
     * NONE mode skips synchronization, so this value must be read from one thread only; here that
     * is the main thread in setupViews.
     */
    val nativeAdViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        NativeAdLazyFactory(this, 20, OwnerProvider(14, this)),
    )

    var adLoaded = false

    val resultHandler = HomeEventSource(this, 3)
    val selectionHandler = HomeEventSource(this, 4)
    val permissionHandler = HomeEventSource(this, 0)
    val navigationHandler = HomeEventSource(this, 1)
    val adResultHandler = HomeEventSource(this, 2)

    override fun setupViews() {
        // Pro and non-pro users are logged under two separate analytics events.
        if (AppFlags.isPro) Analytics.track("HOME_FT") else Analytics.track("HOME_ST")
        // Set onBoard-Visibility
        if (!controller.storage.isOnboarded) {
            // These four views are hidden only when storage reports the user has not finished
            // onboarding.
            gone(binding.underd)
            gone(binding.onboardGroup)
            gone(binding.extranative)
            gone(binding.home)
        }

        fadeIn(binding.generalSquareHome)
        // Loading starts before the observers below are attached; if these streams are LiveData,
        // an observer still receives the latest value once it becomes active.
        viewModel.load()
        // Status bar height from the activity, 48dp when it is not available
        val topPadding = (activity as? MainActivity)?.topPadding
            ?: TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                48.toFloat(),
                Resources.getSystem().displayMetrics
            ).toInt()
        // Only the top padding is set; the other three sides are reset to zero.
        binding.actionBar.setPadding(0, topPadding, 0, 0)

        // Set text & images
        (binding.holiday.image as ShapeableImageView).setImage(R.drawable.holiday)
        (binding.birthday.image as ShapeableImageView).setImage(R.drawable.birthday)
        (binding.love.image as ShapeableImageView).setImage(R.drawable.love)
        (binding.married.image as ShapeableImageView).setImage(R.drawable.married)
        (binding.holiday.title as MaterialTextView).setText(R.string.holiday)
        (binding.birthday.title as MaterialTextView).setText(R.string.birthday_text)
        (binding.love.title as MaterialTextView).setText(R.string.love)
        (binding.married.title as MaterialTextView).setText(R.string.married)

        // Attach scroll listener
        binding.generalHomeScroll.setOnScrollChangeListener(ScrollListener(binding.clickHolder))
        // The shared selection list and its live copy are both emptied here, every time the views
        // are set up, so the two start out matching and empty.
        val pos = controller.selection
        pos.items.clear()
        pos.itemsLive.set(emptyList())

        // Set adapters
        binding.photoRecycler.adapter = photoAdapter as PhotoAdapter
        // Each cast fails with ClassCastException if the matching HomeLazyFactory index yields a
        // different adapter type.
        binding.templateMaker.adapter = templateAdapter as TemplateAdapter
        binding.styleMaker.adapter = styleAdapter as StyleAdapter
        binding.filterMaker.adapter = filterAdapter as FilterAdapter
        binding.trendingSquare.adapter = bannerAdapter as BannerAdapter

        // Attach fragment helper callback
        FragmentHelper.attach(this, HomeCallback(this))

        // Observe live data
        viewModel.photosData.observe(viewLifecycleOwner, EventObserver(18, HomeEventSource(this, 5)))

        // Every stream uses an EventObserver with the same first argument and its own
        // HomeEventSource index, all tied to viewLifecycleOwner so they stop when the view is
        // destroyed.
        viewModel.templatesData.observe(viewLifecycleOwner, EventObserver(18, HomeEventSource(this, 6)))

        viewModel.stylesData.observe(viewLifecycleOwner, EventObserver(18, HomeEventSource(this, 7)))

        viewModel.filtersData.observe(viewLifecycleOwner, EventObserver(18, HomeEventSource(this, 8)))

        viewModel.bannersData.observe(viewLifecycleOwner, EventObserver(18, HomeEventSource(this, 9)))

        viewModel.stateData.observe(viewLifecycleOwner, EventObserver(18, HomeEventSource(this, 10)))

        viewModel.eventData.observe(viewLifecycleOwner, EventObserver(18, HomeEventSource(this, 11)))

        (nativeAdViewModel as NativeAdViewModel).loadedLive.observe(viewLifecycleOwner, EventObserver(18, HomeEventSource(this, 12)))
        (nativeAdViewModel as NativeAdViewModel).failedLive.observe(viewLifecycleOwner, EventObserver(18, HomeEventSource(this, 13)))

        // Each clickable view gets its own HomeClickListener index; the indexes do not follow the
        // order of the views, so match them by value.
        binding.underd.setOnClickListener(HomeClickListener(this, 0))
        binding.home.setOnClickListener(HomeClickListener(this, 5))
        binding.extranative.setOnClickListener(HomeClickListener(this, 6))
        binding.gridButton.setOnClickListener(HomeClickListener(this, 7))
        binding.editorButton.setOnClickListener(HomeClickListener(this, 8))
        binding.collageButton.setOnClickListener(HomeClickListener(this, 9))
        (binding.holiday.card as MaterialCardView).setOnClickListener(HomeClickListener(this, 10))
        (binding.birthday.card as MaterialCardView).setOnClickListener(HomeClickListener(this, 11))
        (binding.love.card as MaterialCardView).setOnClickListener(HomeClickListener(this, 1))
        (binding.married.card as MaterialCardView).setOnClickListener(HomeClickListener(this, 2))
        binding.heart.setOnClickListener(HomeClickListener(this, 3))
        binding.clickHolder.setOnClickListener(HomeClickListener(this, 4))

    }

    /**
     * When an interstitial is ready, the action is passed to PermissionCallback together with the
     * show call instead of being run here; otherwise the skipped show is counted and the action
     * runs at once.
     */
    fun showAdThen(action: () -> Unit) {
        if (controller.interstitialAds.isInterstitialReady()) {
            controller.interstitialAds.showInterstitial(activity, InterAdKey.HOME, PermissionCallback(action, 11, this))
        } else {
            countInterstitial()
            action.invoke()
        }
    }

    // Advances the home interstitial counter and reloads the ad once the configured count is reached
    fun countInterstitial() {
        val ads = controller.interstitialAds
        val key = InterAdKey.HOME
        val preferences = controller.storage.preferences
        // The threshold is read from preferences and defaults to 0 when the key is missing.
        val totalCounter = preferences.getInt("PTCounterInterHome", 0)
        if (!AppFlags.isPro) {
            // For non-pro users the counter is seeded at totalCounter - 1, so the first call
            // reaches the threshold; pro users start from 0. putIfAbsent leaves an existing count
            // alone.
            ads.interstitialCounters().putIfAbsent(key.value, totalCounter - 1)
        } else {
            ads.interstitialCounters().putIfAbsent(key.value, 0)
        }
        if (ads.interstitialCounters().containsKey(key.value)) {
            val current = ads.interstitialCounters()[key.value] ?: 0
            ads.interstitialCounters()[key.value] = current + 1
            val updated = ads.interstitialCounters()[key.value]
            if (updated != null) {
                Log.d(
                    "TAG_ADS",
                    "$key -> loadInterstitial_Counter ----- Total Counter: $totalCounter, Current Counter: $updated"
                )
                // Worked example, assuming interstitialCounters() returns the same map on each
                // call: with totalCounter 3 and a non-pro user, the first call seeds 2 and raises
                // it to 3, which is at least 2, so the counter resets to 0 and an ad loads. Later
                // calls go 1, then 2, so a load follows every second call. With a total of 2 or
                // less, every call loads.
                if (updated >= totalCounter - 1) {
                    ads.interstitialCounters()[key.value] = 0
                    ads.loadInterstitial(key, null)
                }
            }
        }
    }

    fun navigateToStickerMergeRatioSize() {
        controller.navigation
            .destination.navigate(R.id.stickerMergeRatioSize)
    }

    fun navigateToInCollagePrev() {
        controller.navigation
            .destination.navigate(R.id.inCollagePrev)
    }

    /**
     * A null bundle navigates by id alone; otherwise the id and the bundle are sent as a Pair
     * through the argument-carrying destination.
     */
    fun navigateWithBundle(bundle: Bundle?) {
        if (bundle == null) {
            controller.navigation.destination.navigate(R.id.collageFragmentStart)
        } else {
            controller.navigation.destinationWithArgs.navigate(Pair(R.id.collageFragmentStart, bundle))
        }
    }

    fun askPermission() {
        // The request runs in a coroutine in lifecycleScope, which is cancelled when the
        // fragment's lifecycle is destroyed.
        lifecycleScope.launch {
            OneSignal.Notifications.requestPermission(false)
        }
    }

}

/*
 * Builds a photo editor's home screen: it fills five horizontal lists (trending templates, aspect
 * ratios, filters, collage layouts and recent saved pictures) and attaches click listeners that
 * carry numeric action codes. A tap from a list reaches onHomeItemClick, which sends most codes to
 * onClickWithInterAd. That method shows the home interstitial if one is loaded and otherwise calls
 * checkPermissionFirst. Both paths end in handlePermissionResult, which maps the code to a
 * navigation target. List setup runs once in onViewCreatedOneTime. Each visit runs
 * onViewCreatedEverytime, which refreshes the premium views, empties the gallery selection,
 * schedules an in-app update check and prepares ads. The fields homeTrendingItem and
 * pictureForEnhancer hold the selection that codes 4 and 8 act on, and both are reset to null
 * after navigating.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home

import adapters.AdapterHomeAspectRatio
import adapters.AdapterHomeCollageLayout
import adapters.AdapterHomeFilters
import adapters.AdapterHomeRecent
import adapters.AdapterHomeTrending
import ads.AdsConfig
import android.content.Context
import android.hardware.camera2.CameraManager
import android.util.Log
import android.view.View
import androidx.fragment.app.activityViewModels
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.onesignal.OneSignal
import common.FragmentHomeDirections
import common.HomeItemClickListener
import common.HomeRecentClickListener
import databinding.FragmentHomeBinding
import databinding.LayoutHomeContentBinding
import decorations.SpaceItemDecoration
import dimensions.DimensionUtils
import extensions.hide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.NavGraphDirections
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.InterAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.manager.inAppUpdate.InAppUpdateHelper
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.models.Picture
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.models.home.HomeTrendingItem
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.AppUtils
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base.BaseFragmentUltimate
import providers.DataProviderHome
import repositories.TrendingRepository
import usecases.TrendingTemplatesUseCase
import viewmodels.ViewModelMain

/**
 * binding holds the outer screen (offer timer, tool cards, bottom container) and contentBinding
 * holds the list section. The layout id and 300L are passed unchanged to BaseFragmentUltimate.
 */
class FragmentHome: BaseFragmentUltimate<FragmentHomeBinding, LayoutHomeContentBinding>(R.layout.fragment_home, 300L) {

    /**
     * Read by code 4 in handlePermissionResult. Its id is stored as seen, it is passed to the
     * templates screen, and then it is set back to null, so running code 4 again without a new
     * selection passes null.
     */
    var homeTrendingItem: HomeTrendingItem? = null
    /**
     * Read by code 8. If it is null when code 8 runs, a toast is shown and nothing navigates.
     * Otherwise it is cleared after navigating to the preview.
     */
    var pictureForEnhancer: Picture? = null

    /**
     * Scoped to the activity rather than this fragment, so timerLiveData is the same instance that
     * other fragments of the activity obtain.
     */
    private val viewModel by activityViewModels<ViewModelMain>()

    /**
     * Set to null once a check finds no update or once the update flow reports a result. Every
     * later use goes through ?., so the update block in onViewCreatedEverytime is then skipped on
     * later visits.
     */
    var inAppUpdateHelper: InAppUpdateHelper? = InAppUpdateHelper(this)
    private val dpHome by lazy { DataProviderHome() }
    /**
     * The adapters are lazy because they take listener fields declared further down. Kotlin runs
     * property initialisers in declaration order, so an eager initialiser here would read those
     * fields before they are assigned. Lazy defers the read to the first use in
     * onViewCreatedOneTime.
     */
    private val adapterHomeRecent by lazy { AdapterHomeRecent(recentClickListener) }
    private val adapterHomeFilters by lazy { AdapterHomeFilters(filtersClickListener) }
    private val adapterHomeAspectRatio by lazy { AdapterHomeAspectRatio(aspectRatioClickListener) }
    private val adapterHomeCollageLayout by lazy { AdapterHomeCollageLayout(collageLayoutClickListener) }
    private val adapterHomeTrending by lazy { AdapterHomeTrending(trendingClickListener) }

    private val trendingClickListener = HomeItemClickListener(this)
    private val aspectRatioClickListener = HomeItemClickListener(this)
    private val collageLayoutClickListener = HomeItemClickListener(this)
    private val recentClickListener = HomeRecentClickListener(this, 0)
    private val filtersClickListener = HomeItemClickListener(this)

    /** Opens the screen that belongs to the given home action code. */
    fun handlePermissionResult(itemId: Int) {
        // Code 9 is folded into 3, so both open the gallery with mode 3. Codes with no branch,
        // such as 6, 7 or anything above 11, fall through and do nothing.
        var nId = itemId
        if (nId == 9) {
            nId = 3
        }
        when (nId) {
            // Gallery in the requested mode
            0, 2, 3 -> {
                // nId itself is the gallery mode argument, so the gallery receives 0, 2 or 3.
                AppUtils.navigateToDirections(
                    this,
                    R.id.fragmentHome,
                    NavGraphDirections.actionGlobalFragmentGallery(nId)
                )
            }

            1 -> {
                openCamera()
            }

            // Trending template, remembered as seen
            4 -> {
                homeTrendingItem?.let {
                    val id = it.id
                    // The stored ids are copied into a new HashSet, the item id is added as a
                    // string, and the set is written back under keyTrendingIds. For example,
                    // stored {"1","3"} with item id 4 becomes {"1","3","4"}. A duplicate id leaves
                    // the set unchanged.
                    val preferenceUtils = diComponent.trendingRepository.sharedPreferenceUtils
                    val seenIds = HashSet(preferenceUtils.getTrendingIds())
                    seenIds.add(id.toString())
                    val editor = preferenceUtils.sharedPreferences.edit()
                    editor.putStringSet(preferenceUtils.keyTrendingIds, seenIds)
                    editor.apply()
                }
                // This navigation runs even when homeTrendingItem is null; the let above only
                // skips the bookkeeping, and null is then passed to the templates screen.
                AppUtils.navigateToDirections(
                    this,
                    R.id.fragmentHome,
                    NavGraphDirections.actionGlobalFragmentTemplates(homeTrendingItem)
                )
                homeTrendingItem = null
            }

            5 -> {
                AppUtils.navigateToAction(
                    this,
                    R.id.fragmentHome,
                    R.id.action_fragmentHome_to_fragmentSaved
                )
            }

            // Selected recent picture
            8 -> {
                val picture = pictureForEnhancer
                if (picture == null) {
                    AppUtils.showToast(this, R.string.something_went_wrong_try_again_later)
                    return
                }
                AppUtils.navigateToDirections(
                    this,
                    R.id.fragmentHome,
                    FragmentHomeDirections.actionFragmentHomeToFragmentPreview(picture)
                )
                pictureForEnhancer = null
            }

            // Open Enhancer Screen
            10 -> {
                AppUtils.navigateToAction(
                    this,
                    R.id.fragmentHome,
                    R.id.action_global_fragmentGalleryEnhancer
                )
            }

            // Open Color Pop Screen
            11 -> {
                AppUtils.navigateToAction(
                    this,
                    R.id.fragmentHome,
                    R.id.action_global_fragmentGalleryColorPop
                )
            }
        }
    }

    /**
     * Hides the home progress bar when the base class calls its delayed view-created hook.
     */
    override fun onDelayedViewCreated() {
        binding.progressBarHome.hide()
    }

    /**
     * Every RecyclerView gets its adapter and a 16 dp SpaceItemDecoration here rather than on
     * every visit. Each addItemDecoration call appends another decoration, so repeating these
     * calls would add the spacing again.
     */
    override fun onViewCreatedOneTime() {
        val homeContent = contentBinding

        homeContent.rvTrendingHome.adapter = adapterHomeTrending
        homeContent.rvTrendingHome.addItemDecoration(SpaceItemDecoration(DimensionUtils.dpToPx(16).toInt()))
        homeContent.rvAspectRatioHome.adapter = adapterHomeAspectRatio
        homeContent.rvAspectRatioHome.addItemDecoration(SpaceItemDecoration(DimensionUtils.dpToPx(16).toInt()))
        homeContent.rvRecentHome.adapter = adapterHomeRecent
        homeContent.rvRecentHome.addItemDecoration(SpaceItemDecoration(DimensionUtils.dpToPx(16).toInt()))
        homeContent.rvFiltersHome.adapter = adapterHomeFilters
        homeContent.rvFiltersHome.addItemDecoration(SpaceItemDecoration(DimensionUtils.dpToPx(16).toInt()))
        homeContent.rvCollageLayoutHome.adapter = adapterHomeCollageLayout
        homeContent.rvCollageLayoutHome.addItemDecoration(SpaceItemDecoration(DimensionUtils.dpToPx(16).toInt()))

        val context = globalContext
        // A new repository and use case are built over diComponent.sharedPreferenceUtils. Only
        // their preference utils and trendingOrder are used below.
        val trendingTemplates = TrendingTemplatesUseCase(TrendingRepository(diComponent.sharedPreferenceUtils))
        // Each item's position in this list equals its id, 0 to 12, and the trendingOrder lookup
        // below depends on that. The last argument is the initial "new" flag: ids 7 to 12 start as
        // new and 0 to 6 do not.
        val trendingItems = listOf(
            HomeTrendingItem(0, R.drawable.img_trending_birthday, context.getString(R.string.birthday), false),
            HomeTrendingItem(1, R.drawable.img_trending_anniversary, context.getString(R.string.anniversary), false),
            HomeTrendingItem(2, R.drawable.img_trending_new_year, context.getString(R.string.new_year), false),
            HomeTrendingItem(3, R.drawable.img_trending_christmas, context.getString(R.string.christmas), false),
            HomeTrendingItem(4, R.drawable.img_trending_valentine, context.getString(R.string.valentine), false),
            HomeTrendingItem(5, R.drawable.img_trending_birthday, context.getString(R.string.ramadan), false),
            HomeTrendingItem(6, R.drawable.img_trending_birthday, context.getString(R.string.eidUlFitr), false),
            HomeTrendingItem(7, R.drawable.img_trending_seasons, context.getString(R.string.seasons), true),
            HomeTrendingItem(8, R.drawable.img_trending_olympics, context.getString(R.string.olympics), true),
            HomeTrendingItem(9, R.drawable.img_trending_love, context.getString(R.string.love), true),
            HomeTrendingItem(10, R.drawable.img_trending_events, context.getString(R.string.events), true),
            HomeTrendingItem(11, R.drawable.img_trending_independence, context.getString(R.string.independence), true),
            HomeTrendingItem(12, R.drawable.img_trending_fashion, context.getString(R.string.fashion), true)
        )
        val preferenceUtils = trendingTemplates.repository.sharedPreferenceUtils
        // Ids saved by code 4 in handlePermissionResult are read here, so a template opened on an
        // earlier visit loses its "new" flag on the next list build.
        val seenIds = preferenceUtils.getTrendingIds()
        Log.d("Magic", "getHomeTrendingTemplateList: " + preferenceUtils.getTrendingIds())
        // Templates the user has already opened are no longer marked as new
        seenIds.map { it.toInt() }.toSet().forEach { seenId ->
            trendingItems.firstOrNull { it.id == seenId }?.isNew = false
        }
        // Each trendingOrder entry is turned into an index into trendingItems, so every entry must
        // lie in 0..12 or the lookup throws IndexOutOfBoundsException. Only the first 9 entries
        // are shown. For example, an order starting "7","0","3" shows seasons, birthday and
        // christmas first.
        adapterHomeTrending.submitList(
            trendingTemplates.trendingOrder
                .map { trendingItems[it.toInt()] }
                .take(9)
        )
        adapterHomeAspectRatio.submitList(dpHome.aspectRatioList)
        adapterHomeFilters.submitList(dpHome.filterList)
        adapterHomeCollageLayout.submitList(dpHome.collageLayoutList)

        // Without media permission the recent group is hidden and no fetch starts. With
        // permission, fetchSavedImages is called with 5.
        if (isMediaPermissionGranted()) {
            galleryViewModel.fetchSavedImages(5)
        } else {
            contentBinding.groupRecentHome.visibility = View.GONE
        }

        // The observer sets the group's visibility from each emitted list. A non-empty list
        // therefore shows the recent group again even if the branch above hid it, and an empty
        // list hides it.
        galleryViewModel.savedImages
            .observe(viewLifecycleOwner) {
                contentBinding.groupRecentHome.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
                adapterHomeRecent.submitList(it)
            }

        // The text link and the icon pass different codes, 0 and 1, to HomeClickListener.
        homeContent.mtvSeeAllRecentHome.setOnClickListener(HomeClickListener(this, 0))
        homeContent.ifvSeeAllRecentHome.setOnClickListener(HomeClickListener(this, 1))
    }

    /**
     * Runs on every view creation. Anything that must reflect the current purchase state or start
     * with a cleared selection belongs here, and all card click listeners are attached again each
     * time.
     */
    override fun onViewCreatedEverytime() {

        // The countdown observer is attached only for free users. When the text reaches "00:00",
        // both the offer animation and the countdown text are hidden.
        if (diComponent.sharedPreferenceUtils.isFreeUser()) {
            viewModel.timerLiveData.observe(viewLifecycleOwner) {
                binding.mtvOfferTimeHome.text = it
                if (it == "00:00") {
                    binding.lavOfferHome.hide()
                    binding.mtvOfferTimeHome.hide()
                }
            }
        }
        binding.run {
            layoutEnhanceHome.run {
                lavIcon.setAnimation(R.raw.anim_home_enhance)
                lavIcon.c()
                mtvTitle.text = AppUtils.getResString(this@FragmentHome, R.string.ai_photo_enhance)
            }
            layoutColorPopHome.run {
                lavIcon.setAnimation(R.raw.anim_home_color_pop)
                lavIcon.c()
                mtvTitle.text = AppUtils.getResString(this@FragmentHome, R.string.ai_color_pop)
            }

            // The cast requires the container's background to be a MaterialShapeDrawable; any
            // other background throws ClassCastException. Corner sizes given as floats to the
            // shape builder are in pixels, so each corner is 48 px.
            val bg = babContainerHome.background as MaterialShapeDrawable
            bg.shapeAppearanceModel = bg.shapeAppearanceModel.toBuilder()
                .setTopRightCorner(CornerFamily.ROUNDED, 48f)
                .setTopLeftCorner(CornerFamily.ROUNDED, 48f)
                .setBottomRightCorner(CornerFamily.ROUNDED, 48f)
                .setBottomLeftCorner(CornerFamily.ROUNDED, 48f)
                .build()

            // Recomputed from isFreeUser on each visit, so the premium button, offer animation and
            // countdown follow the purchase state at that moment.
            ifvPremiumHome.visibility = if (diComponent.sharedPreferenceUtils.isFreeUser()) View.VISIBLE else View.GONE
            lavOfferHome.visibility = if (diComponent.sharedPreferenceUtils.isFreeUser()) View.VISIBLE else View.GONE
            mtvOfferTimeHome.visibility = if (diComponent.sharedPreferenceUtils.isFreeUser()) View.VISIBLE else View.GONE

        }

        // selectedPictures is emptied so a gallery opened from home starts with no earlier picks.
        diComponent.gallerySelection.run {
            selectedPictures.clear()
            selectedPicturesLiveData.i(emptyList())
        }

        // Only on API 33 and above, and only if OneSignal reports itself initialised, the
        // notification permission request is made from a coroutine on the IO dispatcher.
        AppUtils.runOnAPI33PlusDevices(this) {
            CoroutineScope(Dispatchers.IO).launch {
                if (OneSignal.isInitialized) {
                    OneSignal.Notifications.requestPermission(false)
                }
            }
        }

        // The update manager is created only when missing, so visits before the helper is nulled
        // reuse it. IMMEDIATE is set before the delayed check below reads updateType.
        inAppUpdateHelper?.let { helper ->
            val context = globalContext
            if (helper.appUpdateManager == null) {
                helper.appUpdateManager = AppUpdateManagerFactory.create(context)
            }
            helper.updateType = AppUpdateType.IMMEDIATE
        }
        // The update check starts 3000 ms after setup. Whether no update is found or the flow
        // reports its result, the helper's manager and info are cleared and the field is nulled.
        AppUtils.withDelay(3000L) {
            inAppUpdateHelper?.checkForUpdate { isAvailable, message ->
                Log.d(
                    "TAG_MyTag",
                    "FragmentHome: initAppUpdate: checkForUpdate -> isAvailable = $isAvailable: Message = $message"
                )
                if (isAvailable) {
                    inAppUpdateHelper?.let { helper ->
                        val onUpdateResult: (Boolean, String) -> Unit = { isUpdated, message2 ->
                            Log.d(
                                "TAG_MyTag",
                                "FragmentHome: initAppUpdate: requestForUpdate -> isUpdated = $isUpdated: Message = $message2"
                            )
                            inAppUpdateHelper?.let {
                                it.appUpdateManager = null
                                it.appUpdateInfo = null
                            }
                            inAppUpdateHelper = null
                        }
                        // The result callback is stored on the helper before the flow starts, so
                        // it is present before any result can come back.
                        helper.onUpdateResult = onUpdateResult
                        val appUpdateManager = helper.appUpdateManager
                        val appUpdateInfo = helper.appUpdateInfo
                        // The flow starts only when the manager, the info and updateLauncher are
                        // all non-null. A missing manager or info reports failure through
                        // onUpdateResult. If only the launcher is null, nothing runs and
                        // onUpdateResult is not called.
                        if (appUpdateManager != null && appUpdateInfo != null) {
                            helper.updateLauncher?.let { launcher ->
                                appUpdateManager.startUpdateFlowForResult(
                                    appUpdateInfo,
                                    launcher,
                                    AppUpdateOptions.defaultOptions(helper.updateType)
                                )
                            }
                        } else {
                            onUpdateResult(
                                false,
                                "Failed to Launch Update Flow, try again later. AppUpdateManager/AppUpdateInfo might be null"
                            )
                        }
                    }
                } else {
                    inAppUpdateHelper?.let {
                        it.appUpdateManager = null
                        it.appUpdateInfo = null
                    }
                    inAppUpdateHelper = null
                }
            }
        }

        // A set skipSplashInter is consumed, by resetting it to false, and nothing is loaded.
        // Otherwise the splash interstitial is loaded only while isSplashInterHandled is false.
        // lastInterKey becomes SPLASH, which onClickWithInterAd checks.
        if (AdsConfig.skipSplashInter) {
            AdsConfig.skipSplashInter = false
        } else if (!AdsConfig.isSplashInterHandled) {
            AdsConfig.isSplashInterHandled = true
            AdsConfig.lastInterKey = InterAdKey.SPLASH.value
            diComponent.interstitialAdManager.loadInterAd(InterAdKey.SPLASH)
        }

        // Create Inter Ad Manager Obj Once
        diComponent.interstitialAdManager.setupInterAd(
            InterAdKey.HOME,
            diComponent.sharedPreferenceUtils.run { sharedPreferences.getInt(keyInterHomeFrequency, 3) }
        )

        // The native exit ad is requested with the layout index stored in preferences (default 0),
        // a flag that is true for paying users, and the current connection state. The completion
        // callback is empty.
        diComponent.nativeAdManager.loadNativeAd(
            activity,
            AppUtils.getResString(this@FragmentHome, R.string.admob_native_exit_id),
            diComponent.sharedPreferenceUtils.run { sharedPreferences.getInt(keyNativeExitLayout, 0) },
            !diComponent.sharedPreferenceUtils.isFreeUser(),
            diComponent.internetManager.isInternetConnected(),
            {}
        )

        // Each card and header button gets its own HomeClickListener code, and together they cover
        // every value from 2 to 14. Codes 0 and 1 belong to the recent-section links.
        binding.run {
            layoutEnhanceHome.mcvRoot.setOnClickListener(HomeClickListener(this@FragmentHome, 2))
            layoutColorPopHome.mcvRoot.setOnClickListener(HomeClickListener(this@FragmentHome, 6))
            mcvCameraHome.setOnClickListener(HomeClickListener(this@FragmentHome, 7))
            ifvPremiumHome.setOnClickListener(HomeClickListener(this@FragmentHome, 8))
            mcvCollageHome.setOnClickListener(HomeClickListener(this@FragmentHome, 9))
            mcvEditHome.setOnClickListener(HomeClickListener(this@FragmentHome, 10))
            mcvTemplatesHome.setOnClickListener(HomeClickListener(this@FragmentHome, 11))
            mcvScrapbookHome.setOnClickListener(HomeClickListener(this@FragmentHome, 12))
            mcvFreestyleHome.setOnClickListener(HomeClickListener(this@FragmentHome, 13))
            mcvSavedHome.setOnClickListener(HomeClickListener(this@FragmentHome, 14))
            ifvSettingsHome.setOnClickListener(HomeClickListener(this@FragmentHome, 3))
            lavOfferHome.setOnClickListener(HomeClickListener(this@FragmentHome, 4))
            mtvOfferTimeHome.setOnClickListener(HomeClickListener(this@FragmentHome, 5))
        }

    }

    /**
     * Every branch shows the home interstitial when isInterAdLoaded is true and calls
     * checkPermissionFirst when it is false. The action code travels with the call either way.
     */
    fun onClickWithInterAd(
        id: Int
    ) {
        val isLanguageInterTurn =
            AdsConfig.lastInterKey == InterAdKey.LANGUAGE.value || AdsConfig.lastInterKey == InterAdKey.SPLASH.value

        if (isLanguageInterTurn && diComponent.sharedPreferenceUtils.isFreeUser()) {
            when {
                diComponent.interstitialAdManager.isInterAdLoaded() -> {
                    showInterstitial(id = id)
                }

                diComponent.interstitialAdManager.isInterAdLoaded() -> showInterstitial(id = id)
                else -> {
                    checkPermissionFirst(id = id)
                }
            }
        } else if (diComponent.interstitialAdManager.isInterAdLoaded()) {
            showInterstitial(id = id)
        } else {
            checkPermissionFirst(id = id)
        }
    }

    /**
     * isFullScreenAdShowing is set on appOpenManager before the home interstitial is shown.
     * HomeInterstitialCallback receives the action code along with this fragment.
     */
    fun showInterstitial(
        id: Int
    ) {
        diComponent.appOpenManager.isFullScreenAdShowing = true
        diComponent.interstitialAdManager.showInterAd(
            activity,
            InterAdKey.HOME,
            HomeInterstitialCallback(this, id)
        )
    }

    /** Continues to the chosen screen once the home interstitial is closed. */
    fun onInterstitialDismissed(id: Int) {
        // Navigation happens only while the fragment is attached and home is still the current
        // destination, so a dismissal arriving after leaving home does nothing. This path calls
        // handlePermissionResult directly, without asking for any permission.
        if (isAdded && AppUtils.isCurrentDestination(this, R.id.fragmentHome)) {
            handlePermissionResult(itemId = id)
        }
    }

    /** Result of the offer purchase dialog. */
    fun onOfferDialogResult(isPurchased: Boolean) {
        // After a purchase, the three offer views are recomputed from isFreeUser rather than
        // hidden outright. If the stored state still reads free, they stay visible.
        if (!isPurchased) {
            AppUtils.showToast(this, R.string.something_went_wrong_try_again_later)
        } else {
            binding.ifvPremiumHome.visibility =
                if (diComponent.sharedPreferenceUtils.isFreeUser()) View.VISIBLE else View.GONE
            binding.lavOfferHome.visibility =
                if (diComponent.sharedPreferenceUtils.isFreeUser()) View.VISIBLE else View.GONE
            binding.mtvOfferTimeHome.visibility =
                if (diComponent.sharedPreferenceUtils.isFreeUser()) View.VISIBLE else View.GONE
            AppUtils.showToast(this, R.string.purchased_successfully)
        }
    }

    fun checkPermissionFirst(
        id: Int
    ) {
        // Code 1 opens the camera, everything else needs media access
        if (id == 1) {
            // On this path code 1 never reaches handlePermissionResult: after the camera
            // permission is granted, openCamera is called here.
            askCameraPermission { isGranted ->
                if (!isGranted) {
                    AppUtils.showToast(this@FragmentHome, R.string.permission_denied)
                } else {
                    openCamera()
                }
            }
            return
        }
        // Every other code, including 10 and 11 from onHomeItemClick, needs media permission. If
        // it is granted the code goes to handlePermissionResult; if it is denied, only a toast is
        // shown.
        askMediaPermission { isGranted ->
            if (!isGranted) {
                AppUtils.showToast(this@FragmentHome, R.string.permission_denied)
            } else {
                handlePermissionResult(itemId = id)
            }
        }
    }

    /**
     * Picks the camera screen or the no-camera screen from CameraManager's id list; an empty list
     * means the device reports no camera. A null context, as when the fragment is detached, shows
     * a toast and returns before any lookup.
     */
    fun openCamera() {
        diComponent.appOpenManager.skipOnce()
        val currentContext = context
        if (currentContext == null) {
            Log.e("TAG_MyTag", "CameraManager: checkCameraHardware: Context is Null")
            AppUtils.showToast(this@FragmentHome, R.string.something_went_wrong_try_again_later)
            return
        }
        val cameraManager = currentContext.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        if (cameraManager.cameraIdList.isNotEmpty()) {
            AppUtils.navigateToAction(
                this@FragmentHome,
                R.id.fragmentHome,
                R.id.action_fragmentHome_to_fragmentCamera
            )
        } else {
            AppUtils.navigateToAction(
                this@FragmentHome,
                R.id.fragmentHome,
                R.id.action_fragmentHome_to_fragmentNoCamera
            )
        }
    }

    /**
     * Positions 0 to 5, 8 and 9 take the interstitial path. Position 6 opens settings and 7 opens
     * premium with no ad or permission step. Positions 10 and 11 skip the ad and go straight to
     * the permission step. Any other position is ignored.
     */
    fun onHomeItemClick(position: Int) {
        when (position) {
            0, 1, 2, 3, 4, 5, 8, 9 -> {
                onClickWithInterAd(position)
            }
            6 -> {
                AppUtils.navigateToAction(
                    this@FragmentHome,
                    R.id.fragmentHome,
                    R.id.action_fragmentHome_to_fragmentSettings
                )
            }
            7 -> {
                AppUtils.navigateToAction(
                    this@FragmentHome,
                    R.id.fragmentHome,
                    R.id.action_global_fragmentPremium
                )
            }
            10, 11 -> {
                checkPermissionFirst(position)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        binding.lavOfferHome.e()
    }

    override fun onStop() {
        super.onStop()
        // pauseAnimation stops the offer animation while the fragment is stopped; onStart calls e
        // on the same view when the fragment starts again.
        binding.lavOfferHome.pauseAnimation()
    }
}

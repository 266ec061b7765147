/*
 * Builds the home dashboard: it fills five RecyclerView sections from ViewModelHome LiveData,
 * shows a premium offer with a countdown, and shows a native ad when Remote Config enables one.
 * Almost every content tap goes through showInterstitialThen. That method shows the HOME
 * interstitial first if one is loaded. Otherwise it advances a shared counter that decides when to
 * load the next interstitial, then runs the action at once. Navigation is never done here
 * directly: action ids, or id and Bundle pairs, are written to the shared view model for the host
 * to act on.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.dashboard.home

import android.content.pm.ApplicationInfo
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.View

import com.bumptech.glide.Glide
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import org.koin.androidx.viewmodel.ext.android.viewModel

import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.InterAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.natives.presentation.enums.NativeAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.natives.presentation.viewModel.ViewModelNative
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentHomeBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.base.fragments.BaseFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.viewModels.dashboard.home.ViewModelHome
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.activities.MainActivity

import unnamed.AiListAdapter
import unnamed.AiTemplates
import unnamed.Analytics
import unnamed.CollageLayoutsAdapter
import unnamed.ExtendFabScrollListener
import unnamed.Feature
import unnamed.FeatureAdapter
import unnamed.Filters
import unnamed.GridTemplatePreview
import unnamed.HotFiltersAdapter
import unnamed.Templates
import unnamed.TextViewUtils
import unnamed.TrendingListAdapter

class FragmentHome() : BaseFragment<FragmentHomeBinding>(FragmentHomeBinding::inflate) {
    /**
     * Set to true when a native ad view arrives and back to false when loading fails.
     */
    private var isShowingAds: Boolean = false

    /**
     * The lazy delegates matter here: the click listener fields are declared further down, so
     * building the adapters eagerly would read them before they are initialized. The adapters are
     * built on first access, in setupViews.
     */
    private val aiListAdapter by lazy { AiListAdapter(aiClickListener) }
    private val featuresListAdapter by lazy { FeatureAdapter(featureClickListener) }
    private val trendingListAdapter by lazy { TrendingListAdapter(trendingClickListener) }
    private val hotFiltersAdapter by lazy { HotFiltersAdapter(hotFilterClickListener) }
    private val collageLayoutsAdapter by lazy { CollageLayoutsAdapter(collageClickListener) }
    private val templatesAdapter by lazy { HotFiltersAdapter() }
    private val premiumAdapter by lazy { FeatureAdapter {} }

    /**
     * Scoped to this fragment and built by Koin (it takes the home use case), so first access
     * needs the fragment to be attached.
     */
    val homeViewModel: ViewModelHome by viewModel()
    private val nativeAdViewModel: ViewModelNative by viewModel()

    /** Debuggable build (the program's AppConfig.isDebug). */
    private val isDebug get() = (requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /**
     * Evaluated once per fragment instance; either of the two Remote Config flags is enough to
     * load the home native ad.
     */
    val isNativeAdEnabled by lazy {
        FirebaseRemoteConfig.getInstance().getBoolean("AdDashboard_pref") || FirebaseRemoteConfig.getInstance().getBoolean("AdNative_pref")
    }

    /**
     * Each list listener wraps its view model call in showInterstitialThen, so a loaded
     * interstitial is shown before the click is handled.
     */
    private val aiClickListener: (AiTemplates) -> Unit = { template ->
        showInterstitialThen { homeViewModel.onAiTemplateClicked(template) }
    }

    private val featureClickListener: (Feature) -> Unit = { feature ->
        showInterstitialThen { homeViewModel.onFeatureClicked(feature) }
    }

    private val trendingClickListener: (Templates) -> Unit = { template ->
        showInterstitialThen {
            // A non-null Bundle sends navigateToTemplates down the navigateWithArgs path, carrying
            // both ids to the templates graph.
            navigateToTemplates(Bundle().apply {
                putInt("categoryId", template.categoryId)
                putInt("templateId", template.templateId)
            })
        }
    }

    private val hotFilterClickListener: (Filters) -> Unit = { filter ->
        showInterstitialThen { homeViewModel.onHotFilterClicked(filter) }
    }

    /**
     * The clicked preview is ignored; every collage tile opens the same collage graph.
     */
    private val collageClickListener: (GridTemplatePreview) -> Unit = {
        showInterstitialThen { navigateToCollageMaker() }
    }

    /**
     * All observers use viewLifecycleOwner, so they stop when the view is destroyed and are
     * registered again for a new view. hideOfferView only ever hides the offer; false leaves it as
     * it is.
     */
    override fun onViewInitialized() {
        homeViewModel.premiumOfferTiming.observe(viewLifecycleOwner) { time ->
            binding.mtvOfferTimerHome.text = time
        }
        homeViewModel.hideOfferView.observe(viewLifecycleOwner) { hide ->
            if (hide == true) binding.clOfferHome.visibility = View.GONE
        }
        homeViewModel.homeAiLiveData.observe(viewLifecycleOwner) { aiListAdapter.submitList(it) }
        homeViewModel.homeFeaturesLiveData.observe(viewLifecycleOwner) { featuresListAdapter.submitList(it) }
        homeViewModel.homeTrendingLiveData.observe(viewLifecycleOwner) { trendingListAdapter.submitList(it) }
        homeViewModel.homeHotFilterLiveData.observe(viewLifecycleOwner) { hotFiltersAdapter.submitList(it) }
        homeViewModel.homeCollageLayoutLiveData.observe(viewLifecycleOwner) { collageLayoutsAdapter.submitList(it) }

        // A loaded ad reveals only the large ad container, while a failure hides both the large
        // and the small container.
        nativeAdViewModel.adViewLiveData.observe(viewLifecycleOwner) {
            isShowingAds = true
            binding.nativeAdViewHome.setNativeAd(it)
            binding.nativeAdViewHome.visibility = View.VISIBLE
        }
        nativeAdViewModel.loadFailedLiveData.observe(viewLifecycleOwner) {
            isShowingAds = false
            binding.nativeAdViewHome.visibility = View.GONE
            binding.nativeAdViewSmallHome.visibility = View.GONE
        }
    }

    override fun setupViews() {
        // The event name depends only on the debug flag: "HOME_FT" in debug builds and "HOME_ST"
        // otherwise.
        if (isDebug) Analytics.logEvent("HOME_FT") else Analytics.logEvent("HOME_ST")

        // For users who have purchased, the pro icon, premium group and offer banner are hidden
        // before anything else is set up.
        if (!diComponent.prefs.isAppNotPurchased) {
            binding.sivProHome.visibility = View.GONE
            binding.groupPremiumHome.visibility = View.GONE
            binding.clOfferHome.visibility = View.GONE
        }

        TextViewUtils.applyHeadingStyle(binding.mtvHeadingHome)
        // Starts the countdown whose values arrive through premiumOfferTiming and update
        // mtvOfferTimerHome.
        homeViewModel.startOfferTime()

        // Top inset from the activity's status bar height, 48dp otherwise
        val topPadding = (activity as? MainActivity)?.statusBarHeight
            ?: TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 48.toFloat(), Resources.getSystem().displayMetrics
            ).toInt()
        // setPadding replaces all four values, so any left, right or bottom padding from the
        // layout becomes zero. With the fallback, 48dp at density 2.75 gives 132px.
        binding.main.setPadding(0, topPadding, 0, 0)

        Glide.with(binding.incSeasonTemplateHome.sivCircle).load(R.drawable.img_home_template_seasons).into(binding.incSeasonTemplateHome.sivCircle)
        Glide.with(binding.incLoveTemplateHome.sivCircle).load(R.drawable.img_home_template_love).into(binding.incLoveTemplateHome.sivCircle)
        Glide.with(binding.incBirthdayTemplateHome.sivCircle).load(R.drawable.img_home_template_birthday).into(binding.incBirthdayTemplateHome.sivCircle)
        Glide.with(binding.incFashionTemplateHome.sivCircle).load(R.drawable.img_home_template_fashion).into(binding.incFashionTemplateHome.sivCircle)

        binding.incSeasonTemplateHome.mtvTitle.setText(R.string.season_templates)
        binding.incLoveTemplateHome.mtvTitle.setText(R.string.love_templates)
        binding.incBirthdayTemplateHome.mtvTitle.setText(R.string.birthday_templates)
        binding.incFashionTemplateHome.mtvTitle.setText(R.string.fashion_templates)

        binding.svOuterHome.setOnScrollChangeListener(
            ExtendFabScrollListener(
                extendedFabView = binding.fabAddHome
            )
        )

        // Reset any images selected in a previous flow
        // Joins with the selected-images repository of the pictures part, not in the build yet:
        // val selectedImagesRepository = diComponent.repositorySelectedImages
        // Both the backing list and the LiveData are reset. postValue delivers the empty list on a
        // later main-thread pass, not at once.
        // selectedImagesRepository.selectedImages.clear()
        // selectedImagesRepository.selectedImagesLiveData.postValue(emptyList())

        binding.rcvAiListHome.adapter = aiListAdapter
        binding.rcvFeaturesListHome.adapter = featuresListAdapter
        binding.rcvTrendingTemplatesListHome.adapter = trendingListAdapter
        binding.rcvHotFiltersListHome.adapter = hotFiltersAdapter
        binding.rcvCollageLayoutsListHome.adapter = collageLayoutsAdapter

        // Back on the home screen finishes the activity instead of popping the back stack.
        FragmentUtils.onBackPressed(this@FragmentHome) {
            activity?.finish()
        }

        // The EXIT interstitial is requested up front, independently of the HOME counter.
        diComponent.interstitialAdManager.loadInterstitial(InterAdKey.EXIT, null)

        // Load native ad only if enabled from Remote Config
        if (isNativeAdEnabled) {
            // Results come back through adViewLiveData or loadFailedLiveData, which are observed
            // in onViewInitialized.
            nativeAdViewModel.loadNativeAd(NativeAdKey.HOME_B)
        }

        binding.sivProHome.setOnClickListener {
            // The premium screen opens straight away, with no interstitial, from the pro icon, the
            // offer banner and viewPremiumHome.
            diComponent.sharedViewModel.navigateTo.value = R.id.action_fragmentDashboard_to_fragmentPremium
        }

        binding.clOfferHome.setOnClickListener {
            diComponent.sharedViewModel.navigateTo.value = R.id.action_fragmentDashboard_to_fragmentPremium
        }

        binding.mbCancelTimerHome.setOnClickListener {
            homeViewModel.cancelOfferTime()
        }

        binding.mbSeeMoreTrendingTemplatesHome.setOnClickListener {
            showInterstitialThen { navigateToTemplates(null) }
        }
        binding.mbSeeMoreHotFiltersHome.setOnClickListener {
            showInterstitialThen {
                diComponent.sharedViewModel.navigateTo.value = R.id.action_fragmentDashboard_to_nav_graph_filters
            }
        }
        binding.mbSeeMoreCollageLayoutsHome.setOnClickListener {
            showInterstitialThen { navigateToCollageMaker() }
        }

        binding.incSeasonTemplateHome.root.setOnClickListener {
            // Each category tile passes a tabName string that the templates screen uses to pick
            // its tab. The strings are "Season", "Love", "Beautiful" and "Fashion", and they must
            // match that screen's tab names.
            showInterstitialThen { navigateToTemplates(Bundle().apply { putString("tabName", "Season") }) }
        }

        binding.incLoveTemplateHome.root.setOnClickListener {
            showInterstitialThen { navigateToTemplates(Bundle().apply { putString("tabName", "Love") }) }
        }

        binding.incBirthdayTemplateHome.root.setOnClickListener {
            showInterstitialThen { navigateToTemplates(Bundle().apply { putString("tabName", "Birthday") }) }
        }

        binding.incFashionTemplateHome.root.setOnClickListener {
            showInterstitialThen { navigateToTemplates(Bundle().apply { putString("tabName", "Fashion") }) }
        }

        binding.viewPremiumHome.setOnClickListener {
            diComponent.sharedViewModel.navigateTo.value = R.id.action_fragmentDashboard_to_fragmentPremium
        }

        binding.fabAddHome.setOnClickListener {
            showInterstitialThen { navigateToCollageMaker() }
        }
    }

    /**
     * When an interstitial is loaded, action is handed to showInterstitialAd as its callback.
     * Otherwise the counter is advanced and action runs at once, so a missing ad never blocks the
     * tap.
     */
    fun showInterstitialThen(action: () -> Unit) {
        when (diComponent.interstitialAdManager.isAdLoaded()) {
            true -> {
                diComponent.interstitialAdManager.showInterstitial(activity, InterAdKey.HOME) { action() }
            }

            false -> {
                loadInterstitialCounter()
                action()
            }
        }
    }

    /**
     * The counter lives in (adManager.adMap as HashMap<String, Int>) under "home", so it outlives this fragment.
     * putIfAbsent seeds it only the first time. For example, with PTCounterInterHome = 4 in a
     * release build, the seed is 3 and the first increment gives 4. Since 4 >= 3, the counter
     * resets to 0 and an ad loads. After that the counter runs 1, 2, 3, and a load happens every
     * third miss. A stored value of 0 or 1 makes the threshold -1 or 0, so every miss loads an ad.
     */
    fun loadInterstitialCounter() {
        val adManager = diComponent.interstitialAdManager
        val key = InterAdKey.HOME
        val totalCounter = diComponent.prefs.preferences.getInt("PTCounterInterHome", 0)
        when (isDebug) {
            // Release builds seed the counter one below the limit, so the first miss already loads
            // an ad. Debug builds seed 0 and have to count up.
            false -> (adManager.adMap as HashMap<String, Int>).putIfAbsent("home", totalCounter - 1)
            true -> (adManager.adMap as HashMap<String, Int>).putIfAbsent("home", 0)
        }
        // Load a new interstitial once the counter reaches the configured limit
        if ((adManager.adMap as HashMap<String, Int>).containsKey("home")) {
            val counter = (adManager.adMap as HashMap<String, Int>)["home"] ?: 0
            (adManager.adMap as HashMap<String, Int>)["home"] = counter + 1
            (adManager.adMap as HashMap<String, Int>)["home"]?.let { currentCounter ->
                Log.d(
                    "TAG_ADS",
                    "$key -> loadInterstitial_Counter ----- Total Counter: $totalCounter, Current Counter: $currentCounter"
                )
                // Reset to 0 before loading, so the next cycle counts up from zero whatever the
                // seed was.
                if (currentCounter >= totalCounter - 1) {
                    (adManager.adMap as HashMap<String, Int>)["home"] = 0
                    adManager.loadInterstitial(key, null)
                }
            }
        }
    }

    fun navigateToCollageMaker() {
        // A new collage: the collage screen opens its layout screen first.
        unnamed.SharedState.openLayoutOnStart = true
        diComponent.sharedViewModel.navigateTo.value = R.id.action_fragmentDashboard_to_nav_graph_collage
    }

    /**
     * A null bundle sends only the action id through navigateTo. Otherwise the id and bundle go
     * together through navigateWithArgs, so the host must observe both to handle every templates
     * entry point.
     */
    fun navigateToTemplates(bundle: Bundle?) {
        val actionId = R.id.action_fragmentDashboard_to_nav_graph_templates
        when (bundle == null) {
            true -> diComponent.sharedViewModel.navigateTo.value = actionId
            false -> diComponent.sharedViewModel.navigateWithArgs.value = Pair(actionId, bundle)
        }
    }
}

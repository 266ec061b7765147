/*
 * Drives each ad kind (banner, native, interstitial, rewarded interstitial) against an ad SDK
 * whose every load ends in no-fill. It checks both how the app reacts and the TAG_ADS log lines,
 * which tell whether a request reached the SDK (onAdFailedToLoad) or was stopped earlier (Premium
 * user, Remote config is off, Internet is not connected). Remote switches are written as integers
 * into the shared preferences before the code that reads them runs. setUp marks the network online
 * and clears the log; tearDown resets withheld consent and stops Koin.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ads

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import com.google.android.gms.ads.AdView
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.FirebaseApp
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.banner.presentation.enums.BannerAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.banner.presentation.viewModel.ViewModelBanner
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.InterAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.RewardedInterAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.natives.presentation.ui.NativeAdSmallView
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.natives.presentation.enums.NativeAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.natives.presentation.viewModel.ViewModelNative
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.activities.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration
import unnamed.DrawableManager
import unnamed.PreferencesStore
import unnamed.RewardedLoadListener
import unnamed.RewardedShowListener

/**
 * The ad layer against the SDK stand-in (every load ends in no-fill on the main looper): each kind
 * reaches the SDK for a free user, fails, and the program goes on (the splash navigates, native
 * slots stay hidden); a premium user, a remote switch at 0, no connection or withheld consent stop
 * the request before the SDK.
 */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter rather than a stored value, so each access reads the PreferencesStore of the Koin
     * context that is current now; tearDown ends that context between tests.
     */
    private val prefs get() = GlobalContext.get().get<PreferencesStore>()

    @Before
    fun setUp() {
        // Started by hand in every test, since no content provider starts it here.
        FirebaseApp.initializeApp(app)
        // Online, as AppContextHelper asks: the active network offers internet.
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Giving the active network the internet capability is what makes the app's online check
        // pass; the no-connection test overwrites this with an empty set.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
        // Drops log lines left by earlier tests, so adLogs sees only this test's output.
        ShadowLog.clear()
    }

    @After
    fun tearDown() {
        // A static flag that outlives the test, so it must be reset or withheld consent would leak
        // into the next test.
        UserMessagingPlatform.consentWithheld = false
        stopKoin()
    }

    /**
     * Runs only tasks already due on the main looper; no simulated time passes, so delayed work
     * stays pending.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A first run from the splash; the splash waits for its ad's answer (at most 8 s). */
    private fun firstRunPastTheSplash(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Three simulated seconds is well under the splash's 8 s wait. Reaching the next screen
        // therefore shows the splash went on because its ad answered, not because its timer ran
        // out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        return activity
    }

    /**
     * Messages only, in log order, so tests can match exact lines.
     */
    private fun adLogs() = ShadowLog.getLogsForTag("TAG_ADS").map { it.msg }

    @Test
    fun dashboardBannerOfTheDestinationListenerFailsAtTheSdkAndNavigationGoesOn() {
        // Written before the activity is built, so the switch is already on when the destination
        // listener first reacts.
        prefs.preferences.edit().putInt("PTBannerDashboard", 1).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navController = activity.getNavController()
        val fragments = navController.navigatorProvider.getNavigator(FragmentNavigator::class.java)
        // Replaces the graph with two plain Fragment destinations. The listener then sees the
        // avatar gender screen, where a banner is requested, and the share screen, where none is
        // shown, without either screen's own code running.
        navController.graph = NavGraph(navController.navigatorProvider.getNavigator(NavGraphNavigator::class.java)).apply {
            for (id in listOf(R.id.avatarGenderFragment, R.id.fragmentShare)) {
                addDestination(FragmentNavigator.Destination(fragments).apply { this.id = id; setClassName(Fragment::class.java.name) })
            }
            setStartDestination(R.id.avatarGenderFragment)
        }
        idle()

        val banner = activity.bannerViewModel.value
        // The banner signals failure with Unit, while the native view model uses Boolean true.
        assertEquals("the request came back as a failure", Unit, banner.loadFailedLiveData.value)
        assertNull(banner.adViewLiveData.value)
        // SDK callback lines begin with the ad unit id (here starting local-admob_), whereas lines
        // for requests stopped earlier begin with the key name such as dashboard.
        assertTrue(adLogs().any { it.startsWith("local-admob_") && it.contains("onAdFailedToLoad") })
        // isLoading must be cleared on failure, or every later banner request would be refused.
        assertFalse("the next request is not blocked", banner.bannerAdManager.isLoading)
        // After a failed load the container stays visible on a banner destination; it is hidden
        // only on navigating to the share screen.
        assertEquals(View.VISIBLE, activity.binding.bannerContainer.visibility)

        navController.navigate(R.id.fragmentShare)
        idle()
        assertEquals(R.id.fragmentShare, navController.currentDestination!!.id)
        assertEquals(View.GONE, activity.binding.bannerContainer.visibility)
    }

    @Test
    fun nativeAdFailsAtTheSdkAndTheSlotIsToldSo() {
        prefs.preferences.edit().putInt("PTNativeShare", 1).commit()
        val viewModel = GlobalContext.get().get<ViewModelNative>()
        viewModel.loadFailedLiveData.observeForever {}
        viewModel.loadNativeAd(NativeAdKey.SHARE)
        idle()

        assertEquals(true, viewModel.loadFailedLiveData.value)
        assertNull(viewModel.adViewLiveData.value)
        assertTrue(adLogs().any { it.contains("loadNative: onAdFailedToLoad: No fill.") })
        assertFalse(viewModel.nativeAdManager.isLoading)
    }

    @Test
    fun interstitialFailsAtTheSdkAndTheScreenGoesOn() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A DrawableManager built here, outside Koin, whose interstitial manager is used directly.
        val manager = DrawableManager().interstitialAdManager
        var responses = 0
        manager.loadInterstitial(InterAdKey.SPLASH) { responses++ } // PTInterSplash defaults to 1
        idle()
        // The callback fires exactly once, on failure, so the caller gets an answer even with no
        // ad.
        assertEquals(1, responses)
        assertFalse(manager.isAdLoaded)
        assertFalse(manager.isLoading)
        assertTrue(adLogs().contains("splash -> loadInterstitial: onAdFailedToLoad: No fill."))

        var closed = false
        // With no ad loaded, showInterstitial calls its callback straight away instead of showing,
        // which lets the screen move on.
        manager.showInterstitial(activity, InterAdKey.SPLASH) { closed = true }
        assertTrue("nothing to show: the caller moves on", closed)
    }

    @Test
    fun rewardedInterstitialFailsAtTheSdkAndIsNotShown() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Written after the activity exists but before the load, which is when the manager checks
        // the switch.
        prefs.preferences.edit().putInt("rewardedInterCartoon", 1).commit()
        val manager = GlobalContext.get().get<unnamed.RewardedInterAdManager>()
        val results = mutableListOf<Boolean>()
        manager.loadRewardedInterAd(RewardedInterAdKey.PREMIUM_CARTOON, RewardedLoadListener { results += it })
        idle()
        // Exactly one false: the listener hears once, and hears failure.
        assertEquals(listOf(false), results)
        // rewardedAd stays null, so the show call below has nothing to display.
        assertNull(manager.rewardedAd)
        assertTrue(adLogs().contains("premium_cartoon -> loadRewardedInter: onAdFailedToLoad: No fill."))

        var notShown = false
        // Only onAdNotShown is expected to fire; the other two callbacks do nothing.
        manager.showRewardedInter(activity, RewardedInterAdKey.PREMIUM_CARTOON, object : RewardedShowListener {
            override fun onAdNotShown() { notShown = true }
            override fun onUserEarnedReward() {}
            override fun onAdDismissed() {}
        })
        assertTrue(notShown)
    }

    @Test
    fun premiumUserNeverReachesTheSdk() {
        // Every switch below is turned on, so the premium check is the only thing left that can
        // stop the four requests.
        prefs.setFreeUser(false)
        prefs.preferences.edit().putInt("PTBannerDashboard", 1).putInt("PTNativeShare", 1)
            .putInt("rewardedInterTemplate", 1).commit()

        val banner = GlobalContext.get().get<ViewModelBanner>()
        // A bare AdView whose ad unit id stays unset unless the banner code hands it to the SDK.
        val adView = AdView(app)
        banner.loadBannerAd(adView, BannerAdKey.DASHBOARD)
        val native = GlobalContext.get().get<ViewModelNative>()
        native.loadNativeAd(NativeAdKey.SHARE)
        var interResponses = 0
        DrawableManager().interstitialAdManager.loadInterstitial(InterAdKey.SPLASH) { interResponses++ }
        val rewarded = mutableListOf<Boolean>()
        GlobalContext.get().get<unnamed.RewardedInterAdManager>()
            .loadRewardedInterAd(RewardedInterAdKey.PREMIUM_TEMPLATE, RewardedLoadListener { rewarded += it })
        idle()

        // A premium stop reports failure through the same LiveData and callbacks as an SDK
        // failure, so callers need no separate path.
        assertEquals(Unit, banner.loadFailedLiveData.value)
        assertNull("the banner view was never handed to the SDK", adView.adUnitId)
        assertEquals(true, native.loadFailedLiveData.value)
        // The interstitial callback still fires once, although no request was made.
        assertEquals(1, interResponses)
        assertEquals(listOf(false), rewarded)
        val logs = adLogs()
        assertTrue(logs.containsAll(listOf(
            "dashboard -> loadBanner: Premium user",
            "share -> loadNative: Premium user",
            "splash -> loadInterstitial: Premium user",
            "premium_template -> loadRewardedInter: Premium user")))
        // No onAdFailedToLoad line at all shows that none of the four requests reached the SDK.
        assertFalse(logs.any { it.contains("onAdFailedToLoad") })
    }

    @Test
    fun failedSplashInterstitialLeavesTheSplashToGoOn() {
        val activity = firstRunPastTheSplash()

        assertTrue(adLogs().contains("splash -> loadInterstitial: onAdFailedToLoad: No fill."))
        // On a first run the splash leads to the language screen.
        assertEquals("the splash did not wait for its timer", R.id.fragmentLanguage, activity.getNavController().currentDestination!!.id)
    }

    @Test
    fun languageNativeFailsAtTheSdkAndItsSlotStaysHidden() {
        val activity = firstRunPastTheSplash()

        assertTrue(adLogs().contains("local-admob_native_language_id -> loadNative: onAdFailedToLoad: No fill."))
        // The slot stays GONE once its ad has failed.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.nativeAdViewLanguage).visibility)
    }

    @Test
    fun remoteSwitchAtZeroStopsTheLanguageNativeBeforeTheSdk() {
        // 0 turns only the language native off; the splash and its navigation still go ahead.
        prefs.preferences.edit().putInt("PTNativeLanguage", 0).commit()
        val activity = firstRunPastTheSplash()

        assertEquals(R.id.fragmentLanguage, activity.getNavController().currentDestination!!.id)
        val logs = adLogs()
        assertTrue(logs.contains("language -> loadNative: Remote config is off"))
        assertFalse(logs.any { it.contains("loadNative: onAdFailedToLoad") })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.nativeAdViewLanguage).visibility)
    }

    @Test
    fun noConnectionStopsTheSplashInterstitialBeforeTheSdkAndTheSplashGoesOn() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // An empty capability set on the active network makes the app see no internet.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val activity = firstRunPastTheSplash()

        val logs = adLogs()
        assertTrue(logs.contains("splash -> loadInterstitial: Internet is not connected"))
        assertFalse(logs.any { it.contains("onAdFailedToLoad") })
        assertEquals(R.id.fragmentLanguage, activity.getNavController().currentDestination!!.id)
    }

    @Test
    fun withheldConsentStopsTheSplashInterstitialBeforeTheSdkAndTheSplashGoesOn() {
        // Set before the activity starts, so the consent step blocks the splash request entirely
        // and no splash log line appears.
        UserMessagingPlatform.consentWithheld = true
        val activity = firstRunPastTheSplash()

        val logs = adLogs()
        assertFalse("no splash request was made", logs.any { it.startsWith("splash -> loadInterstitial") })
        assertEquals(R.id.fragmentLanguage, activity.getNavController().currentDestination!!.id)
        // The consent form error is logged under TAG_MyTag, which shows the consent path ran.
        assertTrue(ShadowLog.getLogsForTag("TAG_MyTag").any { it.msg.contains("No available form can be built.") })
    }

    @Test
    fun onBoardingSmallNativeShownWhileLoadingIsHiddenAgainAfterTheSdkFails() {
        // No onboarding interstitial loading, so the small native slot is shown while its ad loads.
        prefs.preferences.edit().putInt("PTBannerOnBoardingB", 1).putInt("PTInterOnBoarding", 0).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = activity.getNavController()
        // Inflating the real main graph and starting it at onboarding skips the splash and
        // language screens.
        val graph = nav.navInflater.inflate(R.navigation.nav_graph_main)
        graph.setStartDestination(R.id.fragmentOnBoarding)
        nav.setGraph(graph, null)
        idle()

        val slot = activity.findViewById<View>(R.id.nativeAdViewSmallOnBoarding)
        assertTrue(slot is NativeAdSmallView)
        assertTrue(adLogs().contains("local-admob_native_on_boarding_b_id -> loadNative: onAdFailedToLoad: No fill."))
        // Shown while loading, then set back to GONE once the SDK fails.
        assertEquals(View.GONE, slot.visibility)
        assertEquals(R.id.fragmentOnBoarding, nav.currentDestination!!.id)
    }
}

/*
 * Drives MainActivity from launch under Robolectric in English, using the "photo_editor_app"
 * preferences to decide which kind of run each test is. An "AppLanguage" value of false gives a
 * later run that skips the language list and onboarding. When "isBillingRequire" is false as well,
 * the splash leads straight to the dashboard. "PTPremiumFirstTime" decides what follows the last
 * onboarding page. The tests advance the main looper by whole seconds so the splash and onboarding
 * timers fire, and they poll with waitUntil where work runs off the main thread.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.firstrun

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavAction
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.FirebaseApp
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.activities.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.LanguageAdapter
import java.time.Duration

/**
 * The first run from the splash through the language list and the onboarding pages to the
 * feature menu, the later runs that skip them, and the onboarding's premium decision.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en")
class FirstRunTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter that fetches the preferences on each use; it is the same file the app reads and
     * writes in these tests.
     */
    private val prefs get() = app.getSharedPreferences("photo_editor_app", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        // Firebase must be initialised before each test builds MainActivity.
        FirebaseApp.initializeApp(app)
    }

    @After
    fun tearDown() {
        // The language pick sets application locales app-wide; resetting to the empty list keeps
        // French from carrying into the next test.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
        stopKoin()
    }

    /**
     * idleFor advances the looper's clock, so delayed tasks due within that many seconds run.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Some work runs on background threads (list diffs, the onboarding button's delay). */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        // 200 tries of a 25 ms sleep plus one second of looper time: about 5 s of real time and up
        // to 200 s of looper time before failing.
        for (i in 0 until 200) {
            if (condition()) return
            Thread.sleep(25); idle(1)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun NavController.at() = currentDestination?.id

    /** Presses the shown onboarding page's button once it is enabled (the page enables it after 2 s). */
    private fun continueOnBoardingPage(activity: MainActivity) {
        var button: View? = null
        waitUntil("an enabled onboarding button") {
            // Onboarding pages sit two fragment levels below the activity's fragments. The shown
            // page is the resumed one whose SCREEN_POSITION argument equals the pager's
            // currentItem.
            button = activity.findViewById<ViewPager2>(R.id.viewPagerOnBoarding)?.let { pager ->
                activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                    .flatMap { it.childFragmentManager.fragments }
                    .firstOrNull { it.isResumed && it.arguments?.getInt("SCREEN_POSITION") == pager.currentItem }
                    ?.view?.findViewById<View>(R.id.mbContinueOnBoarding)
            }
            button?.isEnabled == true
        }
        button!!.performClick()
        idle(1)
    }

    @Test
    fun firstRunPicksALanguageGoesThroughOnboardingAndReachesTheFeatureMenu() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = activity.getNavController()
        // Ten seconds of looper time carries the run past the splash.
        idle(10)
        assertEquals(R.id.fragmentLanguage, nav.at())

        val list = activity.findViewById<RecyclerView>(R.id.rcvListLanguage)
        val adapter = list.adapter as LanguageAdapter
        // The device language (en) comes first, marked; pick French.
        assertEquals("en", adapter.currentList.first().code)
        // French's index in the adapter's current list, which is also its adapter position.
        val french = adapter.currentList.indexOfFirst { it.code == "fr" }
        list.scrollToPosition(french)
        idle(1)
        list.findViewHolderForAdapterPosition(french)!!.itemView.performClick()
        // Marking a language goes through list diffs off the main thread, so it is polled.
        waitUntil("French marked") { adapter.getSelectedLanguage()?.code == "fr" }
        activity.findViewById<View>(R.id.mbContinueLanguage).performClick()
        idle(1)

        // Continue applies the picked language to the whole application.
        assertEquals("fr", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        assertEquals(R.id.fragmentOnBoarding, nav.at())
        // Four pages; the fourth page's button leaves the onboarding.
        repeat(4) { continueOnBoardingPage(activity) }

        assertEquals(R.id.fragmentMenu, nav.at())
        assertTrue(nav.currentBackStackEntry!!.arguments!!.getBoolean("isOnBoarding"))
        // The default is true, so reading false proves the app wrote the flag.
        assertFalse("the first run is over", prefs.getBoolean("AppLanguage", true))
        // The menu must list 8 feature cards before its Continue is pressed.
        waitUntil("the feature cards") {
            (activity.findViewById<RecyclerView>(R.id.rcvFeaturesMenu).adapter?.itemCount ?: 0) == 8
        }
        // Coming from the onboarding, the menu goes on to the dashboard.
        activity.findViewById<View>(R.id.mbContinueMenu).performClick()
        idle(2)
        assertEquals(R.id.fragmentDashboard, nav.at())
    }

    @Test
    fun laterRunsSkipLanguageAndOnboarding_andTheMenusOfferGoesOnToTheDashboard() {
        // commit() writes synchronously, so the activity built next reads the flag.
        prefs.edit().putBoolean("AppLanguage", false).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = activity.getNavController()
        idle(10)

        assertEquals(R.id.fragmentMenu, nav.at())
        assertFalse(nav.currentBackStackEntry!!.arguments!!.getBoolean("isOnBoarding"))
        // The whole back stack is checked, not just the current entry.
        val visited = nav.currentBackStack.value.map { it.destination.id }
        assertFalse(R.id.fragmentLanguage in visited || R.id.fragmentOnBoarding in visited)

        // A free user: Continue offers premium; closing the offer goes on to the dashboard.
        activity.findViewById<View>(R.id.mbContinueMenu).performClick()
        idle(1)
        // For a free user, the menu's Continue opens the weekly premium screen.
        assertEquals(R.id.weeklyPremiumFragment, nav.at())
        activity.findViewById<View>(R.id.mbCrossPremiumWeekly).performClick()
        idle(1)
        assertEquals(R.id.fragmentDashboard, nav.at())
    }

    @Test
    fun aSubscribersLaterRunGoesFromTheSplashToTheDashboard() {
        // Both flags are written together before launch.
        prefs.edit().putBoolean("AppLanguage", false).putBoolean("isBillingRequire", false).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(10)

        assertEquals(R.id.fragmentDashboard, activity.getNavController().at())
    }

    /** The first run up to the last onboarding page: the language list's Continue, three pages. */
    private fun lastOnBoardingPage(): Pair<MainActivity, NavController> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = activity.getNavController()
        idle(10)
        // Continues with the language already marked, the device's.
        activity.findViewById<View>(R.id.mbContinueLanguage).performClick()
        idle(1)
        repeat(3) { continueOnBoardingPage(activity) }
        // Three presses lead to page index 3, the fourth and last page.
        assertEquals(3, activity.findViewById<ViewPager2>(R.id.viewPagerOnBoarding).currentItem)
        return activity to nav
    }

    @Test
    fun remotePremiumFirstTimeSwitchOffersPremiumAfterTheLastPage() {
        // 1 picks the Black Friday offer; another non-zero value falls back to the weekly screen
        prefs.edit().putInt("PTPremiumFirstTime", 1).commit()
        val (activity, nav) = lastOnBoardingPage()
        continueOnBoardingPage(activity)

        // With the switch at 1, the last page leads to the Black Friday offer.
        assertEquals(R.id.premiumBlackFridayFragment, nav.at())
        val args = nav.currentBackStackEntry!!.arguments!!
        // The offer is told both that this is a first-time user and that it came from onboarding.
        assertTrue(args.getBoolean("firstTimeUser") && args.getBoolean("isFromOnBoarding"))
        // The first run counts as over even when it ends on the offer.
        assertFalse(prefs.getBoolean("AppLanguage", true))
    }

    @Test
    fun switchOffLeadsFromTheLastPageToTheMenu() {
        // A value of 0 turns the premium step off.
        prefs.edit().putInt("PTPremiumFirstTime", 0).commit()
        val (activity, nav) = lastOnBoardingPage()
        continueOnBoardingPage(activity)

        assertEquals(R.id.fragmentMenu, nav.at())
    }
}

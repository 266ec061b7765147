/*
 * Drives MainActivity under Robolectric through the seasonal premium screens of a first run and
 * checks which screen opens, the flags each screen reads from its arguments, and where its close
 * and purchase buttons lead. Every test builds a new activity through launch, which waits out the
 * splash until the language list shows. The onboarding tests then press the language screen's
 * Continue and four onboarding pages before checking the destination. The stored
 * "photo_editor_app" preferences and the Koin context carry state between steps. Because parts of
 * the flow run off the main thread, waiting mixes simulated looper time with short real sleeps.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.premium

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.navigation.NavDirections
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.FirebaseApp
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.events.ui.BaseFragmentPremiumEvent
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.activities.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import unnamed.ActionFragmentLanguageToPremiumBlackFridayFragment
import unnamed.ActionFragmentLanguageToPremiumChristmasFragment
import unnamed.PremiumChristmasFragmentArgs
import unnamed.PreferencesStore
import java.time.Duration

/**
 * The seasonal offers on a first run from the launcher: the onboarding's last page opens the one
 * the remote switch names; the language screen's directions open theirs with their arguments,
 * and each closes the way it came; a user who holds premium goes straight on.
 */
@RunWith(RobolectricTestRunner::class)
class EventPremiumTest {
    /**
     * The Robolectric application; the tests write its shared preferences before launch to steer
     * the path the app takes.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Stops the global Koin context that the tests read through GlobalContext, so no test finds
     * one left over from the test before.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * Runs five rounds of one simulated second of main-looper time, each followed by a 50 ms real
     * pause, so work that background threads post back between rounds still runs: about 5 s of
     * looper time and 250 ms of real time in all.
     */
    private fun idle() = repeat(5) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(50)
    }

    /** A first run from the launcher: the splash leads to the language list. */
    private fun launch(): MainActivity {
        // Firebase is initialised before the activity is built, so it is ready for anything that
        // uses it during setup.
        FirebaseApp.initializeApp(app)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Ten simulated seconds let the splash's delayed steps run; the assertion that follows
        // fails the test if the app stopped anywhere but the language list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(R.id.fragmentLanguage, activity.getNavController().currentDestination?.id)
        return activity
    }

    /**
     * Returns the fragment on top of the nav host in fcv_container_Main; the cast throws
     * ClassCastException if that screen is not a seasonal event screen.
     */
    private fun MainActivity.shown(): BaseFragmentPremiumEvent<*> =
        supportFragmentManager.findFragmentById(R.id.fcv_container_Main)!!
            .childFragmentManager.primaryNavigationFragment as BaseFragmentPremiumEvent<*>

    /** Presses the shown onboarding page's button once it is enabled (the page enables it after 2 s). */
    private fun MainActivity.continueOnBoardingPage() {
        // Polls at most 200 times, each round with a 25 ms real sleep and one second of looper
        // time, so the wait is capped at about 5 s of real time. Each round searches two
        // fragment-manager levels below the activity for the resumed page whose SCREEN_POSITION
        // argument equals the pager's current item, and takes that page's Continue button.
        var button: View? = null
        for (i in 0 until 200) {
            button = findViewById<ViewPager2>(R.id.viewPagerOnBoarding)?.let { pager ->
                supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                    .flatMap { it.childFragmentManager.fragments }
                    .firstOrNull { it.isResumed && it.arguments?.getInt("SCREEN_POSITION") == pager.currentItem }
                    ?.view?.findViewById<View>(R.id.mbContinueOnBoarding)
            }
            // Only an enabled button ends the search; a null or still-disabled button keeps the
            // loop going.
            if (button?.isEnabled == true) break
            Thread.sleep(25); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        // If the loop ran out, button is the last one found, or null, and a null value fails the
        // test here with a NullPointerException.
        button!!.performClick()
        idle()
    }

    @Test
    fun eachEventOpensWithItsArguments() {
        // Nothing in the build leads to these yet: the language screen's own directions (Christmas,
        // Black Friday), and New Year's destination with the editor's arguments.
        val opened = listOf<Pair<Int, NavDirections>>(
            R.id.premiumChristmasFragment to ActionFragmentLanguageToPremiumChristmasFragment(),
            R.id.premiumBlackFridayFragment to ActionFragmentLanguageToPremiumBlackFridayFragment(),
            R.id.premiumNewYearFragment to object : NavDirections {
                // The action id is the destination id itself, which NavController accepts as
                // direct navigation. The arguments come from the Christmas args class with
                // isFromEditorScreen = true, so this is the only case here that sets that flag
                // explicitly.
                override val actionId = R.id.premiumNewYearFragment
                override val arguments = PremiumChristmasFragmentArgs(isFromEditorScreen = true).toBundle()
            },
        )
        // Each case gets its own activity, so navigation from one case does not carry into the
        // next; finish and idle at the end of the loop tear it down.
        for ((destination, directions) in opened) {
            val activity = launch()
            val navController = activity.getNavController()
            navController.navigate(directions)
            idle()
            assertEquals(destination, navController.currentDestination?.id)
            // For each flag the screen must report what the directions' bundle says, and
            // getBoolean reads a missing key as false.
            val args = directions.arguments
            val screen = activity.shown()
            assertEquals(args.getBoolean("isFromSplash"), screen.isFromSplash)
            assertEquals(args.getBoolean("isFromOnBoarding"), screen.isFromOnboarding)
            assertEquals(args.getBoolean("isFromEditorScreen"), screen.isFromEditor)
            assertFalse(screen.isPremiumRestored)
            assertEquals(View.VISIBLE, screen.requireView().findViewById<View>(R.id.mbClosePremiumEvent).visibility)
            // Only the editor case checks the close. The listener on the screen's parent fragment
            // manager records the boolean sent under key "isFromEditorScreen", and the close must
            // return to the language list that the navigation started from.
            if (screen.isFromEditor) {
                var editorTold = false
                screen.parentFragmentManager.setFragmentResultListener("isFromEditorScreen", activity) { _, b ->
                    editorTold = b.getBoolean("isFromEditor")
                }
                screen.requireView().findViewById<View>(R.id.mbClosePremiumEvent).performClick()
                idle()
                assertEquals(R.id.fragmentLanguage, navController.currentDestination?.id)
                assertTrue(editorTold)
            }
            activity.finish()
            idle()
        }
    }

    @Test
    fun firstRunRemoteSwitchPicksTheOfferElseTheWeeklyScreen() {
        // 1 (Black Friday) and 0 (no offer) are FirstRunTest's.
        for ((switch, destination) in mapOf(2 to R.id.premiumThanksgivingFragment, 7 to R.id.weeklyPremiumFragment)) {
            // Clearing the preferences first stops an earlier round's keys from leaking in. Then
            // "PTPremiumFirstTime" holds the switch: 2 must lead to the Thanksgiving offer and 7
            // to the weekly screen.
            app.getSharedPreferences("photo_editor_app", Context.MODE_PRIVATE).edit().clear().putInt("PTPremiumFirstTime", switch).commit()
            val activity = launch()
            activity.findViewById<View>(R.id.mbContinueLanguage).performClick()
            idle()
            // Four presses walk through the onboarding pages; the last press leads to the screen
            // the switch picks.
            repeat(4) { activity.continueOnBoardingPage() }
            assertEquals("switch $switch", destination, activity.getNavController().currentDestination?.id)
            val screen = activity.supportFragmentManager.findFragmentById(R.id.fcv_container_Main)!!
                .childFragmentManager.primaryNavigationFragment!!
            // The isFromOnboarding check applies only when the shown screen is a seasonal event
            // screen.
            if (screen is BaseFragmentPremiumEvent<*>) assertTrue(screen.isFromOnboarding)
            activity.finish()
            idle()
        }
    }

    /** Premium held from the Black Friday offer on (set by test code only): its close goes straight on and no ad is asked for. */
    @Test
    fun premiumUserClosingAFirstRunOfferGoesStraightOnAndNoAdIsRequested() {
        // Switch value 1 makes the end of onboarding open the Black Friday offer.
        app.getSharedPreferences("photo_editor_app", Context.MODE_PRIVATE).edit().putInt("PTPremiumFirstTime", 1).commit()
        val activity = launch()
        val navController = activity.getNavController()
        activity.findViewById<View>(R.id.mbContinueLanguage).performClick()
        idle()
        repeat(4) { activity.continueOnBoardingPage() }
        assertEquals(R.id.premiumBlackFridayFragment, navController.currentDestination?.id)
        // The free-user flag is cleared only after the offer is open. It goes through the
        // PreferencesStore that the app resolves from Koin, so the close sees the new value.
        GlobalContext.get().get<PreferencesStore>().setFreeUser(false)
        // Clearing the log leaves only the ad messages written after the close.
        ShadowLog.clear()
        activity.shown().requireView().findViewById<View>(R.id.mbClosePremiumEvent).performClick()
        // A single simulated second with no real sleep; the assertions below depend only on
        // main-thread work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(R.id.fragmentDashboard, navController.currentDestination?.id)
        // The "TAG_ADS" log must show the interstitial load turned down for a premium user, and
        // must show no load failure.
        val adLogs = ShadowLog.getLogsForTag("TAG_ADS").map { it.msg }
        assertTrue(adLogs.toString(), adLogs.any { it.endsWith("loadInterstitial: Premium user") })
        assertFalse(adLogs.toString(), adLogs.any { it.contains("onAdFailedToLoad") })
    }

    /** A free user's purchase on the first run's Black Friday offer: the store refuses, the user is told and stays. */
    @Test
    fun refusedPurchaseOnASeasonalOfferIsToldAndTheUserStaysFree() {
        app.getSharedPreferences("photo_editor_app", Context.MODE_PRIVATE).edit().putInt("PTPremiumFirstTime", 1).commit()
        val activity = launch()
        activity.findViewById<View>(R.id.mbContinueLanguage).performClick()
        idle()
        repeat(4) { activity.continueOnBoardingPage() }
        assertEquals(R.id.premiumBlackFridayFragment, activity.getNavController().currentDestination?.id)

        // No store answers under Robolectric. The purchase button must show a toast other than
        // purchased_successfully, leave isFreeUser true and keep the Black Friday screen open.
        activity.shown().requireView().findViewById<View>(R.id.mbContinuePremiumEvent).performClick()
        idle()
        val told = ShadowToast.getTextOfLatestToast()
        assertNotNull("the refusal is shown", told)
        assertNotEquals(activity.getString(R.string.purchased_successfully), told)
        assertTrue("nothing bought", GlobalContext.get().get<PreferencesStore>().isFreeUser())
        assertEquals(R.id.premiumBlackFridayFragment, activity.getNavController().currentDestination?.id)
    }
}

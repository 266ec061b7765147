package minebex.photoeditor.layout.collagemaker.photo.grid.premium

import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.FirebaseApp
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.activities.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import unnamed.PreferencesStore
import java.time.Duration

/** A user who holds premium (set here, by test code only) is let through and asked for no ads. */
@RunWith(RobolectricTestRunner::class)
class PremiumUserTest {

    @After
    fun tearDown() = stopKoin()

    /** Presses the shown onboarding page's button once it is enabled (the page enables it after 2 s). */
    private fun MainActivity.continueOnBoardingPage() {
        var button: View? = null
        for (i in 0 until 200) {
            button = findViewById<ViewPager2>(R.id.viewPagerOnBoarding)?.let { pager ->
                supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                    .flatMap { it.childFragmentManager.fragments }
                    .firstOrNull { it.isResumed && it.arguments?.getInt("SCREEN_POSITION") == pager.currentItem }
                    ?.view?.findViewById<View>(R.id.mbContinueOnBoarding)
            }
            if (button?.isEnabled == true) break
            Thread.sleep(25); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        button!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** A first run from the launcher with the remote switch on Black Friday: language, four onboarding pages, the offer, premium held. */
    @Test
    fun premiumUserClosingAFirstRunOfferGoesStraightOnAndNoAdIsRequested() {
        val app = RuntimeEnvironment.getApplication()
        FirebaseApp.initializeApp(app)
        app.getSharedPreferences("photo_editor_app", 0).edit().putInt("PTPremiumFirstTime", 1).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        val navController = activity.getNavController()
        activity.findViewById<View>(R.id.mbContinueLanguage).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        repeat(4) { activity.continueOnBoardingPage() }
        assertEquals(R.id.premiumBlackFridayFragment, navController.currentDestination?.id)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        // The user holds premium from here on (set by test code only).
        GlobalContext.get().get<PreferencesStore>().setFreeUser(false)
        ShadowLog.clear()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fcv_container_Main)!!
            .childFragmentManager.primaryNavigationFragment!!
        screen.requireView().findViewById<View>(R.id.mbClosePremiumEvent).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(R.id.fragmentDashboard, navController.currentDestination?.id)
        val adLogs = ShadowLog.getLogsForTag("TAG_ADS").map { it.msg }
        assertTrue(adLogs.toString(), adLogs.any { it.endsWith("loadInterstitial: Premium user") })
        assertFalse(adLogs.toString(), adLogs.any { it.contains("onAdFailedToLoad") })
    }
}

package minebex.photoeditor.layout.collagemaker.photo.grid.premium

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.google.firebase.FirebaseApp
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.premiumWeekly.ui.WeeklyPremiumFragment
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
import org.robolectric.shadows.ShadowToast
import unnamed.PreferencesStore
import java.time.Duration

/**
 * The premium screens as a user meets them from the launcher, on the real Play Billing client
 * that no store answers under Robolectric.
 */
@RunWith(RobolectricTestRunner::class)
class WeeklyPremiumTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopKoin()

    private fun idle(seconds: Long = 1) {
        // The purchase path hops to background threads (billing client, IO dispatcher).
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
            Thread.sleep(50)
        }
    }

    /** A later run (the first run is over) from the launcher: a free user's splash leads to the menu, a subscriber's to the dashboard. */
    private fun launch(subscriber: Boolean = false): MainActivity {
        FirebaseApp.initializeApp(app)
        val prefs = app.getSharedPreferences("photo_editor_app", 0).edit().putBoolean("AppLanguage", false)
        if (subscriber) prefs.putBoolean("isBillingRequire", false)
        prefs.commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        return activity
    }

    private fun MainActivity.screen(): Fragment =
        supportFragmentManager.findFragmentById(R.id.fcv_container_Main)!!.childFragmentManager.primaryNavigationFragment!!

    /** The menu's Continue offers a free user the weekly screen. */
    private fun MainActivity.continueFromTheMenu() {
        assertEquals(R.id.fragmentMenu, getNavController().currentDestination?.id)
        findViewById<View>(R.id.mbContinueMenu).performClick()
        idle()
        assertEquals(R.id.weeklyPremiumFragment, getNavController().currentDestination?.id)
    }

    @Test
    fun refusedPurchaseIsToldAndTheUserClosesTheOfferStillFree() {
        val activity = launch()
        activity.continueFromTheMenu()
        val screen = activity.screen() as WeeklyPremiumFragment
        assertFalse("a later run", screen.args.isFirstTimeUser)

        screen.requireView().findViewById<View>(R.id.mbContinuePremiumWeekly).performClick()
        idle()
        val told = ShadowToast.getTextOfLatestToast()
        assertNotNull("the refusal is shown", told)
        assertNotEquals(activity.getString(R.string.purchased_successfully), told)
        assertTrue("nothing bought", GlobalContext.get().get<PreferencesStore>().isFreeUser())
        assertEquals(R.id.weeklyPremiumFragment, activity.getNavController().currentDestination?.id)

        screen.requireView().findViewById<View>(R.id.mbCrossPremiumWeekly).performClick()
        idle()
        assertEquals(R.id.fragmentDashboard, activity.getNavController().currentDestination?.id)
    }

    @Test
    fun dashboardPremiumScreenWhosePricesFailIsToldAndCloses() {
        val activity = launch()
        activity.continueFromTheMenu()
        activity.findViewById<View>(R.id.mbCrossPremiumWeekly).performClick()
        idle()
        val navController = activity.getNavController()
        val opened = mutableListOf<Int>()
        navController.addOnDestinationChangedListener { _, destination, _ -> opened += destination.id }
        // The dashboard offers a free user its premium screen 2 s after it opens (on a background dispatcher).
        Thread.sleep(2600)
        idle()
        // No store answers its price request: it tells so and closes, nothing bought.
        assertEquals(listOf(R.id.fragmentDashboard, R.id.premiumFragment, R.id.fragmentDashboard), opened)
        assertEquals(activity.getString(R.string.something_went_wrong_try_again_later), ShadowToast.getTextOfLatestToast())
        assertTrue("nothing bought", GlobalContext.get().get<PreferencesStore>().isFreeUser())
    }

    @Test
    fun premiumOfferRefusedPurchaseIsToldAndItsCloseGoesBack() {
        val activity = launch(subscriber = true)
        val navController = activity.getNavController()
        assertEquals(R.id.fragmentDashboard, navController.currentDestination?.id)
        // Nothing in the build leads here yet: the program's own call (PremiumOfferFragmentEffectHandler).
        navController.navigate(R.id.premiumOfferFragment)
        idle()
        val view = activity.screen().requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.mbClosePremiumOffer).visibility)
        // Its purchase is refused by the store: told, and the offer stays.
        view.findViewById<View>(R.id.mbContinuePremiumOffer).performClick()
        idle()
        assertNotNull("the refusal is shown", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.premiumOfferFragment, navController.currentDestination?.id)

        view.findViewById<View>(R.id.mbClosePremiumOffer).performClick()
        idle()
        assertEquals(R.id.fragmentDashboard, navController.currentDestination?.id)
    }
}

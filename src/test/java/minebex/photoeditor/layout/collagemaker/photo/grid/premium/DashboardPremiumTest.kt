package minebex.photoeditor.layout.collagemaker.photo.grid.premium

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.FirebaseApp
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.dashboard.FragmentDashboard
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.activities.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Premium as the dashboard offers it: the automatic offer 2 s after the dashboard opens (once, and
 * only to a free user; without a store it tells and closes), and the settings card's subscription screen for a buyer (premium set here,
 * by test code only). The main graph starts on the dashboard in test code.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardPremiumTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: MainActivity

    @After
    fun tearDown() = stopKoin()

    /**
     * A later run from the launcher (the first run is over): a buyer goes from the splash to the
     * dashboard; a free user from the splash to the menu, whose Continue offers the weekly premium
     * screen, and its close goes on to the dashboard.
     */
    private fun openDashboard(premiumPlan: String? = null) {
        FirebaseApp.initializeApp(app)
        val prefs = app.getSharedPreferences("photo_editor_app", 0).edit().putBoolean("AppLanguage", false)
        // A buyer, set by test code: the stored purchase state the billing sync writes.
        if (premiumPlan != null) prefs.putBoolean("isBillingRequire", false).putString("billingType", premiumPlan)
        prefs.commit()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        if (premiumPlan == null) {
            assertEquals(R.id.fragmentMenu, current())
            activity.findViewById<View>(R.id.mbContinueMenu).performClick()
            idle()
            activity.findViewById<View>(R.id.mbCrossPremiumWeekly).performClick()
            idle()
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** The offer waits 2 s on a background dispatcher, so real time passes before the main looper runs. */
    private fun waitPastOfferDelay() {
        Thread.sleep(2600)
        idle()
    }

    private fun current() = activity.getNavController().currentDestination!!.id

    @Test
    fun freeUserIsOfferedPremiumOnceAfterTwoSeconds() {
        openDashboard()
        assertEquals(R.id.fragmentDashboard, current())
        val opened = mutableListOf<Int>()
        activity.getNavController().addOnDestinationChangedListener { _, destination, _ -> opened += destination.id }
        waitPastOfferDelay()
        assertEquals(listOf(R.id.fragmentDashboard, R.id.premiumFragment, R.id.fragmentDashboard), opened)
        // With no store here its prices fail to load: it tells so and closes.
        assertEquals(app.getString(R.string.something_went_wrong_try_again_later), ShadowToast.getTextOfLatestToast())

        // Back on the dashboard, the offer already made does not open again.
        waitPastOfferDelay()
        assertEquals(R.id.fragmentDashboard, current())
        assertEquals(3, opened.size)
    }

    @Test
    fun premiumUserIsNotOfferedPremium() {
        openDashboard(premiumPlan = "Yearly")
        waitPastOfferDelay()
        assertEquals(R.id.fragmentDashboard, current())
    }

    @Test
    fun buyerTappingThePremiumCardSeesTheStoredPlanAndCanManageIt() {
        openDashboard(premiumPlan = "Yearly")
        val dashboard = (activity.supportFragmentManager.findFragmentById(R.id.fcv_container_Main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as FragmentDashboard
        activity.findViewById<View>(R.id.fragmentSetting).performClick()
        idle()
        dashboard.requireView().findViewById<View>(R.id.ifv_card_Settings).performClick()
        idle()
        assertEquals(R.id.fragmentSubscribed, current())

        val screen = activity.findViewById<View>(R.id.fcv_container_Main)
        assertTrue(screen.findViewById<TextView>(R.id.body).text.contains("Yearly"))
        val manage = screen.findViewById<View>(R.id.untrial)
        assertEquals(View.VISIBLE, manage.visibility)
        manage.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://play.google.com/store/account/subscriptions?package=" + app.packageName, intent.dataString)

        screen.findViewById<View>(R.id.backButton).performClick()
        idle()
        assertEquals(R.id.fragmentDashboard, current())
    }
}

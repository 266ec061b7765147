package minebex.photoeditor.layout.collagemaker.photo.grid.premium

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import com.google.firebase.FirebaseApp
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.premiumWeekly.ui.WeeklyPremiumFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.activities.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The weekly premium offer as a new user meets it, on the real Play Billing client that no store
 * answers under Robolectric.
 */
@RunWith(RobolectricTestRunner::class)
class WeeklyPremiumTest {

    @After
    fun tearDown() = stopKoin()

    private fun idle(seconds: Long = 1) {
        // The purchase path hops to background threads (billing client, IO dispatcher).
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
            Thread.sleep(50)
        }
    }

    /** MainActivity with the main graph started on a plain screen, then the global premium action. */
    private fun openWeeklyFromGraph(): MainActivity = openFromGraph(R.id.action_global_weeklyPremiumFragment, WeeklyArgs.firstRun())

    private fun openFromGraph(action: Int, args: android.os.Bundle): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navController = activity.getNavController()
        val graph = navController.navInflater.inflate(R.navigation.nav_graph_main)
        val fragments = navController.navigatorProvider.getNavigator(FragmentNavigator::class.java)
        graph.addDestination(FragmentNavigator.Destination(fragments).apply {
            id = R.id.fragmentShare; setClassName(Fragment::class.java.name)
        })
        graph.setStartDestination(R.id.fragmentShare)
        navController.graph = graph
        navController.navigate(action, args)
        idle()
        return activity
    }

    private object WeeklyArgs {
        fun firstRun() = unnamed.WeeklyPremiumFragmentArgs(isFirstTimeUser = true).toBundle()
    }

    @Test
    fun refusedPurchaseIsToldAndTheUserClosesTheOfferStillFree() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        val activity = openWeeklyFromGraph()
        val navController = activity.getNavController()
        assertEquals(R.id.weeklyPremiumFragment, navController.currentDestination?.id)
        val host = activity.supportFragmentManager.findFragmentById(R.id.fcv_container_Main)!!
        val screen = host.childFragmentManager.primaryNavigationFragment as WeeklyPremiumFragment
        assertTrue(screen.args.isFirstTimeUser)

        screen.requireView().findViewById<View>(R.id.mbContinuePremiumWeekly).performClick()
        idle()

        val told = ShadowToast.getTextOfLatestToast()
        assertNotNull("the refusal is shown", told)
        assertNotEquals(activity.getString(R.string.purchased_successfully), told)
        assertTrue("nothing bought", GlobalContext.get().get<PreferencesStore>().isFreeUser())
        assertEquals(R.id.weeklyPremiumFragment, navController.currentDestination?.id)

        screen.requireView().findViewById<View>(R.id.mbCrossPremiumWeekly).performClick()
        idle()
        assertEquals(R.id.fragmentShare, navController.currentDestination?.id)
    }

    @Test
    fun dashboardPremiumScreenRefusedPurchaseIsToldAndCloses() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        // The dashboard's action_fragmentDashboard_to_fragmentPremium lands here (its part adds it).
        val activity = openFromGraph(R.id.premiumFragment, unnamed.PremiumArgs().toBundle())
        val navController = activity.getNavController()
        assertEquals(R.id.premiumFragment, navController.currentDestination?.id)
        val view = activity.supportFragmentManager.findFragmentById(R.id.fcv_container_Main)!!
            .childFragmentManager.primaryNavigationFragment!!.requireView()

        view.findViewById<View>(R.id.clPackageOnePremium).performClick()
        view.findViewById<View>(R.id.mbContinuePremium).performClick()
        idle()
        assertNotNull("the refusal is shown", ShadowToast.getTextOfLatestToast())
        assertTrue("nothing bought", GlobalContext.get().get<PreferencesStore>().isFreeUser())

        view.findViewById<View>(R.id.mbClosePremium).performClick()
        idle()
        assertEquals(R.id.fragmentShare, navController.currentDestination?.id)
    }

    @Test
    fun premiumOfferShowsAndItsCloseGoesBack() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        val activity = openFromGraph(R.id.premiumOfferFragment, android.os.Bundle())
        val navController = activity.getNavController()
        assertEquals(R.id.premiumOfferFragment, navController.currentDestination?.id)
        val view = activity.supportFragmentManager.findFragmentById(R.id.fcv_container_Main)!!
            .childFragmentManager.primaryNavigationFragment!!.requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.mbClosePremiumOffer).visibility)

        view.findViewById<View>(R.id.mbClosePremiumOffer).performClick()
        idle()
        assertEquals(R.id.fragmentShare, navController.currentDestination?.id)
    }
}

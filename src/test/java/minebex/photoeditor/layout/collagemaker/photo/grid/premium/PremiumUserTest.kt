package minebex.photoeditor.layout.collagemaker.photo.grid.premium

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavAction
import androidx.navigation.fragment.FragmentNavigator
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
import unnamed.PremiumBlackFridayFragmentArgs
import unnamed.PreferencesStore
import java.time.Duration

/** A user who holds premium (set here, by test code only) is let through and asked for no ads. */
@RunWith(RobolectricTestRunner::class)
class PremiumUserTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun premiumUserClosingAFirstRunOfferGoesStraightOnAndNoAdIsRequested() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        GlobalContext.get().get<PreferencesStore>().setFreeUser(false)
        ShadowLog.clear()
        val navController = activity.getNavController()
        val graph = navController.navInflater.inflate(R.navigation.nav_graph_main)
        val fragments = navController.navigatorProvider.getNavigator(FragmentNavigator::class.java)
        for (id in listOf(R.id.fragmentShare, R.id.fragmentDashboard)) {
            graph.addDestination(FragmentNavigator.Destination(fragments).apply { this.id = id; setClassName(Fragment::class.java.name) })
        }
        // The dashboard's global action (its part adds it to the graph).
        graph.putAction(R.id.action_global_fragmentDashboard, NavAction(R.id.fragmentDashboard))
        graph.setStartDestination(R.id.fragmentShare)
        navController.graph = graph

        navController.navigate(
            R.id.action_global_premiumBlackFridayFragmentPopped,
            PremiumBlackFridayFragmentArgs(firstTimeUser = true, isFromSplash = true).toBundle()
        )
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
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

package minebex.photoeditor.layout.collagemaker.photo.grid.premium

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import com.google.firebase.FirebaseApp
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.events.ui.BaseFragmentPremiumEvent
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.activities.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.PremiumBlackFridayFragmentArgs
import unnamed.PremiumChristmasFragmentArgs
import unnamed.PremiumThanksgivingFragmentArgs
import java.time.Duration

/** The seasonal offers open from their actions with their arguments and close the way they came. */
@RunWith(RobolectricTestRunner::class)
class EventPremiumTest {

    @After
    fun tearDown() = stopKoin()

    private fun idle() = repeat(5) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(50)
    }

    private fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navController = activity.getNavController()
        val graph = navController.navInflater.inflate(R.navigation.nav_graph_main)
        val fragments = navController.navigatorProvider.getNavigator(FragmentNavigator::class.java)
        graph.addDestination(FragmentNavigator.Destination(fragments).apply {
            id = R.id.fragmentShare; setClassName(Fragment::class.java.name)
        })
        graph.setStartDestination(R.id.fragmentShare)
        navController.graph = graph
        return activity
    }

    private fun MainActivity.shown(): BaseFragmentPremiumEvent<*> =
        supportFragmentManager.findFragmentById(R.id.fcv_container_Main)!!
            .childFragmentManager.primaryNavigationFragment as BaseFragmentPremiumEvent<*>

    @Test
    fun eachEventOpensFromItsActionWithItsArguments() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        val splash = PremiumBlackFridayFragmentArgs(firstTimeUser = true, isFromSplash = true).toBundle()
        val opened = listOf<Triple<Int, Int, Bundle>>(
            Triple(R.id.action_global_premiumBlackFridayFragmentPopped, R.id.premiumBlackFridayFragment, splash),
            Triple(R.id.action_global_premiumThanksgivingFragmentPopped, R.id.premiumThanksgivingFragment,
                PremiumThanksgivingFragmentArgs(isFromOnBoarding = true).toBundle()),
            // Christmas and New Year are reached by the language screen's actions (first run); here
            // by their destinations with the same arguments.
            Triple(R.id.premiumChristmasFragment, R.id.premiumChristmasFragment,
                PremiumChristmasFragmentArgs(isFromEditorScreen = true).toBundle()),
            Triple(R.id.premiumNewYearFragment, R.id.premiumNewYearFragment,
                PremiumChristmasFragmentArgs(isFromEditorScreen = true).toBundle()),
        )
        for ((action, destination, args) in opened) {
            val activity = start()
            val navController = activity.getNavController()
            navController.navigate(action, args)
            idle()
            assertEquals(destination, navController.currentDestination?.id)
            val screen = activity.shown()
            assertEquals(args.getBoolean("isFromSplash"), screen.isFromSplash)
            assertEquals(args.getBoolean("isFromOnBoarding"), screen.isFromOnboarding)
            assertEquals(args.getBoolean("isFromEditorScreen"), screen.isFromEditor)
            assertFalse(screen.isPremiumRestored)
            assertEquals(View.VISIBLE, screen.requireView().findViewById<View>(R.id.mbClosePremiumEvent).visibility)
            if (screen.isFromEditor) {
                var editorTold = false
                screen.parentFragmentManager.setFragmentResultListener("isFromEditorScreen", activity) { _, b ->
                    editorTold = b.getBoolean("isFromEditor")
                }
                screen.requireView().findViewById<View>(R.id.mbClosePremiumEvent).performClick()
                idle()
                assertEquals(R.id.fragmentShare, navController.currentDestination?.id)
                assertTrue(editorTold)
            }
            activity.finish()
            idle()
        }
    }

    @Test
    fun firstRunRemoteSwitchPicksTheOfferElseTheWeeklyScreen() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        val expected = mapOf(
            0 to R.id.weeklyPremiumFragment,
            1 to R.id.premiumBlackFridayFragment,
            2 to R.id.premiumThanksgivingFragment,
            7 to R.id.weeklyPremiumFragment,
        )
        for ((switch, destination) in expected) {
            val activity = start()
            // As onboarding asks for it (PTPremiumFirstTime): first-time user, from onboarding.
            val directions = unnamed.PremiumNavigation.toPremium(switch, true, true)
                ?: unnamed.PremiumDirection(true, true)
            activity.getNavController().navigate(directions)
            idle()
            assertEquals("switch $switch", destination, activity.getNavController().currentDestination?.id)
            val screen = activity.supportFragmentManager.findFragmentById(R.id.fcv_container_Main)!!
                .childFragmentManager.primaryNavigationFragment!!
            if (screen is BaseFragmentPremiumEvent<*>) assertTrue(screen.isFromOnboarding)
            activity.finish()
            idle()
        }
    }
}

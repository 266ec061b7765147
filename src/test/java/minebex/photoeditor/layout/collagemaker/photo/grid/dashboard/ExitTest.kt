/*
 * Drives MainActivity under Robolectric to the exit screen and checks where each of its three
 * buttons leads. openExit seeds the shared preferences, builds the activity, runs the main looper
 * until the dashboard shows, then opens the exit screen and returns the activity with that
 * screen's binding. tearDown stops Koin after every test.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.dashboard

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.FirebaseApp
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.activities.MainActivity
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.exit.FragmentExit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.security.Permission
import java.time.Duration
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.templates.ui.pager.TemplateListFragment
import unnamed.FragmentExitBinding

/**
 * The exit screen over the dashboard: stay pops back, try templates takes the templates action,
 * exit stops Koin and asks the JVM to end (refused here by a security manager).
 */
@RunWith(RobolectricTestRunner::class)
class ExitTest {
    @After
    fun tearDown() = stopKoin()

    /**
     * Moves the main looper's clock on by one second and runs everything due in that window, so
     * posted navigation and fragment transactions finish before the next check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun openExit(): Pair<MainActivity, FragmentExitBinding> {
        val app = RuntimeEnvironment.getApplication()
        FirebaseApp.initializeApp(app)
        // A buyer's later run, so the splash leads to the dashboard and its automatic premium
        // offer (2 s) does not replace it here
        app.getSharedPreferences("photo_editor_app", 0).edit()
            .putBoolean("AppLanguage", false).putBoolean("isBillingRequire", false).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Ten seconds of looper time let the start-up screens post their navigation; the assertion
        // below fails if the dashboard is not showing by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        val nav = activity.getNavController()
        assertEquals(R.id.fragmentDashboard, nav.currentDestination!!.id)
        idle()
        activity.navigateToExit()
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fcv_container_Main) as NavHostFragment
        // The shown destination's fragment is the nav host's primary navigation fragment; the cast
        // fails if anything but FragmentExit is on top.
        val exit = host.childFragmentManager.primaryNavigationFragment as FragmentExit
        return activity to exit.binding as FragmentExitBinding
    }

    @Test
    fun stayGoesBackToTheDashboardAndTemplatesTakesTheTemplatesAction() {
        val (activity, binding) = openExit()
        val nav = activity.getNavController()
        assertEquals(R.id.fragmentExit, nav.currentDestination!!.id)
        binding.btnExit.performClick()
        idle()
        assertEquals(R.id.fragmentDashboard, nav.currentDestination!!.id)

        // A fresh trip to the exit screen needs a fresh binding lookup below, since the first exit
        // fragment was popped.
        activity.navigateToExit()
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fcv_container_Main) as NavHostFragment
        ((host.childFragmentManager.primaryNavigationFragment as FragmentExit).binding as FragmentExitBinding)
            .toolbar.btnBack.performClick()
        idle()
        assertEquals(R.id.templatesFragment, nav.currentDestination!!.id)
        // The templates' pages load on IO threads; let them finish before Koin stops
        val end = System.currentTimeMillis() + 10_000
        // Polls for up to ten seconds of wall time. Each pass runs 100 ms of looper time and
        // sleeps 20 ms so background threads can post back, and the loop stops once a resumed
        // TemplateListFragment is among the templates screen's children. On timeout the loop
        // simply ends without failing.
        while (System.currentTimeMillis() < end && host.childFragmentManager.primaryNavigationFragment!!
                .childFragmentManager.fragments.none { it is TemplateListFragment && it.isResumed }) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun exitStopsKoinThenEndsTheProcess() {
        val (_, binding) = openExit()
        val exitStatus = intArrayOf(0)
        System.setSecurityManager(object : SecurityManager() {
            // An empty check lets every other permission pass, so only exit is intercepted.
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) {
                exitStatus[0] = status
                // Throwing stops the exit and unwinds out of performClick into the catch below.
                throw SecurityException("exit refused in test")
            }
        })
        try {
            binding.btnCancel.performClick()
        } catch (refused: SecurityException) {
        } finally {
            // Clearing the manager in finally keeps it from outliving this test, whatever the
            // click throws.
            System.setSecurityManager(null)
        }
        // -1 is the status the click handed to exit. Because the refusal unwinds out of the
        // handler, a null Koin context below can only come from a stop made before the exit call.
        assertEquals(-1, exitStatus[0])
        assertNull(GlobalContext.getOrNull())
    }
}

/*
 * Checks a cold start under Robolectric. The manifest's Application must be App and its launcher
 * activity MainActivity. After three seconds of simulated main-looper time, Koin must hold a
 * billing source that has started and the user must still be free. The main container must host a
 * NavHostFragment and the banner container must be gone. Koin is stopped after each test so the
 * next test's application can start it again.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.FirebaseApp
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.billing.dataSource.BillingDataSource
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.activities.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.PreferencesStore
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun appStartsKoinAndBillingAndMainActivityHostsTheMainGraph() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue("App comes from the manifest", app is App)
        FirebaseApp.initializeApp(app) // FirebaseInitProvider's work; Robolectric starts no provider
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)

        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        // Runs the delayed main-looper work posted during startup, up to three simulated seconds,
        // before anything is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        val koin = GlobalContext.get()
        assertTrue("billing started once Koin was up", koin.get<BillingDataSource>().started.get())
        assertTrue("nobody has bought anything: the user stays free", koin.get<PreferencesStore>().isFreeUser)
        // Looks the host up by container id, so this checks only that the activity's layout hosts
        // navigation, not which destination shows.
        val host = activity.supportFragmentManager.findFragmentById(R.id.fcv_container_Main)
        assertTrue(host is NavHostFragment)
        assertEquals(View.GONE, activity.binding.bannerContainer.visibility)
    }
}

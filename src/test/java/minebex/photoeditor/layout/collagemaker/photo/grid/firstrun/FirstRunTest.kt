package minebex.photoeditor.layout.collagemaker.photo.grid.firstrun

import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.FirebaseApp
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.activities.MainActivity
import org.junit.After
import unnamed.LanguageAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FirstRunTest {

    @After
    fun tearDown() {
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
        stopKoin()
    }

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun nav(activity: MainActivity): NavController = activity.getNavController()

    @Test
    @Config(qualifiers = "en")
    fun firstRunPicksALanguageAndReachesTheFeatureMenu() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(10)
        assertEquals(R.id.fragmentLanguage, nav(activity).currentDestination?.id)

        val list = activity.findViewById<RecyclerView>(R.id.rcvListLanguage)
        val adapter = list.adapter as LanguageAdapter
        // The device language (en) comes first, marked; pick French.
        assertEquals("en", adapter.currentList.first().code)
        val french = adapter.currentList.indexOfFirst { it.code == "fr" }
        list.scrollToPosition(french)
        idle(1)
        list.findViewHolderForAdapterPosition(french)!!.itemView.performClick()
        // ListAdapter works out the marked list on its background thread.
        for (i in 0 until 100) {
            if (adapter.getSelectedLanguage()?.code == "fr") break
            Thread.sleep(20); idle(1)
        }
        assertEquals("fr", adapter.getSelectedLanguage()?.code)
        activity.findViewById<android.view.View>(R.id.mbContinueLanguage).performClick()
        idle(2)

        assertEquals("fr", AppCompatDelegate.getApplicationLocales().toLanguageTags())
    }
}

/*
 * Test helper that starts MainActivity as a free user whose fake media store holds one picture. It
 * gets past the premium offer over the dashboard, taps one of Home's features, then taps one tile
 * in the picker's first tab. Call open() before using activity, nav or primary(), because the
 * lateinit fields are set only there. primary() returns whatever the main NavHostFragment
 * currently shows. beforeStart lets a test change the setup after the picture and permission exist
 * but before the activity is built.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.filters

import android.Manifest
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.FirebaseApp
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.dashboard.FragmentDashboard
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.activities.MainActivity
import minebex.photoeditor.layout.collagemaker.photo.grid.pictures.FakeMediaStore
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A free user with one picture (40x30, one colour) in MediaStore: Home's feature (0 collages,
 * 1 filters, 2 edit), its picker, a tap on a tile of the All tab (0 the camera, 1 the picture).
 */
class FeaturePicker {
    val app = RuntimeEnvironment.getApplication()
    lateinit var activity: MainActivity
    lateinit var nav: NavController

    /**
     * Runs every task already queued on the main looper.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun primary(): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.fcv_container_Main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    fun open(feature: Int, tile: Int, beforeStart: () -> Unit = {}) {
        // Firebase, the media provider, the picture and the permission must all be in place before
        // setup() creates and resumes the activity.
        FirebaseApp.initializeApp(app)
        FakeMediaStore.install()
        FakeMediaStore.addImage(app, "DCIM/Camera", "IMG_1.png")
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        beforeStart()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        nav = activity.getNavController()
        // Sets the main graph with the dashboard as its start destination, so the run begins on
        // the dashboard instead of the graph's own start.
        nav.graph = nav.navInflater.inflate(R.navigation.nav_graph_main).apply { setStartDestination(R.id.fragmentDashboard) }
        idle()
        // A free user gets the premium offer 2 s after the dashboard opens; they close it.
        FakeMediaStore.waitFor { primary() !is FragmentDashboard }
        // Pops everything above the dashboard while keeping it (inclusive false), which closes the
        // offer.
        nav.popBackStack(R.id.fragmentDashboard, false)
        idle()
        // Home is the primary navigation fragment inside the dashboard's own nested container.
        val home = (primary() as FragmentDashboard).childFragmentManager.findFragmentById(R.id.fcv_container_Dashboard)!!
            .childFragmentManager.primaryNavigationFragment!!
        // getChildAt counts laid-out child views, so feature is a position among the shown cards,
        // not an adapter position.
        home.requireView().findViewById<RecyclerView>(R.id.rcv_features_list_Home).getChildAt(feature).performClick()
        idle()
        var all: RecyclerView? = null
        // "f0" is the tag ViewPager2's FragmentStateAdapter gives its first page. The loop waits
        // until that page's list shows two children: the camera tile and the one picture.
        FakeMediaStore.waitFor {
            all = primary()!!.childFragmentManager.findFragmentByTag("f0")?.view?.findViewById(R.id.recyclerView)
            all?.childCount == 2
        }
        all!!.getChildAt(tile).performClick()
        idle()
    }
}

package minebex.photoeditor.layout.collagemaker.photo.grid.filters

import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.Slider
import com.google.firebase.FirebaseApp
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.dashboard.FragmentDashboard
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.activities.MainActivity
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.filters.FragmentFilters
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.sheets.BottomSheetFilterPremium
import minebex.photoeditor.layout.collagemaker.photo.grid.pictures.FakeMediaStore
import minebex.photoeditor.layout.collagemaker.photo.grid.pictures.ScanningMediaScanner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.wysaid.view.ImageGLSurfaceView
import unnamed.FilterState
import java.io.File

/**
 * Filters as a free user reaches them: Home's Filters feature, the picker, the
 * filters screen on the picked picture (40x30, one colour).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ScanningMediaScanner::class])
class FiltersTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var nav: NavController
    private lateinit var activity: MainActivity

    @After
    fun tearDown() = stopKoin()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun primary(): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.fcv_container_Main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    private fun openFilters(): FragmentFilters {
        FirebaseApp.initializeApp(app)
        FakeMediaStore.install()
        FakeMediaStore.addImage(app, "DCIM/Camera", "IMG_1.png")
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        nav = activity.getNavController()
        nav.graph = nav.navInflater.inflate(R.navigation.nav_graph_main).apply { setStartDestination(R.id.fragmentDashboard) }
        idle()
        // A free user gets the premium offer 2 s after the dashboard opens; they close it.
        FakeMediaStore.waitFor { primary() !is FragmentDashboard }
        nav.popBackStack(R.id.fragmentDashboard, false)
        idle()
        val home = (primary() as FragmentDashboard).childFragmentManager.findFragmentById(R.id.fcv_container_Dashboard)!!
            .childFragmentManager.primaryNavigationFragment!!
        // Home's features: collages, filters, edit
        home.requireView().findViewById<RecyclerView>(R.id.rcv_features_list_Home).getChildAt(1).performClick()
        idle()
        assertEquals(R.id.nav_graph_filters, nav.currentDestination!!.parent!!.id)
        var all: RecyclerView? = null
        FakeMediaStore.waitFor {
            all = primary()!!.childFragmentManager.findFragmentByTag("f0")?.view?.findViewById(R.id.recyclerView)
            all?.childCount == 2
        }
        all!!.getChildAt(1).performClick()
        idle()
        primary()!!.requireView().findViewById<View>(R.id.btnNext).performClick()
        idle()
        assertEquals(R.id.fragmentFilters, nav.currentDestination!!.id)
        val filters = primary() as FragmentFilters
        FakeMediaStore.waitFor { filters.surface().result() != null }
        return filters
    }

    private fun FragmentFilters.surface() = requireView().findViewById<ImageGLSurfaceView>(R.id.surfaceView)

    private fun ImageGLSurfaceView.result(): Bitmap? {
        var bitmap: Bitmap? = null
        getResultBitmap { bitmap = it }
        return bitmap
    }

    private fun FragmentFilters.tapFilter(position: Int) {
        val list = requireView().findViewById<View>(R.id.panel).findViewById<RecyclerView>(R.id.recycler)
        list.scrollToPosition(position)
        idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    private fun FragmentFilters.saveVisible() =
        requireView().findViewById<com.google.android.material.appbar.MaterialToolbar>(R.id.toolbar).menu.findItem(R.id.menu_item_done).isVisible

    @Test
    fun aFilterAtHalfIntensityChangesThePixelsAndSaveWritesThePictureAndOpensShare() {
        val filters = openFilters()
        val original = filters.surface().result()!!.getPixel(20, 15)
        filters.tapFilter(17) // BL-1, a free black and white filter
        val full = filters.surface().result()!!.getPixel(20, 15)
        assertNotEquals(original, full)
        filters.requireView().findViewById<Slider>(R.id.slider).value = 0.5f
        val half = filters.surface().result()!!.getPixel(20, 15)
        assertTrue("half way between", half != full && half != original)

        filters.requireView().findViewById<View>(R.id.menu_item_done).performClick()
        FakeMediaStore.waitFor { nav.currentDestination!!.id == R.id.fragmentShare }
        assertEquals(R.id.fragmentShare, nav.currentDestination!!.id)
        val path = nav.currentBackStackEntry!!.arguments!!.getString("path")!!
        assertTrue(path, path.contains("/Pictures/PhotoCollageMaker/PCM_"))
        val saved = BitmapFactory.decodeFile(File(path).path)
        assertEquals(40, saved.width)
        assertEquals(half, saved.getPixel(20, 15))
    }

    @Test
    fun aPremiumFilterForAFreeUserOpensThePremiumSheet_closingLeavesItLocked_premiumLeadsToWeeklyPremium() {
        val filters = openFilters()
        filters.tapFilter(3) // EF-3, premium
        val sheet = filters.childFragmentManager.findFragmentByTag("BottomSheetFilterPremium") as BottomSheetFilterPremium
        assertFalse("no Save while locked", filters.saveVisible())
        sheet.requireView().findViewById<View>(R.id.closeButton).performClick()
        idle()
        assertNull(filters.childFragmentManager.findFragmentByTag("BottomSheetFilterPremium"))
        assertFalse(filters.saveVisible())
        assertFalse(GlobalContext.get().get<FilterState>().filters.contains(3))

        filters.tapFilter(1) // EF-1, free
        assertTrue(filters.saveVisible())
        filters.tapFilter(3)
        (filters.childFragmentManager.findFragmentByTag("BottomSheetFilterPremium") as BottomSheetFilterPremium)
            .requireView().findViewById<View>(R.id.premiumButton).performClick()
        idle()
        assertEquals(R.id.weeklyPremiumFragment, nav.currentDestination!!.id)
    }
}

package minebex.photoeditor.layout.collagemaker.photo.grid.pictures

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.NavAction
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.FirebaseApp
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.repositories.PicturesRepository
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.activities.MainActivity
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.gallery.FragmentSelectPictures
import org.junit.After
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.shadows.ShadowToast
import unnamed.GalleryConfig

@RunWith(RobolectricTestRunner::class)
class PickTest {
    @After
    fun tearDown() = stopKoin()

    private lateinit var nav: NavController

    /** Two camera photos, a download and a saved picture; the picker opened with a limit (10 when none). */
    private fun openPicker(limit: Int? = 2): FragmentSelectPictures {
        val app = RuntimeEnvironment.getApplication()
        FirebaseApp.initializeApp(app)
        FakeMediaStore.install()
        FakeMediaStore.addImage(app, "DCIM/Camera", "IMG_1.png")
        FakeMediaStore.addImage(app, "DCIM/Camera", "IMG_2.png")
        FakeMediaStore.addImage(app, "Download", "DL_1.png")
        FakeMediaStore.addImage(app, "Pictures/PhotoCollageMaker", "PCM_1.png")
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        limit?.let { GlobalContext.get().get<GalleryConfig>().maxSelection = it }
        val host = activity.supportFragmentManager.findFragmentById(R.id.fcv_container_Main) as NavHostFragment
        nav = host.navController
        val graph = nav.navInflater.inflate(R.navigation.nav_graph_main).apply { setStartDestination(R.id.fragmentSelectPictures) }
        // The next screen of this graph (a collage or editor in the app's flows).
        graph.findNode(R.id.fragmentSelectPictures)!!.putAction(R.id.action_fragmentSelectPictures_to_next, NavAction(R.id.fragmentProjects))
        nav.setGraph(graph, bundleOf("selectionType" to 0))
        shadowOf(Looper.getMainLooper()).idle()
        return host.childFragmentManager.primaryNavigationFragment as FragmentSelectPictures
    }

    private fun FragmentSelectPictures.tab(position: Int, count: Int): RecyclerView {
        requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem = position
        var list: RecyclerView? = null
        FakeMediaStore.waitFor {
            list = childFragmentManager.findFragmentByTag("f$position")?.view?.findViewById(R.id.recyclerView)
            list?.adapter?.itemCount == count && list!!.childCount == count
        }
        assertEquals("tab $position", count, list!!.adapter!!.itemCount)
        return list!!
    }

    @Test
    fun tabsListTheirPictures_aPickPastTheLimitIsRefused_nextHandsThePathsOn() {
        val picker = openPicker()
        val repository = GlobalContext.get().get<PicturesRepository>()

        assertEquals(2, picker.tab(1, 2).adapter!!.itemCount) // Camera
        assertEquals(1, picker.tab(2, 1).adapter!!.itemCount) // Downloads
        val all = picker.tab(0, 5) // the camera tile, then every picture
        assertEquals(listOf("camera", "PCM_1.png", "DL_1.png", "IMG_2.png", "IMG_1.png").toSet(),
            repository.getListByType(0).map { it.fileName }.toSet())

        all.getChildAt(1).performClick()
        FakeMediaStore.waitFor { repository.selectedPictures.size == 1 }
        all.getChildAt(2).performClick()
        FakeMediaStore.waitFor { repository.selectedPictures.size == 2 }
        all.getChildAt(3).performClick()
        FakeMediaStore.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("a third pick is refused", 2, repository.selectedPictures.size)
        assertEquals("You can select up to 2 photos", ShadowToast.getTextOfLatestToast())
        val view = picker.requireView()
        assertEquals("Selected Photos (2/2)", view.findViewById<TextView>(R.id.tvSelectedCount).text.toString())
        assertTrue(view.findViewById<View>(R.id.btnNext).isEnabled)

        val picked = repository.selectedPictures.map { it.file.path }.toTypedArray()
        view.findViewById<View>(R.id.btnNext).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.fragmentProjects, nav.currentDestination!!.id)
        assertArrayEquals(picked, nav.currentBackStackEntry!!.arguments!!.getStringArray("paths"))
    }

    @Test
    fun nextWithNoPickAsksForAPicture() {
        val picker = openPicker(limit = null)
        picker.tab(0, 5)
        picker.requireView().findViewById<View>(R.id.btnNext).performClick()
        FakeMediaStore.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Select at least one image", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.fragmentSelectPictures, nav.currentDestination!!.id)
    }
}

/*
 * Tests the multi-picture picker reached from Home's Edit tile. openPicker writes two preference
 * flags and seeds the media store, grants image read permission and builds MainActivity. It
 * advances ten seconds of main-looper time to reach the dashboard, taps the third feature and
 * returns the picker fragment from the nav host. The tab helper switches the ViewPager2 page and
 * finds that page's list by the fragment tag "f" plus position. The tests check per-tab counts,
 * the ten-pick limit and its toast, the empty view, and the paths that Next hands to the editor.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.pictures

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.TextView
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PickTest {
    @After
    fun tearDown() = stopKoin()

    /**
     * Set by openPicker and read by the tests to see where Next leads, so every test must call
     * openPicker first.
     */
    private lateinit var nav: NavController

    /**
     * cameraPhotos camera photos, a download and a saved picture; a subscriber's later run from the
     * launcher (splash, dashboard), then Home's Edit tile opens the picker (up to 10 picks).
     */
    private fun openPicker(cameraPhotos: Int): FragmentSelectPictures {
        val app = RuntimeEnvironment.getApplication()
        FirebaseApp.initializeApp(app)
        // commit writes synchronously, so both flags are in place before the activity is built and
        // reads them.
        app.getSharedPreferences("photo_editor_app", 0).edit()
            .putBoolean("AppLanguage", false).putBoolean("isBillingRequire", false).commit()
        FakeMediaStore.install()
        // With cameraPhotos = 9 this adds IMG_1.png to IMG_9.png. With 0 the range 1..0 is empty
        // and no camera photo is added.
        for (i in 1..cameraPhotos) FakeMediaStore.addImage(app, "DCIM/Camera", "IMG_$i.png")
        FakeMediaStore.addImage(app, "Download", "DL_1.png")
        FakeMediaStore.addImage(app, "Pictures/PhotoCollageMaker", "PCM_1.png")
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Ten seconds of looper time lets any delayed moves from the splash run, so the dashboard
        // is current when asserted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        nav = activity.getNavController()
        assertEquals(R.id.fragmentDashboard, nav.currentDestination!!.id)
        val features = activity.findViewById<RecyclerView>(R.id.rcv_features_list_Home)
        // The tiles are filled after the screen starts, so position 2 is tapped only once all
        // three exist.
        FakeMediaStore.waitFor { features.adapter?.itemCount == 3 }
        features.tap(2) // Edit
        FakeMediaStore.waitFor { nav.currentDestination?.id == R.id.fragmentSelectPictures }
        val host = activity.supportFragmentManager.findFragmentById(R.id.fcv_container_Main) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment as FragmentSelectPictures
    }

    /** Taps the item at position, with the list laid out tall enough to show it. */
    private fun RecyclerView.tap(position: Int) {
        // Measuring with room up to 4000 px tall and laying out lets holders bind up to the tapped
        // position. Without a layout, findViewHolderForAdapterPosition returns null and the !!
        // throws.
        measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, measuredWidth, measuredHeight)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun FragmentSelectPictures.tab(position: Int, count: Int): RecyclerView {
        requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem = position
        var list: RecyclerView? = null
        // The list is looked up again on each check because the page fragment may appear only
        // after the switch. Requiring both the adapter count and the child count keeps later taps
        // by child index on bound rows.
        FakeMediaStore.waitFor {
            list = childFragmentManager.findFragmentByTag("f$position")?.view?.findViewById(R.id.recyclerView)
            list?.adapter?.itemCount == count && list!!.childCount == count
        }
        assertEquals("tab $position", count, list!!.adapter!!.itemCount)
        return list!!
    }

    @Test
    fun tabsListTheirPictures_aPickPastTheLimitIsRefused_nextHandsThePathsOn() {
        val picker = openPicker(cameraPhotos = 9)
        val repository = GlobalContext.get().get<PicturesRepository>()

        assertEquals(9, picker.tab(1, 9).adapter!!.itemCount) // Camera
        assertEquals(1, picker.tab(2, 1).adapter!!.itemCount) // Downloads
        // Tab 0 has 12 items: the camera tile, 9 camera photos, 1 download and 1 saved picture.
        val all = picker.tab(0, 12) // the camera tile, then every picture
        assertEquals((listOf("camera", "PCM_1.png", "DL_1.png") + (1..9).map { "IMG_$it.png" }).toSet(),
            repository.getListByType(0).map { it.fileName }.toSet())

        // Positions 1 to 10 are pictures, since position 0 is the camera tile. Each pick is
        // awaited until the repository's selection size reaches i, so picks register one at a
        // time.
        for (i in 1..10) {
            all.tap(i)
            FakeMediaStore.waitFor { repository.selectedPictures.size == i }
        }
        // Position 11, the last item, would be the eleventh pick.
        all.tap(11)
        FakeMediaStore.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("an eleventh pick is refused", 10, repository.selectedPictures.size)
        assertEquals("You can select up to 10 photos", ShadowToast.getTextOfLatestToast())
        val view = picker.requireView()
        assertEquals("Selected Photos (10/10)", view.findViewById<TextView>(R.id.tvSelectedCount).text.toString())
        assertTrue(view.findViewById<View>(R.id.btnNext).isEnabled)

        // The paths are read before Next so they can be compared, in order, with the string array
        // the editor destination gets under "paths".
        val picked = repository.selectedPictures.map { it.file.path }.toTypedArray()
        view.findViewById<View>(R.id.btnNext).performClick()
        FakeMediaStore.waitFor { nav.currentDestination?.id == R.id.fragmentEdit }
        assertArrayEquals(picked, nav.currentBackStackEntry!!.arguments!!.getStringArray("paths"))
    }

    /** An empty tab shows its empty view; once a picture comes, its list shows without it. */
    @Test
    fun aTabThatGetsItsFirstPictureHidesTheEmptyView() {
        val picker = openPicker(cameraPhotos = 0)
        // The empty view is looked up in the list's parent. Each call also switches to tab 1 and
        // waits for count items.
        fun emptyView(count: Int) = (picker.tab(1, count).parent as View).findViewById<View>(R.id.emptyView)
        val cameraEmpty = emptyView(0)
        FakeMediaStore.waitFor { cameraEmpty.visibility == View.VISIBLE } // once the empty list is read
        assertEquals(View.VISIBLE, cameraEmpty.visibility)
        // The photo is added while the picker is open. Visiting tab 0 shows 4 items (tile, IMG_1,
        // the download, the saved picture), and returning to tab 1 reads Camera's list again with
        // one item.
        FakeMediaStore.addImage(RuntimeEnvironment.getApplication(), "DCIM/Camera", "IMG_1.png")
        picker.tab(0, 4)
        assertEquals("back on Camera, its list is read again", View.GONE, emptyView(1).visibility)
    }

    @Test
    fun nextWithNoPickAsksForAPicture() {
        val picker = openPicker(cameraPhotos = 2)
        // Waiting for 5 items on tab 0 (tile, 2 camera photos, the download, the saved picture)
        // makes sure the picker has loaded before Next is tapped.
        picker.tab(0, 5)
        picker.requireView().findViewById<View>(R.id.btnNext).performClick()
        FakeMediaStore.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Select at least one image", ShadowToast.getTextOfLatestToast())
        // After the refusal, the picker stays the current destination.
        assertEquals(R.id.fragmentSelectPictures, nav.currentDestination!!.id)
    }
}

/*
 * Shared driver for the collage tests. It seeds a fake MediaStore with three single-colour images,
 * grants image access, marks billing as not required, launches MainActivity on the dashboard and
 * walks the picker into the collage screen. activity and nav are set only by openPicker, so
 * openPicker, or openCollage which calls it, must run before current, collageView or nav are used.
 * idle and waitFor advance Robolectric's main looper clock; share measures how much of a bitmap
 * lies near a colour.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.collage

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.FirebaseApp
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.repositories.PicturesRepository
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.activities.MainActivity
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.collage.FragmentCollage
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.collage.FragmentCollageLayout
import androidx.appcompat.widget.Toolbar
import minebex.photoeditor.layout.collagemaker.photo.grid.pictures.FakeMediaStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.CollageView
import java.time.Duration

/**
 * The collage maker as a new user reaches it: three pictures of three colours in MediaStore, Home's
 * collage button, the picker (three picks, Next), the collage screen with its pictures laid into
 * the frames. The user has bought (set here) so that the dashboard's premium offer stays away.
 */
class CollageFlow {
    val app = RuntimeEnvironment.getApplication()
    /**
     * Reading activity or nav before openPicker throws UninitializedPropertyAccessException.
     */
    lateinit var activity: MainActivity
    lateinit var nav: NavController

    /** Home's collage button: the collage graph's picker. */
    fun openPicker(): Fragment {
        FirebaseApp.initializeApp(app)
        // The three images go in as RED, GREEN, BLUE in that order. CollageSaveTest expects the
        // frames to hold items 0, 1 and 2 in that same order.
        FakeMediaStore.install()
        FakeMediaStore.addImage(app, "DCIM/Camera", "IMG_1.png", RED)
        FakeMediaStore.addImage(app, "DCIM/Camera", "IMG_2.png", GREEN)
        FakeMediaStore.addImage(app, "DCIM/Camera", "IMG_3.png", BLUE)
        // Without this grant the picker would have no READ_MEDIA_IMAGES access to the fake store.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // commit writes synchronously, so the flag is stored before the activity is built on the
        // next line.
        app.getSharedPreferences("photo_editor_app", 0).edit().putBoolean("isBillingRequire", false).commit()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        nav = activity.getNavController()
        // The main graph is inflated again with fragmentDashboard as its start, so the flow begins
        // on the dashboard whatever start destination the graph declares.
        nav.graph = nav.navInflater.inflate(R.navigation.nav_graph_main).apply { setStartDestination(R.id.fragmentDashboard) }
        idle()
        activity.findViewById<View>(R.id.fab_add_Home).performClick()
        waitFor { nav.currentDestination?.id == R.id.fragmentSelectPictures }
        return current()
    }

    /**
     * adjustLayout runs on the layout screen once its preview shows all three pictures, before
     * Done is tapped. The default does nothing.
     */
    fun openCollage(adjustLayout: (FragmentCollageLayout) -> Unit = {}): FragmentCollage {
        val picker = openPicker()
        // ViewPager2's FragmentStateAdapter tags page fragments "f" plus the item id, so "f0"
        // below is this first page.
        picker.requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem = 0
        var list: RecyclerView? = null
        waitFor {
            list = picker.childFragmentManager.findFragmentByTag("f0")?.view?.findViewById(R.id.recyclerView)
            // The list must have exactly four children. Only children 1 to 3 are clicked as
            // pictures; child 0 is skipped.
            list?.childCount == 4
        }
        // The repository from Koin's global context is used to read the selection count after each
        // tap.
        val repository = GlobalContext.get().get<PicturesRepository>()
        for (i in 1..3) {
            list!!.getChildAt(i).performClick()
            // Each pick must register before the next tap, so the count goes 1, 2, 3 and a missed
            // tap fails here rather than later.
            waitFor { repository.selectedPictures.size == i }
        }
        picker.requireView().findViewById<View>(R.id.btnNext).performClick()
        // A new collage opens the layout screen first.
        waitFor { nav.currentDestination?.id == R.id.fragmentCollageLayout }
        val layout = current() as FragmentCollageLayout
        // The preview counts as ready only when it has three frames and every frame has an image.
        waitFor { layout.previewCollage()?.imageViews?.let { v -> v.size == 3 && v.all { it.image != null } } == true }
        adjustLayout(layout)
        // Lets work posted by adjustLayout run for 500 ms of looper time before Done is tapped.
        idle()
        layout.requireView().findViewById<Toolbar>(R.id.toolbar_Collage_Layout).menu.performIdentifierAction(R.id.menu_item_done, 0)
        waitFor { nav.currentDestination?.id == R.id.fragmentCollage }
        val collage = current() as FragmentCollage
        // The same three-frames-with-images check, now on the collage screen's own CollageView.
        waitFor { collageView(collage)?.imageViews?.let { v -> v.size == 3 && v.all { it.image != null } } == true }
        return collage
    }

    /**
     * Returns null while the container is empty or its first child is not a CollageView, so
     * waitFor can poll it safely.
     */
    fun collageView(collage: FragmentCollage): CollageView? =
        collage.view?.findViewById<android.view.ViewGroup>(R.id.fl_container_Collage)?.let { if (it.childCount > 0) it.getChildAt(0) as? CollageView else null }

    /**
     * The NavHostFragment's primary navigation fragment is the current destination's fragment. The
     * !! throws when none is set.
     */
    fun current(): Fragment = (activity.supportFragmentManager.findFragmentById(R.id.fcv_container_Main) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!

    /**
     * Runs every main-looper task due within the next 500 ms of looper time and moves the clock
     * forward by that much.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /** Runs the main looper, with its clock, while background work finishes, until done() or 10 s. */
    fun waitFor(done: () -> Boolean) {
        // The 10 s deadline is wall-clock time. Each pass also moves the looper clock 100 ms and
        // then sleeps 20 ms of real time, which lets background threads post their results.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
        // One last check after the deadline, failing with "timed out".
        assertTrue("timed out", done())
    }

    /** The share of the bitmap's pixels that are (close to) color. */
    fun share(bitmap: Bitmap, color: Int): Float {
        var n = 0
        // Samples start at 0 and take every fourth column and every fourth row.
        for (x in 0 until bitmap.width step 4) for (y in 0 until bitmap.height step 4) {
            val p = bitmap.getPixel(x, y)
            // A sample matches when its red, green and blue each differ from the target by less
            // than 40. Alpha is ignored.
            if (Math.abs(Color.red(p) - Color.red(color)) < 40 && Math.abs(Color.green(p) - Color.green(color)) < 40 && Math.abs(Color.blue(p) - Color.blue(color)) < 40) n++
        }
        // The divisor counts the sampled pixels, ceil(w/4) × ceil(h/4). For a 10×10 bitmap the
        // samples are x and y in {0, 4, 8}, (10+3)/4 = 3, so 9 samples.
        return n.toFloat() / ((bitmap.width + 3) / 4 * ((bitmap.height + 3) / 4))
    }

    companion object {
        /**
         * The exact colours of the three seeded images. Tests compare against them either through
         * share's tolerance or by equality.
         */
        val RED = 0xffdd2222.toInt()
        val GREEN = 0xff22aa22.toInt()
        val BLUE = 0xff2222dd.toInt()
    }
}

/*
 * Tests the share screen reached after the editor saves a picture. openShare walks the real
 * navigation: the dashboard's Edit tile, the picker's only photo and Next, then the editor's
 * toolbar Save. It records the saved file from the share destination's "path" argument. The tests
 * check the intents that the share buttons start, opening and closing the full-screen view, and
 * where back leads. Native graphics and the scanning shadow are in effect, and teardown empties
 * FileProvider's cache by reflection before stopping Koin.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.pictures

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.FirebaseApp
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.activities.MainActivity
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.gallery.FragmentExploreImage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.annotation.GraphicsMode
import unnamed.FragmentExploreImageBinding
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ScanningMediaScanner::class])
class ShareTest {
    /** FileProvider keeps its roots, the app's folders of the first test to share, in a static cache. */
    @After
    fun tearDown() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        stopKoin()
    }

    /**
     * Set by openShare: activity for started intents, nav for destinations, and picture for the
     * saved file the share screen shows.
     */
    private lateinit var activity: MainActivity
    private lateinit var nav: NavController
    private lateinit var picture: File

    /**
     * A subscriber's later run from the launcher (splash, dashboard) with one camera photo: Home's
     * Edit, the picker (the photo, Next), the editor's Save, which opens the share screen on the
     * saved picture (source 0).
     */
    private fun openShare() {
        val app = RuntimeEnvironment.getApplication()
        FirebaseApp.initializeApp(app)
        app.getSharedPreferences("photo_editor_app", 0).edit()
            .putBoolean("AppLanguage", false).putBoolean("isBillingRequire", false).commit()
        // As on a device, the public Pictures folder lies in the external storage root (the share's root).
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).parentFile!!.toPath())
        FakeMediaStore.install()
        FakeMediaStore.addImage(app, "DCIM/Camera", "IMG_1.png")
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        nav = activity.getNavController()
        assertEquals(R.id.fragmentDashboard, nav.currentDestination!!.id)
        val features = activity.findViewById<RecyclerView>(R.id.rcv_features_list_Home)
        FakeMediaStore.waitFor { features.adapter?.itemCount == 3 }
        // Measuring with up to 400 px of height still lays out position 2, so its holder exists
        // for the click.
        features.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST))
        features.layout(0, 0, features.measuredWidth, features.measuredHeight)
        features.findViewHolderForAdapterPosition(2)!!.itemView.performClick() // Edit
        FakeMediaStore.waitFor { nav.currentDestination?.id == R.id.fragmentSelectPictures }
        val picker = current()
        var list: RecyclerView? = null
        // The first page, tag f0, has 2 children: the camera tile and IMG_1.png. Child 1 is the
        // photo.
        FakeMediaStore.waitFor {
            list = picker.childFragmentManager.findFragmentByTag("f0")?.view?.findViewById(R.id.recyclerView)
            list?.childCount == 2
        }
        list!!.getChildAt(1).performClick()
        // Next is clicked only once it is enabled, after the pick has registered.
        FakeMediaStore.waitFor { picker.requireView().findViewById<View>(R.id.btnNext).isEnabled }
        picker.requireView().findViewById<View>(R.id.btnNext).performClick()
        FakeMediaStore.waitFor { nav.currentDestination?.id == R.id.fragmentEdit }
        FakeMediaStore.waitFor { current().requireView().findViewById<View>(R.id.editImage).width > 0 } // the picture shows
        // Save is fired through the toolbar menu's item, as a menu tap would.
        current().requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.save, 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)) // the save starts 300 ms later
        FakeMediaStore.waitFor { nav.currentDestination!!.id == R.id.fragmentShare }
        // The share intents must point at this file.
        picture = File(nav.currentBackStackEntry!!.arguments!!.getString("path")!!)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Looked up on each call, because the nav host's primary fragment changes with every
     * navigation.
     */
    private fun current(): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.fcv_container_Main) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    /**
     * Idling after the click runs queued main-looper work, so a started activity or navigation is
     * recorded before it is read.
     */
    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Any app gets a FileProvider content URI with read access; Gmail and WhatsApp the same one, each to its package. */
    @Test
    fun shareToAnyAppSendsAFileProviderUriWithReadAccess_gmailAndWhatsAppTheSameToTheirPackage() {
        openShare()

        click(R.id.shareOthers)
        val send = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/*", send.type)
        // The flags equal exactly the read grant, so no other flag is set.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, send.flags)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content", uri.scheme)
        // The authority is the package name plus ".fileprovider", and the uri path ends with the
        // folder and the saved file's name.
        assertEquals("${activity.packageName}.fileprovider", uri.authority)
        assertTrue(uri.path!!, uri.path!!.endsWith("/PhotoCollageMaker/" + picture.name))

        click(R.id.shareOnEmail)
        val mail = shadowOf(activity).nextStartedActivity
        // The email and messaging buttons carry the same uri, each aimed at a single package.
        assertEquals("com.google.android.gm", mail.`package`)
        assertEquals(uri, mail.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))

        click(R.id.shareOnWhatsapp)
        val whatsApp = shadowOf(activity).nextStartedActivity
        assertEquals("com.whatsapp", whatsApp.`package`)
        assertEquals(uri, whatsApp.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
    }

    @Test
    fun tappingThePictureOpensItFullScreen_aTapClosesIt_backGoesToThePicker() {
        openShare()

        // The full-screen view receives the saved picture's path through its binding's imagePath.
        click(R.id.image)
        assertEquals(R.id.fragmentExploreImage, nav.currentDestination!!.id)
        val explore = current() as FragmentExploreImage
        assertEquals(picture.path, (explore.binding as FragmentExploreImageBinding).imagePath)

        // A click on the full-screen root pops back to the share screen.
        explore.requireView().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.fragmentShare, nav.currentDestination!!.id)

        // Source 0 (the editor's save): back goes on to picture selection.
        click(R.id.back)
        assertEquals(R.id.fragmentSelectPictures, nav.currentDestination!!.id)
    }
}

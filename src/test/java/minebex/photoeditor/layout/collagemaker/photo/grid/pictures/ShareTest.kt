package minebex.photoeditor.layout.collagemaker.photo.grid.pictures

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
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
import unnamed.FragmentExploreImageBinding
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ShareTest {
    @After
    fun tearDown() = stopKoin()

    private lateinit var activity: MainActivity
    private lateinit var nav: NavController
    private lateinit var picture: File

    /** A saved picture; the Projects screen, then the share screen for it (source 1). */
    private fun openShare() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        picture = File(Environment.getExternalStorageDirectory(), "Pictures/PhotoCollageMaker/PCM_5.png").apply {
            parentFile!!.mkdirs()
            outputStream().use { Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fcv_container_Main) as NavHostFragment
        nav = host.navController
        nav.setGraph(nav.navInflater.inflate(R.navigation.nav_graph_main).apply { setStartDestination(R.id.fragmentProjects) }, null)
        nav.navigate(R.id.fragmentShare, bundleOf("path" to picture.path, "source" to 1))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun shareToAnyAppSendsAFileProviderUriWithReadAccess_gmailTheSameToItsPackage() {
        openShare()

        click(R.id.shareOthers)
        val send = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/*", send.type)
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, send.flags)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content", uri.scheme)
        assertEquals("${activity.packageName}.fileprovider", uri.authority)
        assertTrue(uri.path!!, uri.path!!.endsWith("/PhotoCollageMaker/PCM_5.png"))

        click(R.id.shareOnEmail)
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals("com.google.android.gm", mail.`package`)
        assertEquals(uri, mail.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
    }

    @Test
    fun tappingThePictureOpensItFullScreen_aTapClosesIt_backReturnsBySource() {
        openShare()

        click(R.id.image)
        assertEquals(R.id.fragmentExploreImage, nav.currentDestination!!.id)
        val host = activity.supportFragmentManager.findFragmentById(R.id.fcv_container_Main) as NavHostFragment
        val explore = host.childFragmentManager.primaryNavigationFragment as FragmentExploreImage
        assertEquals(picture.path, (explore.binding as FragmentExploreImageBinding).imagePath)

        explore.requireView().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.fragmentShare, nav.currentDestination!!.id)

        // Source 1: back pops the share screen to where the picture was made from.
        click(R.id.back)
        assertEquals(R.id.fragmentProjects, nav.currentDestination!!.id)
    }
}

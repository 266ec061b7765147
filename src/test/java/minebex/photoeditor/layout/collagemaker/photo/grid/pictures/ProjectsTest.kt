package minebex.photoeditor.layout.collagemaker.photo.grid.pictures

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.FirebaseApp
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.projects.presentation.bottomSheets.BottomSheetProjectDetail
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.projects.presentation.ui.FragmentProjects
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.activities.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ProjectsTest {
    @After
    fun tearDown() = stopKoin()

    private lateinit var store: FakeMediaStore
    private lateinit var activity: MainActivity

    /** Two saved pictures in the app's folder and one camera photo; the Projects screen open. */
    private fun openProjects(granted: Boolean): FragmentProjects {
        val app = RuntimeEnvironment.getApplication()
        FirebaseApp.initializeApp(app)
        store = FakeMediaStore.install()
        FakeMediaStore.addImage(app, "Pictures/PhotoCollageMaker", "PCM_1.png")
        FakeMediaStore.addImage(app, "Pictures/PhotoCollageMaker", "PCM_2.png")
        FakeMediaStore.addImage(app, "DCIM/Camera", "IMG_1.png")
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fcv_container_Main) as NavHostFragment
        host.navController.setGraph(host.navController.navInflater.inflate(R.navigation.nav_graph_main).apply {
            setStartDestination(R.id.fragmentProjects)
        }, null)
        shadowOf(Looper.getMainLooper()).idle()
        return host.childFragmentManager.primaryNavigationFragment as FragmentProjects
    }

    private fun FragmentProjects.list() = requireView().findViewById<RecyclerView>(R.id.rcvListProjects)

    private fun FragmentProjects.items(count: Int): RecyclerView {
        FakeMediaStore.waitFor { list().adapter!!.itemCount == count && list().childCount == count }
        return list()
    }

    @Test
    fun savedPicturesAreListed_multiSelectAndDeleteRemovesTheFiles() {
        val fragment = openProjects(granted = true)
        val list = fragment.items(2)
        val files = store.query(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf("_data"), "relative_path LIKE ?", arrayOf("Pictures/PhotoCollageMaker%"), null)
            .use { c -> generateSequence { if (c.moveToNext()) File(c.getString(0)) else null }.toList() }

        list.getChildAt(0).performLongClick()
        FakeMediaStore.waitFor { fragment.requireView().findViewById<View>(R.id.mbSelectAllProjects).visibility == View.VISIBLE }
        fragment.requireView().findViewById<View>(R.id.mbSelectAllProjects).performClick()
        FakeMediaStore.waitFor { fragment.requireView().findViewById<TextView>(R.id.mtvSelectedProjects).text == "2 Selected" }

        fragment.requireView().findViewById<View>(R.id.mbDeleteProjects).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The system's consent screen: the user confirms, the system deletes what it was asked about.
        val request = shadowOf(activity).lastIntentSenderRequest
        assertNotNull("delete goes through the system's delete request", request)
        assertEquals(2, store.deleteRequest.size)
        store.deleteRequest.forEach { store.delete(it, null, null) }
        activity.activityResultRegistry.dispatchResult(request.requestCode, Activity.RESULT_OK, null)

        fragment.items(0)
        files.forEach { assertFalse("$it deleted", it.exists()) }
        assertEquals(1, store.query(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null).count)
    }

    @Test
    fun aTapShowsTheDetails_andShareBuildsAChooserOfTheSelection() {
        val fragment = openProjects(granted = true)
        val list = fragment.items(2)

        list.getChildAt(0).performClick()
        FakeMediaStore.waitFor { fragment.childFragmentManager.findFragmentByTag("BottomSheetProjectDetail")?.view != null }
        val sheet = fragment.childFragmentManager.findFragmentByTag("BottomSheetProjectDetail") as BottomSheetProjectDetail
        val view = sheet.requireView()
        assertTrue(view.findViewById<TextView>(R.id.nameText).text.matches(Regex("PCM_[12]\\.png")))
        assertTrue(view.findViewById<TextView>(R.id.sizeText).text.isNotEmpty())
        assertTrue(view.findViewById<TextView>(R.id.dateText).text.matches(Regex("\\w{3} \\d{2}, \\d{4}")))
        sheet.dismiss()

        list.getChildAt(1).performLongClick()
        FakeMediaStore.waitFor { fragment.requireView().findViewById<TextView>(R.id.mtvSelectedProjects).text == "1 Selected" }
        fragment.requireView().findViewById<View>(R.id.mbShareProjects).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        val uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals(1, uris.size)
        assertEquals("media", uris[0].authority)
    }

    @Test
    fun withoutPermissionTheScreenAsksForIt() {
        val fragment = openProjects(granted = false)
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        assertFalse(fragment.requireView().findViewById<View>(R.id.srlRefreshProjects).isEnabled)
        assertEquals(0, fragment.list().adapter!!.itemCount)
    }
}

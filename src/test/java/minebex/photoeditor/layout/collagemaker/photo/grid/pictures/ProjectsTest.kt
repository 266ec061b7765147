/*
 * Tests the Projects tab, which lists the pictures saved in the app's Pictures/PhotoCollageMaker
 * folder. openProjects seeds two saved pictures and one camera photo and may grant read
 * permission. It then builds MainActivity, taps the bottom bar's Projects item and searches three
 * levels of child fragment managers for a resumed FragmentProjects. The helpers wait for list
 * counts, click only views that are shown, wait on the selection label's text, and return the uris
 * a delete request names. The tests cover select-all and deletion through the consent flow,
 * undoing select-all, back while selecting, the detail sheet, sharing and the missing-permission
 * path.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.pictures

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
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
import unnamed.ProjectImage
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ProjectsTest {
    @After
    fun tearDown() = stopKoin()

    /**
     * Both are set by openProjects. store is used to check delete requests and the media that
     * remains, and activity to read shadowed intents and to dispatch results.
     */
    private lateinit var store: FakeMediaStore
    private lateinit var activity: MainActivity

    /**
     * Two saved pictures in the app's folder and one camera photo; a subscriber's later run from
     * the launcher (splash, dashboard), then a tap on the bottom bar's Projects.
     */
    private fun openProjects(granted: Boolean): FragmentProjects {
        val app = RuntimeEnvironment.getApplication()
        FirebaseApp.initializeApp(app)
        app.getSharedPreferences("photo_editor_app", 0).edit()
            .putBoolean("AppLanguage", false).putBoolean("isBillingRequire", false).commit()
        store = FakeMediaStore.install()
        FakeMediaStore.addImage(app, "Pictures/PhotoCollageMaker", "PCM_1.png")
        FakeMediaStore.addImage(app, "Pictures/PhotoCollageMaker", "PCM_2.png")
        FakeMediaStore.addImage(app, "DCIM/Camera", "IMG_1.png")
        // Without the grant, the screen asks for the permission instead of listing, as
        // withoutPermissionTheScreenAsksForIt checks.
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(R.id.fragmentDashboard, activity.getNavController().currentDestination!!.id)
        // The clicked view is found by the Projects destination's id in the activity's layout.
        activity.findViewById<View>(R.id.fragmentProjects).performClick()
        var projects: FragmentProjects? = null
        FakeMediaStore.waitFor {
            // FragmentProjects is nested three child managers below the activity's fragments. Only
            // a resumed instance is accepted, so the lookup keeps waiting until one is resumed.
            projects = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .flatMap { it.childFragmentManager.fragments }.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<FragmentProjects>().firstOrNull { it.isResumed }
            projects != null
        }
        return projects!!
    }

    private fun FragmentProjects.list() = requireView().findViewById<RecyclerView>(R.id.rcvListProjects)

    private fun FragmentProjects.items(count: Int): RecyclerView {
        // Both counts must match, so getChildAt(i) indexes a bound row.
        FakeMediaStore.waitFor { list().adapter!!.itemCount == count && list().childCount == count }
        return list()
    }

    /** Taps a view the user sees. */
    private fun FragmentProjects.tap(id: Int) {
        val view = requireView().findViewById<View>(id)
        // isShown is false if the view or any ancestor is not visible. A hidden button therefore
        // fails with its resource name instead of being clicked.
        assertTrue("${resources.getResourceEntryName(id)} is shown", view.isShown)
        view.performClick()
    }

    /**
     * The label must read exactly text, for example "2 Selected".
     */
    private fun FragmentProjects.selected(text: String) =
        FakeMediaStore.waitFor { requireView().findViewById<TextView>(R.id.mtvSelectedProjects).text == text }

    /** Delete, as the system's consent screen asks it: the uris it was asked about. */
    private fun FragmentProjects.deleteAsked(): List<Uri> {
        tap(R.id.mbDeleteProjects)
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull("delete goes through the system's delete request", shadowOf(activity).lastIntentSenderRequest)
        // store.deleteRequest holds the uris named by the latest delete request.
        return store.deleteRequest
    }

    @Test
    fun savedPicturesAreListed_multiSelectAndDeleteRemovesTheFiles() {
        val fragment = openProjects(granted = true)
        val list = fragment.items(2)
        // The _data paths of the app folder's pictures are read before deleting so the files can
        // be checked afterwards. The sequence ends when the cursor has no next row.
        val files = store.query(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf("_data"), "relative_path LIKE ?", arrayOf("Pictures/PhotoCollageMaker%"), null)
            .use { c -> generateSequence { if (c.moveToNext()) File(c.getString(0)) else null }.toList() }

        // A long press starts selection mode, which makes Select All shown.
        list.getChildAt(0).performLongClick()
        FakeMediaStore.waitFor { fragment.requireView().findViewById<View>(R.id.mbSelectAllProjects).isShown }
        fragment.tap(R.id.mbSelectAllProjects)
        fragment.selected("2 Selected")

        assertEquals(2, fragment.deleteAsked().size)
        // The user confirms; the system deletes what it was asked about.
        val request = shadowOf(activity).lastIntentSenderRequest
        store.deleteRequest.forEach { store.delete(it, null, null) }
        // The store deletes the requested uris first, as the system does on consent. RESULT_OK
        // then goes to the request's code, after which the list is expected to empty.
        activity.activityResultRegistry.dispatchResult(request.requestCode, Activity.RESULT_OK, null)

        fragment.items(0)
        files.forEach { assertFalse("$it deleted", it.exists()) }
        // Only the camera photo remains: 3 images minus the 2 deleted.
        assertEquals(1, store.query(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null).count)
    }

    @Test
    fun afterSelectAllIsUndoneDeleteAsksOnlyForThePicturePicked() {
        val fragment = openProjects(granted = true)
        val list = fragment.items(2)
        // The selection runs 1, then 2 after Select All, then 0 after a second Select All.
        // Selection mode stays on at 0, so the plain click that follows selects the second item.
        list.getChildAt(0).performLongClick()
        fragment.selected("1 Selected")
        fragment.tap(R.id.mbSelectAllProjects)
        fragment.selected("2 Selected")
        fragment.tap(R.id.mbSelectAllProjects)
        fragment.selected("0 Selected")

        list.getChildAt(1).performClick()
        fragment.selected("1 Selected")
        // currentList[1] is the item at child 1, whose uri must be the only one in the delete
        // request.
        val picked = (fragment.projectsAdapter.currentList[1] as ProjectImage).uri
        assertEquals(listOf(picked), fragment.deleteAsked())
    }

    @Test
    fun backWhileSelectingEndsTheSelectionAndStaysOnTheTab() {
        val fragment = openProjects(granted = true)
        fragment.items(2).getChildAt(0).performLongClick()
        fragment.selected("1 Selected")

        // Back while selecting ends the selection. The fragment stays resumed, and the nav
        // destination is still the dashboard.
        activity.onBackPressedDispatcher.onBackPressed()
        FakeMediaStore.waitFor { !fragment.requireView().findViewById<View>(R.id.mbSelectAllProjects).isShown }
        assertFalse(fragment.requireView().findViewById<View>(R.id.mbSelectAllProjects).isShown)
        assertTrue(fragment.isResumed)
        assertEquals(R.id.fragmentDashboard, activity.getNavController().currentDestination!!.id)
    }

    @Test
    fun aTapShowsTheDetails_andShareBuildsAChooserOfTheSelection() {
        val fragment = openProjects(granted = true)
        val list = fragment.items(2)

        // Outside selection mode a click opens the detail sheet, found by its tag. The sheet
        // should show one of the two saved names, a non-empty size, and a date of three letters,
        // two digits, a comma and four digits.
        list.getChildAt(0).performClick()
        FakeMediaStore.waitFor { fragment.childFragmentManager.findFragmentByTag("BottomSheetProjectDetail")?.view != null }
        val sheet = fragment.childFragmentManager.findFragmentByTag("BottomSheetProjectDetail") as BottomSheetProjectDetail
        val view = sheet.requireView()
        assertTrue(view.findViewById<TextView>(R.id.nameText).text.matches(Regex("PCM_[12]\\.png")))
        assertTrue(view.findViewById<TextView>(R.id.sizeText).text.isNotEmpty())
        assertTrue(view.findViewById<TextView>(R.id.dateText).text.matches(Regex("\\w{3} \\d{2}, \\d{4}")))
        sheet.dismiss()

        // After the sheet is dismissed, a long press selects one item. Share still sends
        // ACTION_SEND_MULTIPLE with a one-element list, whose uri has the "media" authority.
        list.getChildAt(1).performLongClick()
        fragment.selected("1 Selected")
        fragment.tap(R.id.mbShareProjects)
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
        // With no grant, the read permission is the only one requested, pull-to-refresh is
        // disabled and the list stays empty.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        assertFalse(fragment.requireView().findViewById<View>(R.id.srlRefreshProjects).isEnabled)
        assertEquals(0, fragment.list().adapter!!.itemCount)
    }
}

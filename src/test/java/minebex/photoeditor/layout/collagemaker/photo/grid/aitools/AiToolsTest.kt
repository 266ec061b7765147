package minebex.photoeditor.layout.collagemaker.photo.grid.aitools

import aitools.AiToolsServer
import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.FirebaseApp
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.common.LoadingAdDialog
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.dashboard.FragmentDashboard
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.dashboard.home.FragmentHome
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.activities.MainActivity
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.sheets.BottomSheetCartoonPremium
import minebex.photoeditor.layout.collagemaker.photo.grid.pictures.FakeMediaStore
import minebex.photoeditor.layout.collagemaker.photo.grid.pictures.ScanningMediaScanner
import androidx.navigation.fragment.NavHostFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import unnamed.ShareArgs
import java.io.File

/**
 * The three AI tools as a user reaches them from Home: a picture of the gallery is uploaded to the
 * local stand-in service (stubs/aitools, on a free port the test picks), the result screen shows
 * what it computed, Save writes it to Pictures/<bucket> and the share screen offers it. Premium is
 * set by test code; a free user meets the premium sheet instead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ScanningMediaScanner::class])
class AiToolsTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: AiToolsServer
    private lateinit var activity: MainActivity
    private lateinit var nav: NavController

    @Before
    fun setUp() {
        server = AiToolsServer.start(0)
        app.getSharedPreferences("photo_editor_app", 0).edit().putString("aiToolsHost", "http://127.0.0.1:${server.port()}/").commit()
        FirebaseApp.initializeApp(app)
        // Online, as AppContextHelper asks: the active network offers internet.
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
        FakeMediaStore.install()
        // As on a device, the public Pictures folder lies in the external storage root (the share
        // screen's FileProvider root); Robolectric gives them two different folders.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).parentFile!!.toPath())
        clearFileProviderRoots()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        addPicture()
    }

    /** FileProvider keeps the roots it read in a static cache, which would hold another test's folders. */
    private fun clearFileProviderRoots() =
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()

    @After
    fun tearDown() {
        clearFileProviderRoots()
        server.stop()
        stopKoin()
    }

    /** A 40x30 picture: blue on the left three quarters, yellow on the right quarter. */
    private fun addPicture() {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "photo.png")
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/Camera")
        }
        val uri = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
        for (x in 0 until 40) for (y in 0 until 30) bitmap.setPixel(x, y, if (x < 30) Color.rgb(0x33, 0x66, 0xcc) else Color.YELLOW)
        app.contentResolver.openOutputStream(uri)!!.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The app on the dashboard, as a buyer (premium set here) or a free user. */
    private fun openDashboard(premium: Boolean) {
        app.getSharedPreferences("photo_editor_app", 0).edit().putBoolean("isBillingRequire", !premium).commit()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        nav = activity.getNavController()
        nav.graph = nav.navInflater.inflate(R.navigation.nav_graph_main).apply { setStartDestination(R.id.fragmentDashboard) }
        idle()
    }

    /** A buyer on the dashboard taps Home's AI entry at [position]. */
    private fun openTool(position: Int) {
        openDashboard(premium = true)
        fun home(): FragmentHome? {
            val dashboard = (activity.supportFragmentManager.findFragmentById(R.id.fcv_container_Main) as NavHostFragment)
                .childFragmentManager.primaryNavigationFragment as? FragmentDashboard ?: return null
            val tabs = dashboard.childFragmentManager.findFragmentById(R.id.fcv_container_Dashboard) as? NavHostFragment
            return tabs?.childFragmentManager?.primaryNavigationFragment as? FragmentHome
        }
        FakeMediaStore.waitFor { home()?.binding != null }
        val home = home()!!
        home.binding.rcvAiListHome.scrollToPosition(position)
        idle()
        home.binding.rcvAiListHome.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /** Taps the first picture of the gallery grid [listId]. */
    private fun pickPicture(listId: Int) {
        val list = activity.findViewById<RecyclerView>(listId)
        FakeMediaStore.waitFor { list.childCount > 0 }
        list.getChildAt(0).performClick()
        idle()
    }

    private fun waitForDestination(id: Int) {
        FakeMediaStore.waitFor { nav.currentDestination?.id == id }
        assertEquals(activity.resources.getResourceEntryName(id), nav.currentDestination?.id?.let { activity.resources.getResourceEntryName(it) })
    }

    /** Save on the result screen: the share screen opens on the saved picture, which it shares. */
    private fun saveAndShare(source: Int): Bitmap {
        activity.findViewById<View>(R.id.saveButton)?.performClick() ?: activity.findViewById<View>(R.id.mb_proceed_Color_Pop_Result).performClick()
        idle()
        waitForDestination(R.id.fragmentShare)
        val args = ShareArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!)
        assertEquals(source, args.source)
        val saved = File(args.imagePath)
        assertTrue(saved.path, saved.path.contains("/Pictures/PhotoCollageMaker/"))
        activity.findViewById<View>(R.id.shareOthers).performClick()
        idle()
        assertEquals(Intent.ACTION_SEND, shadowOf(activity).nextStartedActivity.action)
        return BitmapFactory.decodeFile(saved.path)
    }

    @Test
    fun enhancerUploadsThePictureAndSavesTheDoubledResult() {
        openTool(1)
        assertEquals(R.id.fragmentGalleryEnhancer, nav.currentDestination!!.id)
        pickPicture(R.id.recyclerView)
        waitForDestination(R.id.fragmentEnhanceResult)
        val saved = saveAndShare(6)
        assertEquals(80, saved.width)
        assertEquals(60, saved.height)
    }

    @Test
    fun cartoonUploadsThePictureAndSavesThePosterisedResult() {
        openTool(3)
        pickPicture(R.id.recyclerView)
        waitForDestination(R.id.fragmentCartoonResult)
        val saved = saveAndShare(8)
        assertEquals(40, saved.width)
        // four levels a channel: 0x33 0x66 0xcc become 0, 85, 255 (JPEG keeps them close)
        val blue = saved.getPixel(5, 15)
        assertTrue(Integer.toHexString(blue), Color.red(blue) < 20 && Color.green(blue) in 70..100 && Color.blue(blue) > 235)
        // the edge between blue and yellow is drawn dark
        val edge = saved.getPixel(30, 15)
        assertTrue(Integer.toHexString(edge), Color.red(edge) < 80 && Color.green(edge) < 80 && Color.blue(edge) < 80)
    }

    @Test
    fun colorPopKeepsTheDominantColourAndGreysTheRest() {
        openTool(2)
        pickPicture(R.id.rvGalleryColorPop)
        waitForDestination(R.id.fragmentColorPopResult)
        val saved = saveAndShare(7)
        val kept = saved.getPixel(5, 15)
        assertTrue(Integer.toHexString(kept), Color.blue(kept) - Color.red(kept) > 100)
        val grey = saved.getPixel(37, 15)
        assertTrue(Integer.toHexString(grey), Math.abs(Color.red(grey) - Color.blue(grey)) < 12 && Math.abs(Color.red(grey) - Color.green(grey)) < 12)
    }

    @Test
    fun withTheServiceDownTheEnhancerTellsTheErrorAndStays() {
        server.stop()
        openTool(1)
        pickPicture(R.id.recyclerView)
        val error = activity.findViewById<View>(R.id.errorView)
        FakeMediaStore.waitFor { error?.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(R.id.fragmentEnhance, nav.currentDestination!!.id)
    }

    @Test
    fun aFreeUserMeetsThePremiumSheetWhoseRewardedAdFails() {
        // The remote switch lets the rewarded ad be asked for; the ad service never fills it.
        app.getSharedPreferences("photo_editor_app", 0).edit().putInt("rewardedInterCartoon", 1).commit()
        // A free user is offered premium 2 s after the dashboard opens; the cartoon entry is taken
        // at once (Home's tile is the same action).
        openDashboard(premium = false)
        nav.navigate(R.id.action_fragmentDashboard_to_fragmentGalleryCartoon)
        idle()
        pickPicture(R.id.recyclerView)
        val gallery = (activity.supportFragmentManager.findFragmentById(R.id.fcv_container_Main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
        val sheet = gallery.childFragmentManager.fragments.single { it is BottomSheetCartoonPremium }
        sheet.requireView().findViewById<View>(R.id.mcv_two_BottomSheetCartoonPremium).performClick()
        // The loading dialog shows while the ad loads, and goes once it has answered.
        assertTrue(gallery.childFragmentManager.findFragmentByTag("LoadingAdDialog") is LoadingAdDialog)
        val unavailable = app.getString(R.string.ad_unavailable)
        FakeMediaStore.waitFor { snackbarTexts().contains(unavailable) }
        assertTrue(snackbarTexts().toString(), snackbarTexts().contains(unavailable))
        assertEquals(null, gallery.childFragmentManager.findFragmentByTag("LoadingAdDialog"))
        assertEquals(R.id.fragmentGalleryCartoon, nav.currentDestination!!.id)
    }

    @Test
    fun aPictureGoneBeforeItsUploadEndsInTheEnhancerErrorView() {
        openTool(1)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        FakeMediaStore.waitFor { list.childCount > 0 }
        // Deleted after the grid listed it: reading it throws, and the view model's exception
        // handler posts no result
        app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf("_data"), null, null, null)!!
            .use { it.moveToFirst(); File(it.getString(0)).delete() }
        list.getChildAt(0).performClick()
        idle()
        val error = activity.findViewById<View>(R.id.errorView)
        FakeMediaStore.waitFor { error?.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(R.id.fragmentEnhance, nav.currentDestination!!.id)
    }

    private fun snackbarTexts(): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (view is TextView && view.id == com.google.android.material.R.id.snackbar_text) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }
}

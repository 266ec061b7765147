/*
 * Drives the AI avatar flow end to end under Robolectric: the dashboard's Home tile, then gender,
 * style, guidelines and gallery picks, then generation, then the result screen's download, share
 * and full-screen actions. setUp starts an AvatarServer on a free port and passes its address to
 * the app through the avatar.base.url property. It also fills FakeMediaStore with three coloured
 * pictures, grants image access and marks the network online, all before MainActivity is built.
 * The helpers chain in order, openAvatarHome, openChoosePhotos, pickThreePhotos, generate, each
 * waiting on the main looper for the screen it expects. Other tests cover view-all, categories,
 * the daily credits sheet, processing stages and two error messages.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.avatars

import android.Manifest
import android.content.Context
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import avatarservice.AvatarServer
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip
import com.google.android.material.tabs.TabLayout
import com.google.firebase.FirebaseApp
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.models.avatars.AvatarItem
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.dashboard.FragmentDashboard
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.activities.MainActivity
import minebex.photoeditor.layout.collagemaker.photo.grid.pictures.FakeMediaStore
import minebex.photoeditor.layout.collagemaker.photo.grid.pictures.RefusingMediaStore
import minebex.photoeditor.layout.collagemaker.photo.grid.pictures.ScanningMediaScanner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.ServerSocket
import java.time.Duration

/**
 * AI avatars as a new (free) user reaches them from Home: gender, a style of the avatar home, the
 * guidelines, three pictures from the in-app gallery, processing against the stand-in avatar
 * service (stubs/avatarservice, on a free port) and the result; the two free generations a day;
 * the no-internet path. The main graph starts on the dashboard in test code.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ScanningMediaScanner::class])
class AvatarsTest {
    /**
     * The Robolectric application that every helper reads system services, permissions, files and
     * strings from.
     */
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: MainActivity
    private lateinit var server: AvatarServer
    /**
     * One colour per gallery picture, matched by index to IMG_0.png, IMG_1.png and IMG_2.png; the
     * first test checks that the avatar's pixel equals none of them.
     */
    private val colors = listOf(0xffcc3333.toInt(), 0xff33cc33.toInt(), 0xff3333cc.toInt())

    @Before
    fun setUp() {
        // Port 0 lets the server bind any free port, and baseUrl() then carries the real port into
        // the property the app is pointed at.
        server = AvatarServer.start(0)
        System.setProperty("avatar.base.url", server.baseUrl())
        // Done before the activity is built, because setup() runs the activity through onCreate,
        // onStart and onResume at once.
        FirebaseApp.initializeApp(app)
        // install() must come before addImage so the three pictures land in the fake store.
        FakeMediaStore.install()
        colors.forEachIndexed { i, color -> FakeMediaStore.addImage(app, "DCIM/Camera", "IMG_$i.png", color) }
        // Image read access is granted up front, so the gallery tests never meet a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        online(true)
        // Built last, after the server, the store, the permission and the network state are all in
        // place.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        // Koin's global context outlives the activity, so it is stopped here and the next test's
        // activity can start it afresh.
        stopKoin()
        server.stop()
        // Cleared so the address of this test's server does not leak into later tests.
        System.clearProperty("avatar.base.url")
        // FileProvider keeps its roots in a static cache, which would hold this test's folders
        androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    /**
     * Builds new capabilities on each call. With connected false the INTERNET capability is simply
     * left out, and the capabilities are attached to the active network, where ConnectivityManager
     * queries read them.
     */
    private fun online(connected: Boolean) {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (connected) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /**
     * Advances the paused main looper by 500 ms of simulated time and runs every task that falls
     * due in that window; background threads are not waited for.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /**
     * The !! fails the test outright if the nav controller has no destination yet.
     */
    private fun current() = activity.getNavController().currentDestination!!.id

    /**
     * Searches the whole activity, so the id must belong to one view that is on screen.
     */
    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    /** Runs the main looper while background work (MediaStore, the service) finishes, up to 30 s. */
    private fun waitFor(done: () -> Boolean) {
        // Uses a wall-clock deadline because background threads run in real time, while idle()
        // only moves looper time; the 20 ms sleep gives those threads time between polls.
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end && !done()) {
            idle()
            Thread.sleep(20)
        }
        // Checks once more after the loop, so a timeout fails with the current destination and the
        // latest toast text in its message.
        assertTrue("at ${activity.getNavController().currentDestination}, toast ${ShadowToast.getTextOfLatestToast()}", done())
    }

    private fun list(id: Int): RecyclerView = activity.findViewById(id)

    /**
     * Home's AI avatar tile (once the dashboard's premium offer, made to a free user 2 s after it
     * opens, has closed), male: the avatar home with its sections.
     */
    private fun openAvatarHome() {
        val nav = activity.getNavController()
        // Puts the main graph in place with the dashboard as its start, which also navigates
        // there.
        nav.graph = nav.navInflater.inflate(R.navigation.nav_graph_main).apply { setStartDestination(R.id.fragmentDashboard) }
        val opened = mutableListOf<Int>()
        // NavController calls a new listener at once with the current destination and then on each
        // change, so opened still records the premium offer after it has closed.
        nav.addOnDestinationChangedListener { _, destination, _ -> opened += destination.id }
        // The offer's prices fail to load with no store here, so it closes by itself.
        waitFor { R.id.premiumFragment in opened && current() == R.id.fragmentDashboard }
        // Drops toasts raised while the offer failed, so later toast checks and failure messages
        // only see the avatar flow.
        ShadowToast.reset()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fcv_container_Main) as NavHostFragment
        val dashboard = host.childFragmentManager.primaryNavigationFragment as FragmentDashboard
        // Home sits two levels down: the dashboard's own container holds a fragment whose primary
        // navigation fragment is the Home screen.
        val home = dashboard.childFragmentManager.findFragmentById(R.id.fcv_container_Dashboard)!!.childFragmentManager.primaryNavigationFragment!!
        // findViewHolderForAdapterPosition returns null until the list has laid out that row, and
        // the !! turns that into a failure.
        home.requireView().findViewById<RecyclerView>(R.id.rcv_ai_list_Home).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        assertEquals(R.id.avatarGenderFragment, current())
        // Picks male, so the avatar home opens with the male sections.
        click(R.id.mcvMaleAvatarGender)
        click(R.id.mbContinueAvatarGender)
        assertEquals(R.id.avatarHomeFragment, current())
        // Waits until the avatar home's sections have loaded into its list.
        waitFor { list(R.id.rcvListAvatarHome).childCount > 0 }
    }

    /** The first style of the avatar home's first section, the guidelines, choose photos. */
    private fun openChoosePhotos() {
        openAvatarHome()
        val firstSection = list(R.id.rcvListAvatarHome).getChildAt(0)
        // Each section row holds its own horizontal list of styles; the first child is the first
        // style.
        firstSection.findViewById<RecyclerView>(R.id.rcvListSubItemAvatarHome).getChildAt(0).performClick()
        idle()
        assertEquals(R.id.avatarGuidelinesFragment, current())
        click(R.id.mbUploadPhotosAvatarGuidelines)
        assertEquals(R.id.avatarChoosePhotosFragment, current())
    }

    /** The in-app gallery: the three pictures picked in turn, then done. */
    private fun pickThreePhotos() {
        click(R.id.mbGalleryAvatarChoosePhotos)
        assertEquals(R.id.avatarGalleryFragment, current())
        // Waits until all three pictures from setUp are bound as rows before tapping any of them.
        waitFor { list(R.id.rcvListAvatarGallery).childCount == 3 }
        for (i in 0 until 3) {
            // Each pick is tapped and the looper idled before the next, so the selections are made
            // in turn.
            list(R.id.rcvListAvatarGallery).getChildAt(i).performClick()
            idle()
        }
        click(R.id.mbDoneAvatarGallery)
        assertEquals(R.id.avatarChoosePhotosFragment, current())
        // Waits for Generate to become enabled, so no test presses it too early.
        waitFor { activity.findViewById<View>(R.id.mbGenerateAvatarChoosePhotos).isEnabled }
    }

    private fun generate(): String {
        click(R.id.mbGenerateAvatarChoosePhotos)
        waitFor { current() == R.id.avatarResultFragment }
        // The result screen gets the saved image's file path as its avatarData argument; the tests
        // decode or compare that path.
        return activity.getNavController().currentBackStackEntry!!.arguments!!.getString("avatarData")!!
    }

    @Test
    fun genderStyleAndThreePhotosReachTheResultWithTheServiceImageSaved() {
        openChoosePhotos()
        pickThreePhotos()
        val path = generate()

        // The service's answer is the photos' mean tinted by the style: the picture size, none of
        // the three colours.
        val avatar = BitmapFactory.decodeFile(path)
        // The image is kept in app-private storage under filesDir/avatars.
        assertTrue(path.startsWith(File(app.filesDir, "avatars").path))
        // Width and height are compared as one pair, so a failure shows both.
        assertEquals(40 to 30, avatar.width to avatar.height)
        // The point (10, 10) lies inside the 40 by 30 image.
        colors.forEach { assertNotEquals(it, avatar.getPixel(10, 10)) }

        // Download saves it with the other pictures of the app, through MediaStore.
        click(R.id.mbDownloadAvatarResult)
        // The success toast names the destination after this prefix, so only the prefix is
        // matched.
        waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("Saved successfully to ") == true }
        // The trailing % in the LIKE pattern matches the app's Pictures folder and anything below
        // it, and the _data column gives the file path to decode.
        app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf("_data"),
            "relative_path LIKE ?", arrayOf("Pictures/PhotoCollageMaker%"), null)!!.use {
            // moveToFirst returns false when no saved copy was found.
            assertTrue(it.moveToFirst())
            val copy = BitmapFactory.decodeFile(it.getString(0))
            assertEquals(40 to 30, copy.width to copy.height)
        }

        // Share hands the avatar to the share screen.
        click(R.id.mbShareAvatarResult)
        assertEquals(R.id.fragmentShare, current())
        assertEquals(path, activity.getNavController().currentBackStackEntry!!.arguments!!.getString("path"))
        click(R.id.shareOthers)
        // The share-to-others button starts an activity directly with the avatar as EXTRA_STREAM,
        // so its Uri must use the app's FileProvider authority, the package name followed by
        // .fileprovider.
        val sent = shadowOf(activity).nextStartedActivity.getParcelableExtra(android.content.Intent.EXTRA_STREAM, android.net.Uri::class.java)!!
        assertEquals("${activity.packageName}.fileprovider", sent.authority)
        // Returns to the result screen so the next button can be tried there.
        activity.getNavController().popBackStack()
        idle()

        // A tap on the avatar opens it full screen.
        click(R.id.ifvImageAvatarResult)
        assertEquals(R.id.fragmentExploreImage, current())
        assertEquals(path, activity.getNavController().currentBackStackEntry!!.arguments!!.getString("filePath"))
        activity.getNavController().popBackStack()
        idle()

        // Another style goes back to the avatar home.
        click(R.id.mbTryAnotherStyleAvatarResult)
        assertEquals(R.id.avatarHomeFragment, current())
    }

    /**
     * Reads the AvatarItem the guidelines screen received as itemAvatar and returns its id, which
     * names the tapped style.
     */
    private fun guidelinesStyle() = activity.getNavController().currentBackStackEntry!!.arguments!!
        .getParcelable("itemAvatar", AvatarItem::class.java)!!.id

    @Test
    fun aSectionsViewAllListsItsStylesAndAStyleOpensTheGuidelines() {
        openAvatarHome()
        list(R.id.rcvListAvatarHome).getChildAt(0).findViewById<View>(R.id.mbViewAllSubItemAvatarHome).performClick()
        idle()
        assertEquals(R.id.avatarViewAllFragment, current())
        waitFor { list(R.id.rcvListAvatarViewAll).childCount == 2 } // the male football avatars
        // Index 1 is the second of the two rows, so the expected id is the second style.
        list(R.id.rcvListAvatarViewAll).getChildAt(1).performClick()
        idle()
        assertEquals(R.id.avatarGuidelinesFragment, current())
        assertEquals("football_male_away", guidelinesStyle())
    }

    @Test
    fun categoriesShowATabACategoryAndAPagesStyleOpensTheGuidelines() {
        openAvatarHome()
        click(R.id.mbGenderAvatarHome) // female sections from now on
        // Opens the categories screen for the female sections chosen just before.
        click(R.id.ifvCreateAvatarHome)
        assertEquals(R.id.avatarCategoriesFragment, current())
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayoutAvatarCategories)
        // Waits until the categories have loaded as three tabs; each tab shows a Chip as its
        // custom view.
        waitFor { tabs.tabCount == 3 }
        assertEquals("Anime", (tabs.getTabAt(1)!!.customView as Chip).text)
        tabs.getTabAt(1)!!.select()
        // Waits both for the tab's chip to show as checked and for the newly shown page to bind
        // its three styles.
        waitFor { (tabs.getTabAt(1)!!.customView as Chip).isChecked && visibleList()?.childCount == 3 }
        // Index 2 is the page's third style.
        visibleList()!!.getChildAt(2).performClick()
        idle()
        assertEquals(R.id.avatarGuidelinesFragment, current())
        assertEquals("anime_samurai", guidelinesStyle())
    }

    /** The category page on screen. */
    private fun visibleList(): RecyclerView? {
        val pager = activity.findViewById<ViewPager2>(R.id.viewPagerAvatarCategories)
        val categories = (activity.supportFragmentManager.findFragmentById(R.id.fcv_container_Main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
        // FragmentStateAdapter adds each page fragment with the tag f plus its item id, which by
        // default is the position. So the current item finds the page on screen, and the result is
        // null while that page is not yet created.
        return categories.childFragmentManager.findFragmentByTag("f${pager.currentItem}")?.view?.findViewById(R.id.rcvListAvatarList)
    }

    @Test
    fun aThirdGenerationWithinADayMeetsTheCreditsSheet() {
        openChoosePhotos()
        pickThreePhotos()
        // Uses both free generations, returning to choose photos each time with the same three
        // picks.
        repeat(2) {
            generate()
            click(R.id.mbBackAvatarResult)
            assertEquals(R.id.avatarChoosePhotosFragment, current())
        }
        // The third press within the same day.
        click(R.id.mbGenerateAvatarChoosePhotos)
        val fragment = (activity.supportFragmentManager.findFragmentById(R.id.fcv_container_Main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
        // Waits until the sheet, added to the choose-photos fragment's child manager under this
        // tag, has its view.
        waitFor { fragment.childFragmentManager.findFragmentByTag("AvatarCreditsBottomSheet")?.view != null }
        val sheet = fragment.childFragmentManager.findFragmentByTag("AvatarCreditsBottomSheet") as BottomSheetDialogFragment
        // The sheet opens over choose photos and no navigation takes place.
        assertEquals(R.id.avatarChoosePhotosFragment, current())
        val left = sheet.requireView().findViewById<android.widget.TextView>(R.id.mtvTimeLeftBottomSheetAvatarCredits).text.toString()
        // The pattern accepts 23:59:50 through 23:59:59, a countdown just under a full day that
        // allows up to ten seconds to have passed.
        assertTrue(left, left.matches(Regex("23:59:5\\d")))
    }

    @Test
    fun whileTheServiceWorksTheCurrentStageHasTheDotAndTheEarlierOnesTheirChecks() {
        openChoosePhotos()
        pickThreePhotos()
        // A service that takes the request and never answers, so the timer alone moves on
        val silent = ServerSocket(0)
        // Redirects the app to the silent socket after the photos are picked, so only this test's
        // request goes there.
        System.setProperty("avatar.base.url", "http://127.0.0.1:${silent.localPort}/")
        click(R.id.mbGenerateAvatarChoosePhotos)
        waitFor { current() == R.id.avatarProcessingFragment }
        val stages = listOf(R.id.mtvStage1AvatarProcessing, R.id.mtvStage2AvatarProcessing,
            R.id.mtvStage3AvatarProcessing, R.id.mtvStage4AvatarProcessing)
        // Drawables are compared by constantState, because two loads of the same resource give
        // different Drawable objects that share one constant state.
        fun icons() = stages.map { activity.findViewById<android.widget.TextView>(it).compoundDrawables[0].constantState }
        fun icon(id: Int) = activity.getDrawable(id)!!.constantState
        fun percent() = activity.findViewById<android.widget.TextView>(R.id.mtvPercentageAvatarProcessing).text.toString()
        val checked = icon(R.drawable.ic_checked_processing)
        val dot = icon(R.drawable.ic_dot_complete)

        // One step each 600 ms: 40 s reach 66, stage 3; a minute holds at 98, stage 4
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40))
        // The range 51 to 80 around the expected 66 lets a step more or fewer still pass.
        assertTrue(percent(), percent().removeSuffix("%").toInt() in 51..80)
        assertEquals(listOf(checked, checked, dot, icon(R.drawable.ic_uncheck_processing)), icons())
        // Thirty more seconds would pass 100 at one step per 600 ms, so the exact 98% shows the
        // cap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals("98%", percent())
        assertEquals(listOf(checked, checked, checked, dot), icons())
        // Closes the socket so the port is released when the test ends.
        silent.close()
    }

    @Test
    fun offlineTheGenerationEndsWithTheNoInternetMessage() {
        openChoosePhotos()
        pickThreePhotos()
        // Going offline only after the photos are picked keeps the earlier steps unaffected.
        online(false)
        click(R.id.mbGenerateAvatarChoosePhotos)
        // Waits for both the return to choose photos and a toast, since either can come first.
        waitFor { current() == R.id.avatarChoosePhotosFragment && ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.no_internet_found), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aDownloadTheMediaStoreRefusesEndsInTheErrorMessage() {
        openChoosePhotos()
        pickThreePhotos()
        generate()
        // The save job throws; the view model's exception handler posts the error state
        Robolectric.setupContentProvider(RefusingMediaStore::class.java, MediaStore.AUTHORITY)
        click(R.id.mbDownloadAvatarResult)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.something_went_wrong_try_again_later), ShadowToast.getTextOfLatestToast())
    }
}

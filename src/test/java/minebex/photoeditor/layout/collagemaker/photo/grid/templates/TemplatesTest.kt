/*
 * Runs MainActivity under Robolectric with native graphics against a template server started on a
 * free port from the stubs/templatecdn folder. It checks the templates flow from end to end: the
 * category tab, downloads with progress into the cache, the locked-template sheet, the photo
 * picker, text stickers in the editor, and saving and sharing. start writes the billing and
 * rewarded-template preferences, points the "templates.cdn.url" system property at the server,
 * builds the activity and resets the nav graph's start destination. tearDown undoes the server,
 * the property and Koin. Downloads, decoding and saving run on other threads, so waitUntil polls
 * the main looper against a condition.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.templates

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Environment
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.core.view.isVisible
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.FirebaseApp
import java.io.File
import java.time.Duration
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentHomeBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentTemplatesBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.templates.ui.TemplatesFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.templates.ui.bottomSheet.TemplatePremiumBottomSheet
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.templates.ui.pager.TemplateListFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.templates.ui.pager.TemplatesPagerAdapter
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.dashboard.home.FragmentHome
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.editorTemplate.ui.EditorTemplateFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.images.ui.ImagePickerFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.shareImage.ui.ShareImageFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.activities.MainActivity
import minebex.photoeditor.layout.collagemaker.photo.grid.pictures.FakeMediaStore
import minebex.photoeditor.layout.collagemaker.photo.grid.pictures.RefusingMediaStore
import minebex.photoeditor.layout.collagemaker.photo.grid.pictures.ScanningMediaScanner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import dev.pegasus.stickers.TextSticker
import unnamed.FragmentEditorTemplateBinding
import unnamed.FragmentShareImageBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import java.net.ServerSocket
import kotlin.concurrent.thread
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.repositories.templates.TemplatesRepositoryImpl
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.useCases.templates.UseCaseDownloadTemplateFiles
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import templatecdn.TemplateCdnServer

/**
 * The templates screens as a user reaches them, against the CDN stand-in (stubs/templatecdn) on a
 * free port the app's setting points at: Home's category tile opens its tab with the category's
 * templates; a tap downloads a template's two files with progress into the cache and the next tap
 * opens the photo picker; a locked template opens the locked sheet; with the server down the
 * download fails and the user is told.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ScanningMediaScanner::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TemplatesTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Null when a test runs with the server down; the safe call in tearDown then skips stopping
     * it.
     */
    private var server: TemplateCdnServer? = null
    private lateinit var activity: MainActivity

    @After
    fun tearDown() {
        server?.stop()
        // Clearing the property keeps the next test from picking up an old port.
        System.clearProperty("templates.cdn.url")
        stopKoin()
    }

    /**
     * Advances 200 ms of looper time per call, a short step so waitUntil can check its condition
     * often.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    /** Runs the main looper until [done] holds (downloads and saving run on IO threads), 30 s at most. */
    private fun waitUntil(done: () -> Boolean) {
        // The deadline is real wall-clock time. Each round advances the looper 200 ms, checks the
        // condition, then sleeps 20 ms. A condition that already holds returns after one step; one
        // that never holds throws after about 30 s.
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /**
     * buyer sets both the stored "isBillingRequire" (false for a buyer) and the start destination:
     * the dashboard for a buyer, the templates graph directly for a free user. rewardedIds is
     * stored as "templatesIdList", the ids already unlocked.
     */
    private fun start(buyer: Boolean, serverUp: Boolean = true, rewardedIds: Set<String> = emptySet()) {
        // The stand-in on a free port, the app's setting pointed at it; down, the setting names a
        // port where nothing listens
        server = if (serverUp) TemplateCdnServer.start(0, File("../stubs/templatecdn")) else null
        // With no server, the URL names port 9.
        System.setProperty("templates.cdn.url", "http://127.0.0.1:${server?.port() ?: 9}")
        FirebaseApp.initializeApp(app)
        app.getSharedPreferences("photo_editor_app", 0).edit()
            .putBoolean("isBillingRequire", !buyer).putStringSet("templatesIdList", rewardedIds).commit()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = activity.getNavController()
        // Setting the graph again with a new start destination makes the controller show that
        // destination instead of the launch path.
        nav.graph = nav.navInflater.inflate(R.navigation.nav_graph_main).apply {
            setStartDestination(if (buyer) R.id.fragmentDashboard else R.id.navGraphTemplates)
        }
        idle()
    }

    private fun current(): Fragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.fcv_container_Main) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /**
     * The resumed TemplateListFragment is the pager page in view. first throws
     * NoSuchElementException while no page is resumed, so callers wrap adapter lookups in
     * runCatching inside waitUntil.
     */
    private fun page(): TemplateListFragment = current().childFragmentManager.fragments
        .filterIsInstance<TemplateListFragment>().first { it.isResumed }

    private fun list(): RecyclerView = page().requireView().findViewById(R.id.rcvListTemplateList)

    private fun adapter() = list().adapter as TemplatesPagerAdapter

    private fun tapTemplate(position: Int) {
        val list = list()
        // Measuring and laying out the list at 1080x1920 makes the RecyclerView bind its view
        // holders. Without it findViewHolderForAdapterPosition returns null and the !! fails.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun homeCategoryTileOpensItsTabListingTheCategoryTemplates() {
        start(buyer = true)
        // The home fragment sits two fragment-manager levels below the dashboard's fragment.
        val home = current().childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<FragmentHome>().first()
        (home.binding as FragmentHomeBinding).incSeasonTemplateHome.root.performClick()
        waitUntil { current() is TemplatesFragment && runCatching { adapter().itemCount > 0 }.getOrDefault(false) }

        val binding = (current() as TemplatesFragment).binding as FragmentTemplatesBinding
        // The counts come from the data the server serves: 10 tabs, the Seasons tab selected, and
        // 20 seasons templates, none locked.
        assertEquals(10, binding.tabLayoutTemplates.tabCount)
        assertEquals("Seasons", binding.tabLayoutTemplates.getTabAt(binding.vpContainerTemplates.currentItem)!!.text)
        assertEquals(20, adapter().itemCount)
        assertTrue(adapter().currentList.all { it.template.category == "seasons" && !it.template.isLock })
    }

    @Test
    fun aTapDownloadsTheTemplateFilesWithProgressAndTheNextOpensThePicker() {
        // A free user who unlocked fashion template 0 with a rewarded ad
        start(buyer = false, rewardedIds = setOf("0"))
        // The free user's first list page must hold 12 templates; with "0" stored as rewarded,
        // template 0 is unlocked.
        waitUntil { runCatching { adapter().itemCount == 12 }.getOrDefault(false) }
        val template = adapter().currentList[0].template
        assertEquals(false, template.isLock)

        tapTemplate(0)
        // A downloadStatus of 100 marks the download as finished.
        waitUntil { adapter().currentList[0].downloadStatus == 100 }
        for (name in listOf("img_template_fashion_background_1.png", "img_template_fashion_overlay_1.png")) {
            // Each cached file must have the same byte length as the matching served file, under
            // the same name in the cache directory.
            assertEquals(File("../stubs/templatecdn/public/templates/fashion/$name").length(), File(app.cacheDir, name).length())
        }

        // A tap on a template already downloaded opens the picker, with the template's id, 0, in
        // its arguments.
        tapTemplate(0)
        waitUntil { activity.getNavController().currentDestination!!.id == R.id.imagePickerFragment }
        assertEquals(0, activity.getNavController().currentBackStackEntry!!.arguments!!.getInt("templateId"))
    }

    @Test
    fun theDownloadReportsProgressFromContentLengthThenOneHundred() {
        start(buyer = false)
        // The use case and repository come from Koin, so the download goes to the server that
        // start configured.
        val useCase = GlobalContext.get().get<UseCaseDownloadTemplateFiles>()
        val template = runBlocking { GlobalContext.get().get<TemplatesRepositoryImpl>().getTemplateById(5)!! }
        // The flow completes after its final value
        val values = runBlocking { withTimeout(30_000) { useCase.downloadTemplateFiles(template).toList() } }
        assertEquals(100, values.last())
        // Every value before the first 100 must be partial progress in 1..99, and there must be at
        // least one of them.
        val progress = values.takeWhile { it != 100 }
        assertTrue("partial progress: $progress", progress.isNotEmpty() && progress.all { it in 1..99 })
        assertTrue(useCase.areFilesDownloaded(template))
    }

    @Test
    fun aDownloadCutOffPartwayFailsAndLeavesNoFileBehind() {
        start(buyer = false)
        // A server that promises 100000 bytes, sends 10 and hangs up
        val cutting = ServerSocket(0)
        thread {
            cutting.accept().use {
                // The thread reads the request once, up to 4096 bytes, then replies. use closes
                // the socket after the write, which cuts the body at 10 of the 100000 bytes
                // promised.
                it.getInputStream().read(ByteArray(4096))
                it.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100000\r\n\r\n0123456789".toByteArray())
            }
        }
        val useCase = GlobalContext.get().get<UseCaseDownloadTemplateFiles>()
        val template = runBlocking { GlobalContext.get().get<TemplatesRepositoryImpl>().getTemplateById(5)!! }
            .copy(imgBackgroundUrl = "http://127.0.0.1:${cutting.localPort}/cut_background.png")
        val values = runBlocking { withTimeout(30_000) { useCase.downloadTemplateFiles(template).toList() } }
        cutting.close()
        // The last value, -1, marks the failure. The partial file must be gone from the cache, and
        // the template must not count as downloaded.
        assertEquals(-1, values.last())
        assertFalse(File(app.cacheDir, "cut_background.png").exists())
        assertFalse(useCase.areFilesDownloaded(template))
    }

    @Test
    fun aLockedTemplateOfAFreeUserOpensTheLockedSheet() {
        start(buyer = false)
        waitUntil { runCatching { adapter().itemCount == 12 }.getOrDefault(false) }
        // Template 1 is locked for a free user who has nothing rewarded. The first tap still
        // downloads it, and only the second opens the sheet, while the destination stays
        // templatesFragment.
        assertTrue(adapter().currentList[1].template.isLock)
        tapTemplate(1)
        waitUntil { adapter().currentList[1].downloadStatus == 100 }
        tapTemplate(1)
        waitUntil { page().childFragmentManager.findFragmentByTag("TemplatePremiumBottomSheet") is TemplatePremiumBottomSheet }
        assertEquals(R.id.templatesFragment, activity.getNavController().currentDestination!!.id)

        // The rewarded ad does not load here (the ad stand-in never fills): the user is told and
        // nothing is unlocked; weekly premium opens the weekly offer
        fun sheet() = page().childFragmentManager.findFragmentByTag("TemplatePremiumBottomSheet") as TemplatePremiumBottomSheet
        // The first option asks for a rewarded ad. Once the toast shows, "templatesIdList" must
        // still be missing or empty.
        sheet().binding!!.mcvOneTemplatePremium.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(app.getSharedPreferences("photo_editor_app", 0).getStringSet("templatesIdList", null).isNullOrEmpty())
        tapTemplate(1)
        waitUntil { page().childFragmentManager.findFragmentByTag("TemplatePremiumBottomSheet") != null }
        // The second option must lead to the weekly premium screen.
        sheet().binding!!.mcvTwoTemplatePremium.performClick()
        waitUntil { activity.getNavController().currentDestination!!.id == R.id.weeklyPremiumFragment }
    }

    @Test
    fun withTheServerDownTheDownloadFailsAndTheUserIsTold() {
        // Template 2 is stored as rewarded, so the tap goes straight to a download, which fails
        // because nothing listens on the configured port.
        start(buyer = false, serverUp = false, rewardedIds = setOf("2"))
        waitUntil { runCatching { adapter().itemCount == 12 }.getOrDefault(false) }
        tapTemplate(2)
        // The message and the list's status come in separate posts
        waitUntil { ShadowToast.getTextOfLatestToast() != null && adapter().currentList[2].downloadStatus == -1 }
        assertEquals(app.getString(R.string.something_went_wrong_try_again_later), ShadowToast.getTextOfLatestToast())
        // The failed download leaves no background file in the cache.
        assertEquals(false, File(app.cacheDir, "img_template_fashion_background_3.png").exists())
    }

    /**
     * Passes when each of red, green and blue differs by less than 24; alpha is not compared. On
     * failure the message shows both colours in hex.
     */
    private fun assertNear(expected: Int, actual: Int) = assertTrue(
        "%08x ~ %08x".format(expected, actual),
        listOf(Color::red, Color::green, Color::blue).all { Math.abs(it(expected) - it(actual)) < 24 }
    )

    /** Downloads fashion template 0 (unlocked for a buyer) and opens the picker with it. */
    private fun openPicker() {
        waitUntil { runCatching { adapter().itemCount == 12 }.getOrDefault(false) }
        tapTemplate(0)
        waitUntil { adapter().currentList[0].downloadStatus == 100 }
        tapTemplate(0)
        waitUntil { current() is ImagePickerFragment }
    }

    @Test
    fun thePickedPhotoSitsInTheFrameATextIsAddedAndSaveOpensTheShareScreen() {
        // Robolectric keeps the public Pictures folder outside the external storage root that the
        // FileProvider's external-path names; on a device they are one folder
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).parentFile!!.toPath())
        // The media store holds one green image in DCIM/Camera, and READ_MEDIA_IMAGES is granted
        // so the picker can list it.
        FakeMediaStore.install()
        FakeMediaStore.addImage(app, "DCIM/Camera", "IMG_1.png", Color.GREEN)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        start(buyer = true)
        // A buyer starts on the dashboard, so the test opens the templates graph itself.
        activity.getNavController().navigate(R.id.navGraphTemplates)
        openPicker()

        val photos = current().requireView().findViewById<RecyclerView>(R.id.rcvListImagePicker)
        waitUntil { photos.adapter!!.itemCount == 1 }
        // Lays out the picker's list the same way as tapTemplate, so the single photo gets a view
        // holder to click.
        photos.measure(1080, 1920)
        photos.layout(0, 0, 1080, 1920)
        photos.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { current() is EditorTemplateFragment }

        val editor = (current() as EditorTemplateFragment).binding as FragmentEditorTemplateBinding
        editor.mbAddTextEditorTemplate.performClick()
        // The back key in the text field leaves the text editing, not the screen
        editor.etTypeEditorTemplate.onKeyPreIme(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertFalse(editor.mbDoneEditorTemplate.isVisible)
        assertTrue(editor.mbAddTextEditorTemplate.isVisible)
        editor.mbAddTextEditorTemplate.performClick()
        editor.etTypeEditorTemplate.setText("Happy day")
        editor.mbDoneEditorTemplate.performClick()
        waitUntil { editor.svStickersEditorTemplate.stickerCount == 1 }
        assertEquals("Happy day", (editor.svStickersEditorTemplate.currentSticker as TextSticker).text)
        // Done on an empty field adds the placeholder; text typed then goes into it
        editor.mbAddTextEditorTemplate.performClick()
        editor.mbDoneEditorTemplate.performClick()
        waitUntil { editor.svStickersEditorTemplate.stickerCount == 2 }
        editor.mbAddTextEditorTemplate.performClick()
        editor.etTypeEditorTemplate.setText("Second line")
        editor.mbDoneEditorTemplate.performClick()
        idle()
        assertEquals(2, editor.svStickersEditorTemplate.stickerCount)
        assertEquals("Second line", (editor.svStickersEditorTemplate.currentSticker as TextSticker).text)
        // With the second text dragged off the first, a tap selects the first, and typing edits it
        // only (not the newest text written over it)
        val stickers = editor.svStickersEditorTemplate
        // Destructuring requires exactly two stickers, oldest first.
        val (first, second) = stickers.stickers.map { it as TextSticker }
        val (x, y) = first.mappedCenter.toList()
        // Both events are stamped at time 0, at the first sticker's centre, moved down by dy.
        fun touch(action: Int, dy: Float = 0f) = stickers.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y + dy, 0))
        // Moving the second sticker, the one on top at that point, down by twice its height
        // uncovers the first, so the tap that follows at the same point lands on the first.
        val below = 2f * second.height
        touch(MotionEvent.ACTION_DOWN); touch(MotionEvent.ACTION_MOVE, below); touch(MotionEvent.ACTION_UP, below)
        touch(MotionEvent.ACTION_DOWN); touch(MotionEvent.ACTION_UP)
        editor.etTypeEditorTemplate.setText("C")
        idle()
        // Only the first sticker takes the typed "C"; the second keeps its text.
        assertEquals(listOf("C", "Second line"), listOf(first.text, second.text))

        // The photo is decoded off the main thread before it shows in the frame
        waitUntil { editor.templateViewEditorTemplate.imageDrawable != null }
        editor.mbSaveEditorTemplate.performClick()
        waitUntil { current() is ShareImageFragment }

        // The share screen gets the saved file's path as its "savedFilePath" argument.
        val path = activity.getNavController().currentBackStackEntry!!.arguments!!.getString("savedFilePath")!!
        assertTrue(path, path.contains("/Pictures/"))
        val saved = BitmapFactory.decodeFile(path)
        assertEquals(1080, saved.width)
        assertEquals(1350, saved.height)
        // Fashion 1's frame is 978x781 at (51, 516): inside it the green photo, outside the overlay
        // (JPEG, so near colours)
        assertNear(Color.GREEN, saved.getPixel(51 + 978 / 2, 516 + 100))
        assertNear(Color.rgb(233, 30, 99), saved.getPixel(20, 20))

        val share = (current() as ShareImageFragment).binding as FragmentShareImageBinding
        // The share button must start an ACTION_SEND intent addressed to the package checked
        // below.
        share.mbWhatsAppShareImage.performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val send = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("com.whatsapp", send.`package`)
    }

    @Test
    fun aPickerWhoseMediaStoreRefusesTellsTheUserAndGoesBack() {
        // The picker's load throws; its exception handler hands the error to the view model
        Robolectric.setupContentProvider(RefusingMediaStore::class.java, MediaStore.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        start(buyer = false, rewardedIds = setOf("0"))
        waitUntil { runCatching { adapter().itemCount == 12 }.getOrDefault(false) }
        tapTemplate(0)
        waitUntil { adapter().currentList[0].downloadStatus == 100 }
        tapTemplate(0)
        // After the failure the user gets the generic error toast and is back on the templates
        // screen.
        waitUntil { ShadowToast.getTextOfLatestToast() != null && current() is TemplatesFragment }
        assertEquals(app.getString(R.string.something_went_wrong_try_again_later), ShadowToast.getTextOfLatestToast())
    }
}

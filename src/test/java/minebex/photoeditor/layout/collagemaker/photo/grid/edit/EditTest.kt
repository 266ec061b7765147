/*
 * Exercises the photo editor end to end under Robolectric with native graphics, so bitmaps hold
 * real pixels that the assertions read back. Most tests call openEditor, which writes a 120 x 80
 * two-colour PNG, builds MainActivity, replaces its nav graph and navigates into the edit graph
 * with that file. Tools are then opened by their position in the tool strip, and the edited
 * picture is read from the TextStyleState that Koin holds. Background work is awaited with
 * FakeMediaStore.waitFor or by idling the main looper, and tearDown stops Koin after each test.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.edit

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.FirebaseApp
import dev.pegasus.colorpickerview.ColorPickerView
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.activities.MainActivity
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogDiscard
import minebex.photoeditor.layout.collagemaker.photo.grid.pictures.FakeMediaStore
import minebex.photoeditor.layout.collagemaker.photo.grid.pictures.ScanningMediaScanner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.TextStyleState
import java.io.File

/** The photo editor from its screen on: each tool on the session picture, Apply, Cancel, Save. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ScanningMediaScanner::class])
class EditTest {
    @After
    fun tearDown() = stopKoin()

    /**
     * Set by openEditor or by a test that builds the activity itself; reading either before that
     * throws.
     */
    private lateinit var activity: MainActivity
    private lateinit var nav: NavController
    /**
     * A getter, not a stored value: each read looks TextStyleState up in Koin's global context
     * again. It therefore sees the current instance, and it throws once Koin is stopped.
     */
    private val state get() = GlobalContext.get().get<TextStyleState>()

    /** A 120 x 80 picture, red on the left half and blue on the right. */
    private fun picture(): File = File(RuntimeEnvironment.getApplication().cacheDir, "edit_me.png").apply {
        val bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888)
        // Columns 0 to 59 are red and 60 to 119 blue, so points such as (10, 40) or (30, 5) fall
        // on red.
        for (x in 0 until 120) for (y in 0 until 80) bitmap.setPixel(x, y, if (x < 60) Color.RED else Color.BLUE)
        // PNG is lossless, so the exact red and blue survive into the file the editor decodes.
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun openEditor() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        FakeMediaStore.install()
        val path = picture().path
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fcv_container_Main) as NavHostFragment
        nav = host.navController
        // The graph is replaced with one that starts at the projects screen, so the editor opens
        // over a known back stack instead of wherever the activity's own start-up leads.
        nav.setGraph(nav.navInflater.inflate(R.navigation.nav_graph_main).apply { setStartDestination(R.id.fragmentProjects) }, null)
        // The edit graph receives the file through its filePath argument.
        nav.navigate(R.id.nav_graph_edit, bundleOf("filePath" to path))
        idle()
        assertEquals(R.id.fragmentEdit, nav.currentDestination!!.id)
    }

    /**
     * Runs only the tasks already due on the main looper, without moving its clock; delayed posts
     * need idleFor, as saveToShare uses.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    /** Taps the item at position in the visible strip that holds it. */
    private fun tapStrip(list: RecyclerView, position: Int) {
        // A strip that has not been laid out has no view holders. It is therefore measured, at
        // most 2000 by 400 pixels, and laid out at that size first.
        // findViewHolderForAdapterPosition still returns null for a position that does not fit,
        // and the !! then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, list.measuredWidth, list.measuredHeight)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /**
     * The tool strip is the first child of recyclerHolder. The destination checks in the tests map
     * its positions: 0 crop, 1 effects, 2 adjustments, 3 stickers, 4 text, 5 draw and 6
     * background.
     */
    private fun tool(position: Int) = tapStrip(activity.findViewById<View>(R.id.recyclerHolder).let { (it as android.view.ViewGroup).getChildAt(0) as RecyclerView }, position)

    @Test
    fun cropToSquareThenRotate_applyKeepsEach_cancelDropsAChange() {
        openEditor()
        tool(0)
        assertEquals(R.id.fragmentEditCrop, nav.currentDestination!!.id)
        // the aspect strip opens first; its second entry is 1:1
        val aspects = (activity.findViewById<View>(R.id.subMenuContainer) as android.view.ViewGroup).getChildAt(0) as RecyclerView
        tapStrip(aspects, 1)
        click(R.id.doneButton)
        assertEquals(R.id.fragmentEdit, nav.currentDestination!!.id)
        // Cropping 120 x 80 to 1:1 keeps the shorter side, so the square is 80 x 80.
        assertEquals(80, state.bitmap.width)
        assertEquals(80, state.bitmap.height)

        tool(0)
        val tools = (activity.findViewById<View>(R.id.editMenu) as android.view.ViewGroup).getChildAt(0) as RecyclerView
        tapStrip(tools, 0) // close the aspect strip: the crop window stays free
        // Bitmap does not override equals. The assertion below therefore checks that Cancel leaves
        // the very same bitmap object in the state.
        val before = state.bitmap
        tapStrip(tools, 1) // rotate 90 degrees
        click(R.id.closeButton)
        assertEquals("cancel keeps the picture", before, state.bitmap)

        tool(0)
        tapStrip((activity.findViewById<View>(R.id.editMenu) as android.view.ViewGroup).getChildAt(0) as RecyclerView, 2) // flip horizontally
        click(R.id.doneButton)
        // red was on the left of the square's centre column, now it is on the right
        assertEquals(Color.BLUE, state.bitmap.getPixel(5, 40))
        assertEquals(Color.RED, state.bitmap.getPixel(75, 40))
    }

    /** As a new user: Home's Edit, the picker (one picture, Next), the editor, Save, the share screen. */
    @Test
    fun fromHomesEditToTheSavedPictureOnTheShareScreen() {
        val app = RuntimeEnvironment.getApplication()
        FirebaseApp.initializeApp(app)
        FakeMediaStore.install()
        // One green picture is placed in the fake store's camera folder; its colour identifies it
        // later in the editor and in the saved file.
        FakeMediaStore.addImage(app, "DCIM/Camera", "IMG_1.png", Color.GREEN)
        // The permission is granted up front so the picker's image query is allowed.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        app.getSharedPreferences("photo_editor_app", 0).edit().putBoolean("isBillingRequire", false).commit()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        nav = activity.getNavController()
        // Here the graph starts at the dashboard, where Home's feature list lives.
        nav.graph = nav.navInflater.inflate(R.navigation.nav_graph_main).apply { setStartDestination(R.id.fragmentDashboard) }
        idle()
        val features = activity.findViewById<RecyclerView>(R.id.rcv_features_list_Home)
        // Tapping waits until the feature list holds three entries.
        FakeMediaStore.waitFor { features.adapter?.itemCount == 3 }
        tapStrip(features, 2) // Edit
        FakeMediaStore.waitFor { nav.currentDestination?.id == R.id.fragmentSelectPictures }
        var list: RecyclerView? = null
        val picker = (activity.supportFragmentManager.findFragmentById(R.id.fcv_container_Main) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
        FakeMediaStore.waitFor {
            // f0 is the tag FragmentStateAdapter gives the pager's first page. The wait ends once
            // that page's list shows two children, with one picture in the store, and the child at
            // index 1 is the one tapped.
            list = picker.childFragmentManager.findFragmentByTag("f0")?.view?.findViewById(R.id.recyclerView)
            list?.childCount == 2
        }
        list!!.getChildAt(1).performClick()
        // Next is only clicked once it turns enabled, after the selection registers.
        FakeMediaStore.waitFor { picker.requireView().findViewById<View>(R.id.btnNext).isEnabled }
        picker.requireView().findViewById<View>(R.id.btnNext).performClick()
        FakeMediaStore.waitFor { nav.currentDestination?.id == R.id.fragmentEdit }
        // The green pixel shows that the chosen picture reached the editor's state.
        assertEquals(Color.GREEN, state.bitmap.getPixel(1, 1))

        val path = saveToShare()
        // The path also serves as the failure message.
        assertTrue(path, path.contains("/Pictures/PhotoCollageMaker/PCM_"))
        val saved = BitmapFactory.decodeFile(path)
        assertTrue(saved.width > 0)
        assertEquals("the picture as shown", Color.GREEN, saved.getPixel(saved.width / 2, saved.height / 2))
    }

    /** Save from the editor's toolbar; the path the share screen opens. */
    private fun saveToShare(): String {
        val editor = (activity.supportFragmentManager.findFragmentById(R.id.fcv_container_Main) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
        FakeMediaStore.waitFor { editor.requireView().findViewById<View>(R.id.editImage).width > 0 } // the picture shows
        editor.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.save, 0)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400)) // the save starts 300 ms later
        // The share screen opens after background work, so it is polled for rather than reached by
        // idling alone.
        FakeMediaStore.waitFor { nav.currentDestination!!.id == R.id.fragmentShare }
        // The share destination's path argument is the saved file; a missing argument fails
        // through the !!.
        return nav.currentBackStackEntry!!.arguments!!.getString("path")!!
    }

    @Test
    fun aSecondSaveSharesTheSecondPicture() {
        openEditor()
        val first = saveToShare()
        // A 40 x 40 all-green picture, unlike the first in both size and colour, so a reused
        // result would show.
        val green = File(RuntimeEnvironment.getApplication().cacheDir, "green.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // Navigating into the edit graph again with the new file starts a second session in the
        // same activity.
        nav.navigate(R.id.nav_graph_edit, bundleOf("filePath" to green.path))
        idle()
        val second = saveToShare()
        // Distinct paths show that the second save wrote a new file rather than handing back the
        // first.
        assertNotEquals(first, second)
        val saved = BitmapFactory.decodeFile(second)
        assertEquals("the picture alone, no margins", 40 to 40, saved.width to saved.height)
        assertEquals(Color.GREEN, saved.getPixel(20, 20))
    }

    /**
     * Returns the first child of the given container, cast to RecyclerView; the cast fails if that
     * layout changes.
     */
    private fun strip(containerId: Int) = (activity.findViewById<View>(containerId) as android.view.ViewGroup).getChildAt(0) as RecyclerView

    @Test
    fun anEffectChangesThePixels_cancelDropsIt_applyKeepsIt() {
        openEditor()
        val original = state.bitmap
        tool(1)
        assertEquals(R.id.fragmentEditEffects, nav.currentDestination!!.id)
        tapStrip(strip(R.id.rvContainer), 2) // "Mono": no saturation
        click(R.id.closeButton)
        assertEquals(R.id.fragmentEdit, nav.currentDestination!!.id)
        // Identity again: Close after picking an effect must leave the original bitmap object in
        // place.
        assertEquals(original, state.bitmap)

        tool(1)
        tapStrip(strip(R.id.rvContainer), 2)
        click(R.id.doneButton)
        // Done records the chosen strip position as the effect index.
        assertEquals(2, state.effectIndex)
        val red = state.bitmap.getPixel(10, 40)
        // Equal red, green and blue channels mean a grey pixel, which is what Mono must make of
        // the red at (10, 40).
        assertTrue("grey, not red: ${Integer.toHexString(red)}", Color.red(red) == Color.green(red) && Color.green(red) == Color.blue(red))
        // The effect keeps the 120-pixel width.
        assertEquals(120, state.bitmap.width)

        // another effect after a stroke starts from the stroked picture
        tool(5)
        // The stroke runs along the middle row, y = 40, which the point (30, 40) below sits on.
        stroke()
        click(R.id.doneButton)
        tool(1)
        tapStrip(strip(R.id.rvContainer), 1) // "Vivid"
        click(R.id.doneButton)
        val stroke = state.bitmap.getPixel(30, 40)
        // Each channel only has to stay below 60. This allows Vivid to shift the black a little
        // while still proving the stroke was not lost.
        assertTrue("the stroke stays: ${Integer.toHexString(stroke)}", Color.red(stroke) < 60 && Color.green(stroke) < 60 && Color.blue(stroke) < 60)
    }

    @Test
    fun anAdjustmentChangesThePixels() {
        openEditor()
        tool(2)
        assertEquals(R.id.fragmentEditAdjustments, nav.currentDestination!!.id)
        tapStrip(strip(R.id.recyclerHolder), 0) // brightness
        activity.findViewById<com.google.android.material.slider.Slider>(R.id.intensitySlider).value = -50f
        click(R.id.doneButton)
        assertEquals(R.id.fragmentEdit, nav.currentDestination!!.id)
        val red = Color.red(state.bitmap.getPixel(10, 40))
        // The source red is 255, and half as bright is about 128. The range from 100 to 160 leaves
        // room for how the adjustment rounds.
        assertTrue("half as bright: $red", red in 100..160)
        // values[0] belongs to brightness, the strip's first entry, and must read 0 again after
        // Done.
        assertEquals("leaving sets the values back", 0f, state.values[0])
    }

    @Test
    fun aColourBackgroundFillsTheMarginAroundThePicture() {
        openEditor()
        tool(6)
        assertEquals(R.id.fragmentEditBackground, nav.currentDestination!!.id)
        val host = activity.supportFragmentManager.findFragmentById(R.id.fcv_container_Main) as NavHostFragment
        val screen = host.childFragmentManager.primaryNavigationFragment!!
        var colours: RecyclerView? = null
        FakeMediaStore.waitFor {
            // The colour pager's first page, tag f0, is itself the RecyclerView; twelve entries
            // show that it is filled.
            colours = screen.childFragmentManager.findFragmentByTag("f0")?.view as RecyclerView?
            colours?.adapter?.itemCount == 12
        }
        tapStrip(colours!!, 2) // the first plain colour
        click(R.id.doneButton)
        assertEquals(R.id.fragmentEdit, nav.currentDestination!!.id)
        val picture = state.bitmap
        // A point 10 pixels in from the top left must carry the chosen colour, as must the point
        // 10 pixels in from the bottom right below. Together they show the margin on opposite
        // sides.
        assertEquals(0xFFF44336.toInt(), picture.getPixel(10, 10))
        assertEquals(0xFFF44336.toInt(), picture.getPixel(picture.width - 10, picture.height - 10))
        // the picture itself sits inside the margin
        val centre = picture.getPixel(picture.width / 2 - 5, picture.height / 2)
        // Either red or blue is accepted, since the point 5 pixels left of centre may land on
        // either half once the margin is added.
        assertTrue(Integer.toHexString(centre), centre == Color.RED || centre == Color.BLUE)
    }

    @Test
    fun aColourPickedFromThePictureFillsTheMargin() {
        openEditor()
        tool(6)
        val host = activity.supportFragmentManager.findFragmentById(R.id.fcv_container_Main) as NavHostFragment
        var colours: RecyclerView? = null
        FakeMediaStore.waitFor {
            colours = host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.findFragmentByTag("f0")?.view as RecyclerView?
            colours?.adapter?.itemCount == 12
        }
        tapStrip(colours!!, 0) // pick a colour from the picture
        // Entry 0 opens the pick-colour screen instead of applying a colour.
        assertEquals(R.id.fragmentCollagePickColor, nav.currentDestination!!.id)
        val picker = activity.findViewById<ColorPickerView>(R.id.cpv_picker_Collage_Pick_Color)
        FakeMediaStore.waitFor { picker.width > 0 }
        // A single ACTION_DOWN at the picker's centre selects the colour under it, which on this
        // picture is red or blue.
        picker.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, picker.width / 2f, picker.height / 2f, 0))
        val picked = picker.color
        assertTrue(Integer.toHexString(picked), picked == Color.RED || picked == Color.BLUE)
        // Done in the picker's toolbar returns to the background screen, as the next assertion
        // checks.
        activity.findViewById<Toolbar>(R.id.toolbar_Collage_Pick_Color).menu.performIdentifierAction(R.id.menu_item_done, 0)
        idle()
        assertEquals(R.id.fragmentEditBackground, nav.currentDestination!!.id)
        click(R.id.doneButton)
        assertEquals(R.id.fragmentEdit, nav.currentDestination!!.id)
        // Both margin corners must hold exactly the picked colour.
        assertEquals(picked, state.bitmap.getPixel(10, 10))
        assertEquals(picked, state.bitmap.getPixel(state.bitmap.width - 10, state.bitmap.height - 10))
    }

    /** A stroke across the middle of the draw tool's canvas. */
    private fun stroke() {
        val canvas = activity.findViewById<View>(R.id.drawingView)
        val y = canvas.height / 2f
        // A left-to-right stroke across the full width at half height: down at x = 0, a move to
        // the middle, and up at the right edge, with event times of 0, 10 and 20 ms.
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, y, 0))
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, canvas.width / 2f, y, 0))
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, canvas.width.toFloat(), y, 0))
        idle()
    }

    @Test
    fun aStrokeAppearsOnThePicture_anUndoneOneDoesNot() {
        openEditor()
        tool(5)
        assertEquals(R.id.fragmentEditDraw, nav.currentDestination!!.id)
        stroke()
        // Undo drops the only stroke, which leaves nothing to undo, so the button must be
        // disabled.
        click(R.id.undoButton)
        assertTrue(!activity.findViewById<View>(R.id.undoButton).isEnabled)
        stroke()
        click(R.id.doneButton)
        assertEquals(R.id.fragmentEdit, nav.currentDestination!!.id)
        val picture = state.bitmap
        assertEquals(120, picture.width)
        assertEquals("the stroke, black, across the middle", Color.BLACK, picture.getPixel(30, 40))
        // (30, 5) lies 35 rows above the stroke and must stay red, so the default brush does not
        // reach that far.
        assertEquals(Color.RED, picture.getPixel(30, 5))
    }

    @Test
    fun theSizeBarShowsTheSizeAndWidensTheStroke() {
        openEditor()
        tool(5)
        // At 90 the label must read the value as the whole number 90.
        activity.findViewById<com.google.android.material.slider.Slider>(R.id.brushSizeBar).value = 90f
        assertEquals("90", activity.findViewById<android.widget.TextView>(R.id.tv_thickness_Edit_Draw).text.toString())
        val canvas = activity.findViewById<View>(R.id.drawingView)
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, canvas.height / 2f, 0))
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, canvas.width / 2f, canvas.height / 2f, 0))
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, canvas.width.toFloat(), canvas.height / 2f, 0))
        idle()
        click(R.id.doneButton)
        // (30, 25) lies 15 rows above the middle row 40. Black there shows that the size-90 brush
        // reaches well beyond the middle line.
        assertEquals("a wide stroke reaches far off the middle", Color.BLACK, state.bitmap.getPixel(30, 25))
    }

    @Test
    fun aTextAppearsOnThePicture() {
        openEditor()
        val before = state.bitmap
        tool(4)
        assertEquals(R.id.fragmentEditText, nav.currentDestination!!.id)
        val host = activity.supportFragmentManager.findFragmentById(R.id.fcv_container_Main) as NavHostFragment
        val screen = host.childFragmentManager.primaryNavigationFragment!!
        // The text screen shows its DialogTextBox as a child fragment tagged dialog_text_box;
        // typing there and pressing its Done places the text.
        val dialog = screen.childFragmentManager.findFragmentByTag("dialog_text_box") as minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogTextBox
        dialog.binding.etText.setText("HELLO")
        dialog.binding.mtvDone.performClick()
        idle()
        click(R.id.doneButton)
        assertEquals(R.id.fragmentEdit, nav.currentDestination!!.id)
        val after = state.bitmap
        assertEquals("the picture's size", 120 to 80, after.width to after.height)
        // the text, black, drawn somewhere over the picture's red and blue
        var dark = 0
        // Every second column and row is sampled, 60 x 40 = 2400 points, and opaque points with
        // all channels below 60 are counted. The red and blue halves never qualify, so more than
        // 10 such points means text was drawn.
        for (x in 0 until after.width step 2) for (y in 0 until after.height step 2) {
            val p = after.getPixel(x, y)
            if (Color.alpha(p) == 255 && Color.red(p) < 60 && Color.blue(p) < 60 && Color.green(p) < 60) dark++
        }
        assertTrue("text pixels: $dark", dark > 10)
        // The bitmap object must change too, because Done replaces it.
        assertNotEquals(before, after)
    }

    /** Close, Cancel in the discard dialog, Close again: the screen stays and asks again. */
    private fun closeCancelCloseAsksAgain(screen: androidx.fragment.app.Fragment, screenId: Int) {
        // With an unsaved change, Close opens the discard dialog instead of leaving the screen.
        click(R.id.closeButton)
        (screen.childFragmentManager.findFragmentByTag("discard_dialog") as DialogDiscard).binding.mtvCancel.performClick()
        idle()
        // The second Close must bring up the dialog again after the first was cancelled.
        click(R.id.closeButton)
        assertEquals("the screen stays", screenId, nav.currentDestination!!.id)
        assertNotNull("the discard dialog shows again", screen.childFragmentManager.findFragmentByTag("discard_dialog"))
    }

    /** A text added, then Close, Cancel, Close: the screen stays and asks again. */
    @Test
    fun aCancelledDiscardOfATextAsksAgainOnTheNextClose() {
        openEditor()
        tool(4)
        val screen = (activity.supportFragmentManager.findFragmentById(R.id.fcv_container_Main) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
        val dialog = screen.childFragmentManager.findFragmentByTag("dialog_text_box") as minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogTextBox
        dialog.binding.etText.setText("HELLO")
        dialog.binding.mtvDone.performClick()
        idle()
        closeCancelCloseAsksAgain(screen, R.id.fragmentEditText)
    }

    /** The stickers screen opened from the editor, its first page's list once it shows. */
    private fun stickerPage(): Pair<androidx.fragment.app.Fragment, RecyclerView> {
        openEditor()
        tool(3)
        assertEquals(R.id.fragmentEditStickers, nav.currentDestination!!.id)
        val screen = (activity.supportFragmentManager.findFragmentById(R.id.fcv_container_Main) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
        var page: RecyclerView? = null
        FakeMediaStore.waitFor {
            // The sticker pager's first page is a RecyclerView; the wait ends once it shows at
            // least one item.
            page = screen.childFragmentManager.findFragmentByTag("f0")?.view as? RecyclerView
            (page?.childCount ?: 0) > 0
        }
        return screen to page!!
    }

    @Test
    fun aStickerAppearsOnThePicture() {
        val page = stickerPage().second
        page.getChildAt(0).performClick() // the first flower
        idle()
        click(R.id.doneButton)
        assertEquals(R.id.fragmentEdit, nav.currentDestination!!.id)
        val picture = state.bitmap
        assertEquals("the picture's size", 120 to 80, picture.width to picture.height)
        var flower = 0
        // Samples every second pixel, like the text test, and counts exact matches of FLOWER. More
        // than 20 hits shows the sticker was painted at a visible size.
        for (x in 0 until picture.width step 2) for (y in 0 until picture.height step 2) if (picture.getPixel(x, y) == FLOWER) flower++
        assertTrue("sticker pixels: $flower", flower > 20)
    }

    @Test
    fun aTapPastTwentyStickersAddsNone() {
        val (screen, page) = stickerPage()
        // The same item is tapped 21 times, idling after each tap, and the sticker view must end
        // up holding 20.
        repeat(21) { page.getChildAt(0).performClick(); idle() }
        assertEquals(20, screen.requireView().findViewById<dev.pegasus.stickers.StickerView>(R.id.stickerView).stickerCount)
    }

    /** A sticker added, then Close, Cancel, Close: the screen stays and asks again. */
    @Test
    fun aCancelledDiscardOfAStickerAsksAgainOnTheNextClose() {
        val (screen, page) = stickerPage()
        page.getChildAt(0).performClick()
        idle()
        closeCancelCloseAsksAgain(screen, R.id.fragmentEditStickers)
    }

    private companion object {
        /**
         * The exact colour counted as flower pixels by aStickerAppearsOnThePicture.
         */
        val FLOWER = 0xFFEC407A.toInt()
    }
}

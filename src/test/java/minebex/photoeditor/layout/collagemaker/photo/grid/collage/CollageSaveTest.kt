/*
 * Covers the end of the collage flow: saving, an empty pick and leaving. Done on the collage
 * screen must navigate to the share screen with a path argument. That path names a PNG under
 * Pictures/PhotoCollageMaker which decodes to an image holding all three seeded colours. The other
 * tests check that Next refuses an empty selection with a toast, and that back on the collage
 * screen leaves only after the discard dialog is confirmed.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.collage

import android.graphics.BitmapFactory
import android.view.View
import androidx.appcompat.widget.Toolbar
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogDiscard
import minebex.photoeditor.layout.collagemaker.photo.grid.pictures.ScanningMediaScanner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ScanningMediaScanner::class])
class CollageSaveTest {
    private val flow = CollageFlow()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun threePicturesFillTheFramesAndSaveWritesThemIntoAPngThatTheShareScreenGets() {
        val collage = flow.openCollage()
        val frames = flow.collageView(collage)!!.imageViews
        // The frames must hold photo items 0, 1 and 2 in that order.
        assertEquals(listOf(0, 1, 2), frames.map { it.photoItem.index })

        collage.requireView().findViewById<Toolbar>(R.id.toolbar_Collage).menu.performIdentifierAction(R.id.menu_item_done, 0)
        flow.waitFor { flow.nav.currentDestination?.id == R.id.fragmentShare }

        val path = flow.nav.currentBackStackEntry!!.arguments!!.getString("path")!!
        // The path must end in Pictures/PhotoCollageMaker/PCM_ followed by digits and .png. On
        // failure the message is the path itself.
        assertTrue(path, Regex(".*/Pictures/PhotoCollageMaker/PCM_\\d+\\.png").matches(path))
        val saved = BitmapFactory.decodeFile(File(path).path)
        for (color in listOf(CollageFlow.RED, CollageFlow.GREEN, CollageFlow.BLUE)) {
            // Each seeded colour must cover more than 10% of the saved image's samples.
            assertTrue("colour ${Integer.toHexString(color)}", flow.share(saved, color) > 0.1f)
        }
    }

    @Test
    fun nextWithNoPictureIsRefused() {
        val picker = flow.openPicker()
        // Next is tapped with nothing picked.
        picker.requireView().findViewById<View>(R.id.btnNext).performClick()
        flow.idle()
        // The latest toast must be the select_at_least_one_image string, and the destination must
        // stay the picker.
        assertEquals(flow.activity.getString(R.string.select_at_least_one_image), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.fragmentSelectPictures, flow.nav.currentDestination?.id)
    }

    @Test
    fun backBeforeSavingAsksToDiscardAndConfirmingLeaves() {
        val collage = flow.openCollage()
        // Back goes through the activity's dispatcher, as a system back would, and the collage
        // screen answers with the discard dialog.
        flow.activity.onBackPressedDispatcher.onBackPressed()
        flow.idle()
        val dialog = collage.childFragmentManager.findFragmentByTag("discard_dialog") as DialogDiscard
        dialog.requireDialog().findViewById<View>(R.id.mtvConfirm).performClick()
        flow.idle()
        // Any destination other than the collage screen passes.
        assertTrue(flow.nav.currentDestination?.id != R.id.fragmentCollage)
    }
}

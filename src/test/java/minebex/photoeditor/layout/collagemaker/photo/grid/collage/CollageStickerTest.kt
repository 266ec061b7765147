/*
 * Checks that a sticker chosen on the sticker screen ends up on the collage. The test opens
 * Sticker from a three-picture collage, waits for the first sticker page and taps its first item.
 * That tap must add exactly one sticker to the StickerView. After Done, the collage container's
 * background bitmap must show the sticker's colour and still show blue from the pictures.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.collage

import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import dev.pegasus.stickers.StickerView
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.collage.FragmentCollage
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.collage.FragmentCollageSticker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CollageStickerTest {
    private val flow = CollageFlow()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aTappedStickerIsOnTheCanvas() {
        val collage = flow.openCollage()
        collage.requireView().findViewById<View>(R.id.mtv_sticker_Collage).performClick()
        flow.waitFor { flow.nav.currentDestination?.id == R.id.fragmentCollageSticker }
        val screen = flow.current() as FragmentCollageSticker
        var page: RecyclerView? = null
        flow.waitFor {
            // The first page's fragment, tagged "f0", has a RecyclerView as its root view. The
            // loop waits until that view has at least one item.
            page = screen.childFragmentManager.findFragmentByTag("f0")?.view as? RecyclerView
            (page?.childCount ?: 0) > 0
        }
        page!!.getChildAt(0).performClick() // the first flower
        val stickers = screen.requireView().findViewById<StickerView>(R.id.sv_container_Collage_Sticker)
        // Checked before any idle, so the tap has to add exactly one sticker synchronously.
        assertEquals(1, stickers.stickerCount)
        flow.idle()
        screen.requireView().findViewById<Toolbar>(R.id.toolbar_Collage_Sticker).menu.performIdentifierAction(R.id.menu_item_done, 0)
        flow.waitFor { flow.nav.currentDestination?.id == R.id.fragmentCollage }

        val canvas = (flow.current() as FragmentCollage).requireView().findViewById<View>(R.id.fl_container_Collage).background as BitmapDrawable
        // Over 2% of samples must be near FLOWER, and over 5% must still be blue from the third
        // picture.
        assertTrue(flow.share(canvas.bitmap, FLOWER) > 0.02f)
        assertTrue("the pictures stay under the sticker", flow.share(canvas.bitmap, CollageFlow.BLUE) > 0.05f)
    }

    companion object {
        /**
         * The colour counted as the sticker's pixels on the canvas.
         */
        val FLOWER = 0xFFEC407A.toInt()
    }
}

/*
 * Drives the collage drawing screen end to end under Robolectric with native graphics. CollageFlow
 * builds a three-picture collage, then the test opens Draw, picks the fifth colour swatch and
 * drags one stroke across the canvas. It measures the result with CollageFlow.share: undo must
 * leave no yellow sample, and redo brings the stroke back. After Done, the collage screen's
 * container background must be a bitmap holding both the stroke and the green picture. Koin is
 * stopped after each test so the next activity starts with no global context left over.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.collage

import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.collage.FragmentCollage
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.collage.FragmentCollageDraw
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CollageDrawTest {
    private val flow = CollageFlow()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aStrokeInAPickedColourIsOnTheCanvasAndUndoTakesItBack() {
        val collage = flow.openCollage()
        collage.requireView().findViewById<View>(R.id.mtv_draw_Collage).performClick()
        flow.waitFor { flow.nav.currentDestination?.id == R.id.fragmentCollageDraw }
        val draw = flow.current() as FragmentCollageDraw
        val colors = draw.requireView().findViewById<RecyclerView>(R.id.rv_colors_Collage_Draw)
        // getChildAt(4) needs at least five bound swatches, and the touch coordinates below need a
        // laid-out draw view, so both are awaited together.
        flow.waitFor { colors.childCount > 4 && draw.drawView.width > 0 }
        colors.getChildAt(4).performClick() // yellow
        val view = draw.drawView
        // Every event has down time 0, the current uptime and meta state 0, and sits on the view's
        // vertical middle.
        fun touch(action: Int, x: Float) = view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, view.height / 2f, 0))
        // DOWN at x = 5, MOVE at half the width and UP 5 px from the right edge make one
        // horizontal stroke across nearly the whole width.
        touch(MotionEvent.ACTION_DOWN, 5f)
        touch(MotionEvent.ACTION_MOVE, view.width / 2f)
        touch(MotionEvent.ACTION_UP, view.width - 5f)
        // share samples every fourth pixel in each direction, so more than 2% of samples near
        // yellow means the stroke reached the bitmap.
        assertTrue(flow.share(view.getBitmap(), YELLOW) > 0.02f)
        val toolbar = draw.requireView().findViewById<Toolbar>(R.id.toolbar_Collage_Draw)
        toolbar.menu.performIdentifierAction(R.id.menu_item_undo, 0)
        // Undo has to remove the stroke completely: not one sample may be close to yellow.
        assertFalse("undone", flow.share(view.getBitmap(), YELLOW) > 0.0f)
        flow.idle()
        toolbar.menu.performIdentifierAction(R.id.menu_item_redo, 0)
        flow.idle() // the toolbar takes one tap per 500 ms

        // Done goes to the toolbar only after another 500 ms idle. The collage screen then carries
        // the drawing as its container's background.
        toolbar.menu.performIdentifierAction(R.id.menu_item_done, 0)
        flow.waitFor { flow.nav.currentDestination?.id == R.id.fragmentCollage }
        val canvas = (flow.current() as FragmentCollage).requireView().findViewById<View>(R.id.fl_container_Collage).background
        // The cast fails the test if the background is not a BitmapDrawable.
        assertTrue(flow.share((canvas as BitmapDrawable).bitmap, YELLOW) > 0.02f)
        // GREEN is the second seeded picture. More than 10% of samples must still be green, which
        // shows the stroke was laid over the pictures and did not replace them.
        assertTrue("the pictures stay under the stroke", flow.share(canvas.bitmap, CollageFlow.GREEN) > 0.1f)
    }

    companion object {
        val YELLOW = 0xFFFDD835.toInt()
    }
}

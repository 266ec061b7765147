/*
 * Tests the background colour picker reached from the layout screen's background tab. pickColour
 * taps the first background row and touches the picker at a point the caller computes from the
 * picker view. It then taps Done, waits for the layout screen and its reloaded preview, and
 * returns the picker's colour. One test picks from the middle of the pictures and expects that
 * colour on the collage canvas. The other adds a border and blur, picks from the white border and
 * expects white to replace the blur.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.collage

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import dev.pegasus.colorpickerview.ColorPickerView
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.collage.FragmentCollageLayout
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.collage.FragmentCollagePickColor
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
class CollagePickColorTest {
    private val flow = CollageFlow()

    @After
    fun tearDown() = stopKoin()

    /** Opens the layout screen's tab and returns its panel. */
    private fun FragmentCollageLayout.tab(position: Int): View {
        val tabs = requireView().findViewById<TabLayout>(R.id.tl_tabs_Collage_Layout)
        tabs.selectTab(tabs.getTabAt(position))
        flow.idle()
        return requireView().findViewById<View>(R.id.fl_panel_Collage_Layout)
    }

    /** "Pick Color" among the backgrounds, a touch on the picker at at(picker), done: the colour picked. */
    private fun FragmentCollageLayout.pickColour(at: (ColorPickerView) -> Pair<Float, Float>): Int {
        // Tab 2 is the background tab, and its list's first child is the Pick Color entry.
        val list = tab(2).findViewById<RecyclerView>(R.id.recyclerView)
        flow.waitFor { list.childCount > 0 }
        list.getChildAt(0).performClick() // pick colour
        flow.waitFor { flow.nav.currentDestination?.id == R.id.fragmentCollagePickColor }
        val screen = flow.current() as FragmentCollagePickColor
        val picker = screen.requireView().findViewById<ColorPickerView>(R.id.cpv_picker_Collage_Pick_Color)
        // The caller's point is computed from the picker's size, so the picker has to be laid out
        // first.
        flow.waitFor { picker.width > 0 }
        val (x, y) = at(picker)
        // A single ACTION_DOWN, with no move or up, is the whole touch given to the picker.
        picker.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0))
        flow.idle()
        screen.requireView().findViewById<Toolbar>(R.id.toolbar_Collage_Pick_Color).menu.performIdentifierAction(R.id.menu_item_done, 0)
        // view here is the layout fragment's own view. The fragment must be back as the current
        // destination with a view again before its preview is read.
        flow.waitFor { flow.nav.currentDestination?.id == R.id.fragmentCollageLayout && view != null }
        flow.waitFor { previewCollage()?.imageViews?.all { it.image != null } == true }
        // Read after leaving the picker screen; it is the colour the picker held at the touch.
        return picker.color
    }

    @Test
    fun aColourPickedFromThePicturesBecomesTheBackground() {
        var picked = 0
        // The centre of the picker, which falls on the pictures.
        val collage = flow.openCollage { layout -> picked = layout.pickColour { it.width / 2f to it.height / 2f } }
        // The colour must equal one of the three seeded colours exactly. The failure message shows
        // it in hex.
        assertTrue(Integer.toHexString(picked), picked in listOf(CollageFlow.RED, CollageFlow.GREEN, CollageFlow.BLUE))
        val canvas = collage.requireView().findViewById<View>(R.id.fl_container_Collage)
        // The collage canvas background must be a ColorDrawable of exactly that colour.
        assertEquals(picked, (canvas.background as ColorDrawable).color)
    }

    /**
     * White (int -1, the old "nothing picked" marker) is a colour too: picked from the white top
     * border of a blurred background, it replaces the blur.
     */
    @Test
    fun whitePickedFromTheBorderReplacesABlurredBackground() {
        var picked = 0
        val collage = flow.openCollage { layout ->
            layout.tab(1).findViewById<Slider>(R.id.s_border_View_Collage_Border).value = 20f // 20 px, wider than the blur's reach
            val list = layout.tab(2).findViewById<RecyclerView>(R.id.recyclerView)
            flow.waitFor { list.childCount > 2 }
            list.getChildAt(2).performClick() // blur
            flow.idle()
            // Applies the blur, so the background is blurred before the colour is picked.
            layout.requireView().findViewById<View>(R.id.siv_apply_View_Collage_Background_Blur).performClick()
            flow.idle()
            val card = layout.requireView().findViewById<View>(R.id.fl_preview_Collage_Layout)
            picked = layout.pickColour { // 4 px into the card's top border, at its middle (the card is fitted in the picker)
                // The card is scaled to fit inside the picker, and the smaller ratio wins. With a
                // 1000×800 picker and a 500×500 card, scale = min(2, 1.6) = 1.6.
                val scale = minOf(it.width.toFloat() / card.width, it.height.toFloat() / card.height)
                // With those numbers, y = 400 − 1.6 × (250 − 4) = 6.4: 4 card pixels below the top
                // edge of a card centred in the picker.
                it.width / 2f to it.height / 2f - scale * (card.height / 2f - 4)
            }
        }
        assertEquals(Color.WHITE, picked)
        val canvas = collage.requireView().findViewById<View>(R.id.fl_container_Collage)
        // as? turns a non-colour background into null, which then fails against -1 instead of
        // throwing a cast error.
        assertEquals(Color.WHITE, (canvas.background as? ColorDrawable)?.color)
    }
}
